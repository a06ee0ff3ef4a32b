package com.fentalio.tumblrdownload.api.model;

/**
 * One size of a photo as the API gives it.
 */
public class PhotoSize {
    String url;
    int width;
    int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
