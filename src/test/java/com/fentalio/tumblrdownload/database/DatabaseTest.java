/*
 * Checks the media database on Robolectric's SQLite through MediaDbDao's short-named methods. One
 * test saves three items, expects them back newest date first, removes one, adds it again under
 * its old id, and expects a constraint error for a second item with the same thumbnail and date.
 * The other test hand-builds a version-1 MEDIA_DB and expects the helper to leave an empty
 * version-2 table with eight columns and the date index.
 */
package com.fentalio.tumblrdownload.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

/** The media database: schema, round trip, delete and undo, uniqueness and the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns each result of the query chain into a full row. The assertions expect that chain to
     * list items by descending date.
     */
    private static List<List<Object>> rows(MediaDbDao dao) {
        List<List<Object>> rows = new ArrayList<>();
        for (Object item : dao.d().a(MediaDbDao.Properties.Date).a().b()) {
            rows.add(row((DownloadItem) item));
        }
        return rows;
    }

    /**
     * Carries all eight fields, so two rows match only when every value, nulls included, is equal.
     */
    private static List<Object> row(DownloadItem i) {
        return asList(i.getId(), i.getPostId(), i.getThumbnailUrl(), i.getMediaUrl(), i.getBlogName(),
                i.getType(), i.getPostUrl(), i.getDate());
    }

    @Test
    public void roundTripDeleteUndoAndUniqueIndex() {
        MediaDbDao dao = new MediaDbDaoMaster(new MediaDbUpgradeHelper(context, "items-db").a())
                .newSession().getMediaDbDao();
        // Dates of 1000, 2000 and 3000 ms set the expected order. sparse leaves every text field
        // null except thumbnail and media.
        DownloadItem old = new DownloadItem(null, "1", "t1", "m1", "blog", "photo", "u1", new Date(1000));
        DownloadItem sparse = new DownloadItem(null, null, "t2", "m2", null, null, null, new Date(2000));
        DownloadItem last = new DownloadItem(null, "3", "t3", "m3", "blog", "video", "u3", new Date(3000));
        for (DownloadItem item : asList(old, sparse, last)) {
            // The value dao.a returns must equal the id the item carries afterwards.
            assertEquals(dao.a(item), (long) item.getId());
        }
        assertEquals(asList(row(last), row(sparse), row(old)), rows(dao));

        // After dao.b with sparse's id that row is gone. dao.a on the same object then returns the
        // same id, so the item keeps its id through removal and re-adding.
        dao.b(sparse.getId());
        assertEquals(asList(row(last), row(old)), rows(dao));
        assertEquals((long) sparse.getId(), dao.a(sparse));
        assertEquals(asList(row(last), row(sparse), row(old)), rows(dao));

        try {
            // This item shares thumbnail t1 and date 1000 with old but differs otherwise. It must
            // fail with SQLiteConstraintException and leave three rows.
            dao.a(new DownloadItem(null, "4", "t1", "other", null, null, null, new Date(1000)));
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals(3, rows(dao).size());
    }

    @Test
    public void upgradeDropsAndRecreates() {
        // The version-1 table, with one row and only a DATA column, is built directly so the
        // helper meets an older existing database.
        SQLiteDatabase old = context.openOrCreateDatabase("old-db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE MEDIA_DB (_id INTEGER PRIMARY KEY, DATA TEXT)");
        old.execSQL("INSERT INTO MEDIA_DB (DATA) VALUES (?)", new Object[]{"x"});
        old.setVersion(1);
        old.close();

        // The helper is expected to drop the old table and its row and recreate the table at
        // version 2.
        SQLiteDatabase db = new MediaDbUpgradeHelper(context, "old-db").a().db;
        assertEquals(2, db.getVersion());
        try (Cursor c = db.rawQuery("SELECT * FROM MEDIA_DB", null)) {
            assertEquals(0, c.getCount());
            assertEquals(asList("_id", "MEDIA_ID", "DATA", "DATA_ORIGINAL", "BLOGGER", "TYPE", "POST_URL", "DATE"),
                    asList(c.getColumnNames()));
        }
        // The index named in the query must exist after the recreate.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name=?",
                new String[]{"IDX_MEDIA_DB_DATA_DATE_DESC"})) {
            assertEquals(1, c.getCount());
        }
    }
}
