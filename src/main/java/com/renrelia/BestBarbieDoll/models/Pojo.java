package com.renrelia.BestBarbieDoll.models;

/**
 * A saved favourite: a video with the same fields as a category's video.
 */
public class Pojo extends ItemModelVideoByCategory {
}
