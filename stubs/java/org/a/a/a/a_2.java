package org.a.a.a;

import android.database.sqlite.SQLiteDatabase;

/**
 * Part of our own small database layer in greenDAO's place (see org.a.a.a_2): the database,
 * over android.database.sqlite.
 */
public class a_2 {
    public final SQLiteDatabase db;

    a_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL. */
    public void a(String sql) {
        db.execSQL(sql);
    }
}
