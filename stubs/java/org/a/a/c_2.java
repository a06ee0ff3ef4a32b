package org.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of our own small database layer in greenDAO's place (see a_2): the DAO session, holding
 * each entity's DAO.
 */
public class c_2 {
    private final Map<Class<?>, a_2<?, ?>> daos = new HashMap<>();

    public c_2(org.a.a.a.a_2 db) {
    }

    /** registerDao. */
    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        daos.put(entityClass, dao);
    }
}
