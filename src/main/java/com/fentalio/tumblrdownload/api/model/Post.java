/*
 * Gson model of one post: its id and blog name, two links (post_url and permalink_url), its media
 * references (photos, audio_url, video_url and thumbnail_url) and a type string. Fields marked
 * with @SerializedName take their JSON key from the annotation. The unannotated id, photos and
 * type fields match keys by their own names. A key missing from the JSON leaves its field null, so
 * any getter here can return null.
 */
package com.fentalio.tumblrdownload.api.model;

import com.google.gson.annotations.SerializedName;

public class Post {

    @SerializedName("audio_url")
    String audioUrl;

    @SerializedName("blog_name")
    String blogName;

    /**
     * Kept as a String; Gson's string adapter also accepts a numeric JSON value for it.
     */
    String id;

    @SerializedName("permalink_url")
    String permalinkUrl;

    /**
     * Null unless the JSON carries a photos array.
     */
    Photo[] photos;

    @SerializedName("post_url")
    String postUrl;

    @SerializedName("thumbnail_url")
    String thumbnailUrl;

    /**
     * Held as the raw string from the JSON; nothing here limits which values it can take.
     */
    String type;
    @SerializedName("video_url")
    String videoUrl;

    /* getters */
    public String getAudioUrl() {
        return audioUrl;
    }

    public String getBlogName() {
        return blogName;
    }

    public String getId() {
        return id;
    }

    public String getPermalinkUrl() {
        return permalinkUrl;
    }

    public Photo[] getPhotos() {
        return photos;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /* setters */
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBlogName(String blogName) {
        this.blogName = blogName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPermalinkUrl(String permalinkUrl) {
        this.permalinkUrl = permalinkUrl;
    }

    public void setPhotos(Photo[] photos) {
        this.photos = photos;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
