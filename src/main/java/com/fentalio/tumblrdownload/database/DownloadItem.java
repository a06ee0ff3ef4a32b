package com.fentalio.tumblrdownload.database;

import java.util.Date;

/**
 * One stored photo or video, a row of MEDIA_DB (see MediaDbDao for the columns).
 */
public class DownloadItem {
    private Long id;
    private String postId;
    private String thumbnailUrl;
    private String mediaUrl;
    private String blogName;
    private String type;
    private String postUrl;
    private Date date;

    public DownloadItem(Long id, String postId, String thumbnailUrl, String mediaUrl, String blogName,
                        String type, String postUrl, Date date) {
        this.id = id;
        this.postId = postId;
        this.thumbnailUrl = thumbnailUrl;
        this.mediaUrl = mediaUrl;
        this.blogName = blogName;
        this.type = type;
        this.postUrl = postUrl;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getBlogName() {
        return blogName;
    }

    public String getType() {
        return type;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public Date getDate() {
        return date;
    }

    /**
     * The name the download is saved under: blog-postId with ".mp4" for type "video", else ".gif"
     * when the media URL ends in "gif", else ".jpg".
     */
    public String getFileName() {
        String fileType = mediaUrl.endsWith("gif") ? ".gif" : ".jpg";
        fileType = type.equals("video") ? ".mp4" : fileType;
        return blogName + "-" + postId + fileType;
    }
}
