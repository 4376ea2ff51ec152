package io.realm.internal;

import app.db.proxy.internal.ProxyRow;

import java.util.Collections;

// Stand-in for io.realm.internal.OsObject: creates a row from its primary key value.
public class OsObject {

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        return table.createRow(Collections.singletonMap(primaryKeyColumnKey, primaryKeyValue));
    }

    public static ProxyRow createWithPrimaryKey(Table table, Object primaryKeyValue) {
        return table.getUncheckedRow(createRowWithPrimaryKey(table, table.primaryKey, primaryKeyValue));
    }
}
