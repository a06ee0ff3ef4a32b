package org.a.a;

/**
 * Part of our own small database layer in greenDAO's place (see a_2): the DAO session. The app
 * reaches its DAO through its own session's getter, so registering looks nothing up later.
 */
public class c_2 {
    public c_2(org.a.a.a.a_2 db) {
    }

    /** registerDao. */
    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
    }
}
