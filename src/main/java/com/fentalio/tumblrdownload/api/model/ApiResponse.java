/*
 * The outer layer of the post model: its response field holds a PostList.
 */
package com.fentalio.tumblrdownload.api.model;

public class ApiResponse {
    PostList response;

    public PostList getResponse() {
        return response;
    }

    public void setResponse(PostList response) {
        this.response = response;
    }
}
