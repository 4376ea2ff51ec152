package io.realm.internal.objectstore;

import app.db.proxy.ImportFlag;
import app.db.proxy.internal.ProxyRow;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for io.realm.internal.objectstore.OsObjectBuilder: collects one object's column values,
// then creates its row or writes them over the row that holds the same primary key.
public class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> values = new HashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addInteger(long columnKey, Integer value) {
        values.put(columnKey, value);
    }

    public void addDouble(long columnKey, Double value) {
        values.put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public ProxyRow createNewObject() {
        return table.getUncheckedRow(table.createRow(values));
    }

    public void updateExistingTopLevelObject() {
        table.updateRow(values);
    }
}
