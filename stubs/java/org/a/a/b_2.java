package org.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of our own small database layer in greenDAO's place (see a_2): the DAO master, holding the
 * database and each registered DAO's configuration.
 */
public abstract class b_2 {
    protected final org.a.a.a.a_2 a;
    protected final Map<Class<? extends a_2<?, ?>>, org.a.a.c.a_2> c = new HashMap<>();

    public b_2(org.a.a.a.a_2 db, int schemaVersion) {
        a = db;
    }

    /** registerDaoClass (the app's DAO extends a_2 raw). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void a(Class<? extends a_2> daoClass) {
        c.put((Class) daoClass, new org.a.a.c.a_2(a, daoClass));
    }
}
