/*
 * Abstract helper that ties the named database to MediaDbDaoMaster.SCHEMA_VERSION; its
 * table-creation hook calls createAllTables, which creates only MEDIA_DB.
 */
package com.fentalio.tumblrdownload.database;

import android.content.Context;
import android.util.Log;

public abstract class MediaDbOpenHelper extends org.a.a.a.b_2 {
    public MediaDbOpenHelper(Context context, String name) {
        super(context, name, MediaDbDaoMaster.SCHEMA_VERSION);
    }

    // creates the tables for a new database
    @Override
    public void a(org.a.a.a.a_2 db) {
        Log.i("greenDAO", "Creating tables for schema version " + MediaDbDaoMaster.SCHEMA_VERSION);
        // Passing false leaves the CREATE statements unguarded, so this expects a database without
        // the table.
        MediaDbDaoMaster.createAllTables(db, false);
    }
}
