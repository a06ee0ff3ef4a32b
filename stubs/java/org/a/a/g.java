package org.a.a;

/**
 * Part of our own small database layer in greenDAO's place (see a_2): one column of an entity.
 */
public class g {
    public final int ordinal;
    public final String columnName;

    public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.columnName = columnName;
    }
}
