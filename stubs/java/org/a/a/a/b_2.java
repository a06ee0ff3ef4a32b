package org.a.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Part of our own small database layer in greenDAO's place (see org.a.a.a_2): the open helper,
 * whose create and upgrade hand on to a(db) and a(db, old, new).
 */
public abstract class b_2 extends SQLiteOpenHelper {
    public b_2(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /** getWritableDb. */
    public a_2 a() {
        return new a_2(getWritableDatabase());
    }

    public void a(a_2 db) {
    }

    public void a(a_2 db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        a(new a_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        a(new a_2(db), oldVersion, newVersion);
    }
}
