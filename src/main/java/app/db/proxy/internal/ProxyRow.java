/*
 * Binds a table to one object key and reads or writes that row's cells by column key. Reads come
 * straight from the table's in-memory rows map; writes go through the table's setters.
 */
package app.db.proxy.internal;

import io.realm.internal.Table;

/**
 * One row of a table, read and written by column key.
 */
public class ProxyRow {

    private final Table table;
    private final long objectKey;

    public ProxyRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    public Table getTable() {
        return table;
    }

    public long getObjectKey() {
        return objectKey;
    }

    /**
     * False once the row has been deleted.
     */
    public boolean isValid() {
        return table.rows.containsKey(objectKey);
    }

    public String getString(long columnKey) {
        return (String) get(columnKey);
    }

    public long getLong(long columnKey) {
        // Any Number is accepted, so a double cell 2.9 reads as 2; a null cell throws
        // NullPointerException.
        return ((Number) get(columnKey)).longValue();
    }

    public boolean getBoolean(long columnKey) {
        // Unboxing a null cell throws NullPointerException.
        return (Boolean) get(columnKey);
    }

    public double getDouble(long columnKey) {
        return ((Number) get(columnKey)).doubleValue();
    }

    public void setString(long columnKey, String value) {
        table.setString(columnKey, objectKey, value, false);
    }

    public void setNull(long columnKey) {
        table.setNull(columnKey, objectKey, false);
    }

    public void setLong(long columnKey, long value) {
        table.setLong(columnKey, objectKey, value, false);
    }

    public void setBoolean(long columnKey, boolean value) {
        table.setBoolean(columnKey, objectKey, value, false);
    }

    public void setDouble(long columnKey, double value) {
        table.setDouble(columnKey, objectKey, value, false);
    }

    /**
     * The column key is used as the index into the row's value array.
     */
    private Object get(long columnKey) {
        return table.rows.get(objectKey)[(int) columnKey];
    }
}
