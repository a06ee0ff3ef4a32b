/*
 * Holds the files section, reached from PlayerData through its request field.
 */
package com.fentalio.tumblrdownload.api.model.vimeo;

public class PlayerConfig {
    PlayerFiles files;

    public PlayerFiles getFiles() {
        return files;
    }

    public void setFiles(PlayerFiles files) {
        this.files = files;
    }
}
