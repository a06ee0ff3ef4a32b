package org.a.a.a;

/**
 * Part of our own small database layer in greenDAO's place: a statement's bindings, as the app's
 * DAO names them. The layer binds through SQLiteStatement, so nothing hands this one on.
 */
public interface c_2 {
    /** clearBindings. */
    void c();

    /** bindLong. */
    void a(int index, long value);

    /** bindString. */
    void a(int index, String value);
}
