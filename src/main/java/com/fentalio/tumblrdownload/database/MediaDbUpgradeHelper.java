/*
 * Concrete helper whose upgrade hook replaces the schema wholesale: it drops MEDIA_DB, then
 * rebuilds it through the parent's creation method.
 */
package com.fentalio.tumblrdownload.database;

import android.content.Context;
import android.util.Log;

public class MediaDbUpgradeHelper extends MediaDbOpenHelper {
    public MediaDbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void a(org.a.a.a.a_2 db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Every stored row is discarded; no data is migrated between versions.
        MediaDbDaoMaster.dropAllTables(db, true);

        // this creates all new tables
        a(db);
    }
}
