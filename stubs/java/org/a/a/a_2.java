package org.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Our own small database layer in greenDAO's place, over android.database.sqlite (greenDAO's
 * AbstractDao asks for members that the app's DAO, which extends this class raw, does not have).
 * This is the DAO: insert binds the entity through a(SQLiteStatement, entity) and hands the new
 * row id to a(entity, rowId); deleteByKey binds the key as a parameter; the query builder lists
 * the rows through d(cursor, 0).
 */
public abstract class a_2<T, K> {
    protected final org.a.a.c.a_2 config;

    public a_2(org.a.a.c.a_2 config, c_2 session) {
        this.config = config;
    }

    /** updateKeyAfterInsert. */
    protected abstract K a(T entity, long rowId);

    /** bindValues. */
    protected abstract void a(SQLiteStatement stmt, T entity);

    /** bindValues. */
    protected abstract void a(org.a.a.a.c_2 stmt, T entity);

    /** readKey. */
    protected abstract K c(Cursor cursor, int offset);

    /** readEntity. */
    protected abstract T d(Cursor cursor, int offset);

    /** insert: returns the new row id. */
    public long a(T entity) {
        StringBuilder sql = new StringBuilder("INSERT INTO \"").append(config.tablename).append("\" (");
        StringBuilder values = new StringBuilder();
        for (g property : config.properties) {
            String separator = values.length() == 0 ? "" : ",";
            sql.append(separator).append('"').append(property.columnName).append('"');
            values.append(separator).append('?');
        }
        sql.append(") VALUES (").append(values).append(')');
        SQLiteStatement stmt = config.db.db.compileStatement(sql.toString());
        try {
            a(stmt, entity);
            long rowId = stmt.executeInsert();
            a(entity, rowId);
            return rowId;
        } finally {
            stmt.close();
        }
    }

    /** deleteByKey. */
    public void b(K key) {
        config.db.db.execSQL("DELETE FROM \"" + config.tablename + "\" WHERE \""
                + config.properties.get(0).columnName + "\"=?", new Object[]{key});
    }

    /** queryBuilder. */
    public org.a.a.d.e_2<T> d() {
        return new org.a.a.d.e_2<>(this);
    }

    /** Every row, read with d(cursor, 0), in the given ORDER BY order (none when empty). */
    public List<T> list(String orderBy) {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (g property : config.properties) {
            sql.append(property.ordinal == 0 ? "" : ",").append('"').append(property.columnName).append('"');
        }
        sql.append(" FROM \"").append(config.tablename).append('"');
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        List<T> entities = new ArrayList<>();
        Cursor cursor = config.db.db.rawQuery(sql.toString(), null);
        try {
            while (cursor.moveToNext()) {
                entities.add(d(cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return entities;
    }
}
