/*
 * Plain mutable holder for the five strings a video row displays or uses to pick its thumbnail;
 * Pojo subclasses it without adding anything. Fields start null and setters store values
 * unchecked.
 */
package com.renrelia.BestBarbieDoll.models;

/**
 * One video of a category, as a row of AdapterVideoByCategory shows it.
 */
public class ItemModelVideoByCategory {

    private String videoId;
    private String imageUrl;
    private String videoName;
    /**
     * Kept as ready display text, for example 3:05, which a row shows unchanged rather than as a
     * count of seconds.
     */
    private String duration;
    private String categoryName;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
