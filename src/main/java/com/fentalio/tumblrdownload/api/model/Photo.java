/*
 * Models one photo of a post: a caption, the original size and an array of alternative sizes. Gson
 * maps the JSON keys alt_sizes and original_size onto camel-case fields through @SerializedName,
 * and matches caption by its field name.
 */
package com.fentalio.tumblrdownload.api.model;

import com.google.gson.annotations.SerializedName;

public class Photo {

    /**
     * Gson leaves this null when the key is missing from the JSON, so callers must not assume an
     * array.
     */
    @SerializedName("alt_sizes")
    PhotoSize[] altSizes;

    String caption;

    @SerializedName("original_size")
    PhotoSize originalSize;


    /* getters */
    public PhotoSize[] getAltSizes() {
        return altSizes;
    }

    public String getCaption() {
        return caption;
    }

    public PhotoSize getOriginalSize() {
        return originalSize;
    }

    /* setters */
    public void setAltSizes(PhotoSize[] altSizes) {
        this.altSizes = altSizes;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setOriginalSize(PhotoSize originalSize) {
        this.originalSize = originalSize;
    }
}
