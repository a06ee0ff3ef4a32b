package org.a.a.c;

import org.a.a.g;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of our own small database layer in greenDAO's place (see org.a.a.a_2): a DAO's
 * configuration, read from the DAO class's TABLENAME and its nested Properties.
 */
public final class a_2 implements Cloneable {
    public final org.a.a.a.a_2 db;
    public final String tablename;
    /** The columns in ordinal order; the first is the key. */
    public final List<g> properties;

    public a_2(org.a.a.a.a_2 db, Class<?> daoClass) {
        this.db = db;
        try {
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            List<g> columns = new ArrayList<>();
            for (Field field : Class.forName(daoClass.getName() + "$Properties").getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == g.class) {
                    columns.add((g) field.get(null));
                }
            }
            Collections.sort(columns, new Comparator<g>() {
                @Override
                public int compare(g left, g right) {
                    return left.ordinal - right.ordinal;
                }
            });
            properties = Collections.unmodifiableList(columns);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read the DAO's table and properties", e);
        }
    }

    /** clone. */
    public a_2 a() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** initIdentityScope: this layer keeps no identity scope, so every query reads fresh rows. */
    public void a(org.a.a.b.d_2 type) {
    }
}
