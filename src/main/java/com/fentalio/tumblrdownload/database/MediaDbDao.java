/*
 * Maps DownloadItem entities to rows of the MEDIA_DB table for the base DAO it extends.
 * createTable and dropTable build the schema SQL, with a unique index on DATA and DATE. bindValues
 * writes an entity into statement parameters 1 to 8, and readEntity and readKey rebuild an entity
 * from cursor columns starting at an offset. Column positions 0 to 7 are shared by Properties, the
 * CREATE TABLE text, the bind indexes (position plus one) and the cursor reads, so a change to one
 * must be mirrored in all.
 */
package com.fentalio.tumblrdownload.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.a.a.g;

public class MediaDbDao extends org.a.a.a_2 {

    public static final String TABLENAME = "MEDIA_DB";

    /**
    * Properties of entity DownloadItem, with their column names.
    */
    public static class Properties {
        public final static g id = new g(0, Long.class, "id", true, "_id");
        public final static g mediaId = new g(1, String.class, "mediaId", false, "MEDIA_ID");
        public final static g data = new g(2, String.class, "data", false, "DATA");
        public final static g dataOriginal = new g(3, String.class, "dataOriginal", false, "DATA_ORIGINAL");
        public final static g blogger = new g(4, String.class, "blogger", false, "BLOGGER");
        public final static g type = new g(5, String.class, "type", false, "TYPE");
        public final static g postUrl = new g(6, String.class, "postUrl", false, "POST_URL");
        public final static g Date = new g(7, Date.class, "date", false, "DATE");
    }

    public MediaDbDao(org.a.a.c.a_2 config, MediaDbDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        // Shared by the table and index statements; when ifNotExists is false, neither statement
        // is guarded against an existing table or index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted without an id gets
        // one assigned. The unique index that follows rejects a second row with the same DATA and
        // DATE, but rows with a NULL DATE never clash, since SQLite treats NULLs as distinct in
        // unique indexes.
        db.a("CREATE TABLE " + constraint + "\"MEDIA_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," // 0: id
                + "\"MEDIA_ID\" TEXT," // 1: mediaId
                + "\"DATA\" TEXT NOT NULL ," // 2: data
                + "\"DATA_ORIGINAL\" TEXT NOT NULL ," // 3: dataOriginal
                + "\"BLOGGER\" TEXT," // 4: blogger
                + "\"TYPE\" TEXT," // 5: type
                + "\"POST_URL\" TEXT," // 6: postUrl
                + "\"DATE\" INTEGER" + ");"); // 7: date

        // Add Indexes
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_MEDIA_DB_DATA_DATE_DESC ON MEDIA_DB"
                + " (\"DATA\" ASC,"
                + "\"DATE\" DESC);");
    }

    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        // IF EXISTS lets the drop run on a database that never had the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_DB\"";
        db.a(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null rather than relying on what getLong returns
        // for NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    protected final Long updateKeyAfterInsert(DownloadItem entity, long rowId) {
        // Copies the row id SQLite assigned back onto the entity, so the in-memory object carries
        // the key of its stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        // Casts and forwards; an entity that is not a DownloadItem throws ClassCastException here.
        return updateKeyAfterInsert((DownloadItem) entity, rowId);
    }

    protected final void bindValues(SQLiteStatement stmt, DownloadItem entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it, a
        // reused statement would keep the previous entity's values in those slots.
        stmt.clearBindings();

        Long id = entity.getId();
        // Parameter index is column position plus one; a null id leaves parameter 1 NULL, so
        // SQLite assigns the key.
        if (id != null) stmt.bindLong(1, id);

        // The MEDIA_ID column is filled from the post id.
        String mediaId = entity.getPostId();
        if (mediaId != null) stmt.bindString(2, mediaId);

        // DATA receives the thumbnail URL and DATA_ORIGINAL the media URL. Both are bound without
        // a null check, matching their NOT NULL columns, and Android's bindString throws
        // IllegalArgumentException on null.
        stmt.bindString(3, entity.getThumbnailUrl());
        stmt.bindString(4, entity.getMediaUrl());

        String blogger = entity.getBlogName();
        if (blogger != null) stmt.bindString(5, blogger);

        String type = entity.getType();
        if (type != null) stmt.bindString(6, type);

        String postUrl = entity.getPostUrl();
        if (postUrl != null) stmt.bindString(7, postUrl);

        Date date = entity.getDate();
        // Stored as epoch milliseconds; readEntity rebuilds the Date from the same long.
        if (date != null) stmt.bindLong(8, date.getTime());
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (DownloadItem) entity);
    }

    /**
     * Same binding order as the SQLiteStatement version, for the other statement type; keep both
     * in step when columns change.
     */
    protected final void bindValues(org.a.a.a.c_2 stmt, DownloadItem entity) {
        // clears the previous bindings
        stmt.c();

        Long id = entity.getId();
        if (id != null) stmt.a(1, id);

        String mediaId = entity.getPostId();
        if (mediaId != null) stmt.a(2, mediaId);

        stmt.a(3, entity.getThumbnailUrl());
        stmt.a(4, entity.getMediaUrl());

        String blogger = entity.getBlogName();
        if (blogger != null) stmt.a(5, blogger);

        String type = entity.getType();
        if (type != null) stmt.a(6, type);

        String postUrl = entity.getPostUrl();
        if (postUrl != null) stmt.a(7, postUrl);

        Date date = entity.getDate();
        if (date != null) stmt.a(8, date.getTime());
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        bindValues(stmt, (DownloadItem) entity);
    }

    public DownloadItem readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset: with offset 3, the id is read from column 3
        // and the date from column 10. DATA and DATA_ORIGINAL are read without an isNull check and
        // rely on their NOT NULL constraint.
        DownloadItem entity = new DownloadItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mediaId
                cursor.getString(offset + 2), // data
                cursor.getString(offset + 3), // dataOriginal
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)) // date
        );
        return entity;
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
}
