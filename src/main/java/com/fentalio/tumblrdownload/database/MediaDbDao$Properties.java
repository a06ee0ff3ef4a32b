package com.fentalio.tumblrdownload.database;

import java.util.Date;

import org.a.a.g;

/**
* Properties of entity DownloadItem, with their column names.
*/
public class MediaDbDao$Properties {
    /**
     * The numbers 0 to 7 and the quoted column names must match the order and names in
     * MediaDbDao.createTable and the bind and read indices.
     */
    public final static g id = new g(0, Long.class, "id", true, "_id");
    public final static g mediaId = new g(1, String.class, "mediaId", false, "MEDIA_ID");
    public final static g data = new g(2, String.class, "data", false, "DATA");
    public final static g dataOriginal = new g(3, String.class, "dataOriginal", false, "DATA_ORIGINAL");
    public final static g blogger = new g(4, String.class, "blogger", false, "BLOGGER");
    public final static g type = new g(5, String.class, "type", false, "TYPE");
    public final static g postUrl = new g(6, String.class, "postUrl", false, "POST_URL");
    public final static g date = new g(7, Date.class, "date", false, "DATE");
}
