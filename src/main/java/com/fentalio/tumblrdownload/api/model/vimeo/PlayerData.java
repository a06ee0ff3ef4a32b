/*
 * Outermost layer of the player model; request holds the PlayerConfig that leads to the files.
 */
package com.fentalio.tumblrdownload.api.model.vimeo;

public class PlayerData {

    PlayerConfig request;

    public PlayerConfig getRequest() {
        return request;
    }

    public void setRequest(PlayerConfig request) {
        this.request = request;
    }
}
