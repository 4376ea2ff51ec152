package io.realm.internal;

import io.realm.RealmFieldType;

// Stand-in for io.realm.internal.Property: one persisted column of a class schema.
public class Property {

    final String name;
    final RealmFieldType type;
    final boolean required;
    private final long columnKey;

    Property(String name, RealmFieldType type, boolean required, long columnKey) {
        this.name = name;
        this.type = type;
        this.required = required;
        this.columnKey = columnKey;
    }

    public long getColumnKey() {
        return columnKey;
    }
}
