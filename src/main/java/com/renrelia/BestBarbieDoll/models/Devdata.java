/*
 * Plain mutable holder for one app card's three strings. Each field starts null and each setter
 * stores its argument unchecked, so a card built without setting a field receives null.
 */
package com.renrelia.BestBarbieDoll.models;

/**
 * Another app, as a card of MoreAppAdapter shows it: its title, its cover image's address and
 * the link that a tap opens.
 */
public class Devdata {

    private String title;
    private String cover;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
