/*
 * Builds the single MediaDbDao for a session. The constructor derives a config from the map's
 * MediaDbDao entry, passes it the session type, creates the DAO on that config and registers it
 * for DownloadItem.
 */
package com.fentalio.tumblrdownload.database;

import java.util.Map;

public class MediaDbDaoSession extends org.a.a.c_2 {

    private final org.a.a.c.a_2 daoConfig;

    private final MediaDbDao mediaDbDao;

    public MediaDbDaoSession(org.a.a.a.a_2 db, org.a.a.b.d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>,
            org.a.a.c.a_2> daoConfigMap) {
        super(db);

        // Throws NullPointerException if the map has no MediaDbDao entry.
        daoConfig = daoConfigMap.get(MediaDbDao.class).a();
        daoConfig.a(type);

        mediaDbDao = new MediaDbDao(daoConfig, this);

        // registers the DAO for its entity class
        a(DownloadItem.class, mediaDbDao);
    }

    public MediaDbDao getMediaDbDao() {
        return mediaDbDao;
    }

}
