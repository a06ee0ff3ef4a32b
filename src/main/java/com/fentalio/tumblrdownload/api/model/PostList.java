/*
 * Wraps the posts array; getPost and setPost read and replace the whole array.
 */
package com.fentalio.tumblrdownload.api.model;

public class PostList {

    Post[] posts;

    public Post[] getPost() {
        return posts;
    }

    public void setPost(Post[] posts) {
        this.posts = posts;
    }
}
