package com.fentalio.tumblrdownload.database;

public class MediaDbDaoMaster extends org.a.a.b_2 {
    /**
     * Database version
     */
    public final static int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.a.a.a.a_2 db, boolean ifNotExists) {
        // MEDIA_DB is the only table, so creating or dropping all of them touches just this one.
        MediaDbDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.a.a.a.a_2 db, boolean ifExists) {
        MediaDbDao.dropTable(db, ifExists);
    }

    public MediaDbDaoMaster(org.a.a.a.a_2 db) {
        // The same SCHEMA_VERSION constant goes to MediaDbOpenHelper's superclass, so the two
        // always agree.
        super(db, SCHEMA_VERSION);
        // registers the DAO class with this master
        a(MediaDbDao.class);
    }

    public MediaDbDaoSession newSession() {
        // session over the master's database and DAO configs
        return new MediaDbDaoSession(a, org.a.a.b.d_2.Session, c);
    }
}
