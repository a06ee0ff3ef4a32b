package com.fentalio.tumblrdownload.api.model.vimeo;

/**
 * One progressive video file of a vimeo player config.
 */
public class MediaFile {
    String url;

    public String getUrl() {
        return url;
    }
}
