package org.a.a.d;

import org.a.a.g;

import java.util.List;

/**
 * Part of our own small database layer in greenDAO's place (see org.a.a.a_2): the query, and the
 * query builder that makes it, in one, as the app only orders and lists. a(properties) orders by
 * them, newest (largest) first; a() builds; b() lists the rows anew each time.
 */
public class e_2<T> {
    private final org.a.a.a_2<T, ?> dao;
    private final StringBuilder orderBy = new StringBuilder();

    public e_2(org.a.a.a_2<T, ?> dao) {
        this.dao = dao;
    }

    /** orderDesc. */
    public e_2<T> a(g... properties) {
        for (g property : properties) {
            orderBy.append(orderBy.length() == 0 ? "" : ",").append('"').append(property.columnName).append("\" DESC");
        }
        return this;
    }

    /** build. */
    public e_2<T> a() {
        return this;
    }

    /** list. */
    public List<T> b() {
        return dao.list(orderBy.toString());
    }
}
