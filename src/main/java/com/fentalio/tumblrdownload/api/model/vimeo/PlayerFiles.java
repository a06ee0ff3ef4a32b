/*
 * Holds the progressive MediaFile array, the innermost level of the PlayerData, PlayerConfig,
 * PlayerFiles chain.
 */
package com.fentalio.tumblrdownload.api.model.vimeo;

public class PlayerFiles {

    MediaFile[] progressive;

    public MediaFile[] getProgressive() {
        return progressive;
    }

    public void setProgressive(MediaFile[] progressive) {
        this.progressive = progressive;
    }
}
