package io.realm.internal;

import app.db.proxy.internal.ProxyRow;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for io.realm.internal.Table: one model class's rows in memory, by object key in
// creation order. A column key is the position of the property in the class schema; the static
// native* calls reach a table by its pointer, its position in the list of all tables.
public class Table {

    private static final List<Table> tables = new CopyOnWriteArrayList<>();

    public final Map<Long, Object[]> rows = new ConcurrentSkipListMap<>();
    final long primaryKey;
    private final OsObjectSchemaInfo schemaInfo;
    private final Object[] defaults;
    private final long nativePtr;
    private long nextObjectKey;

    Table(OsObjectSchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
        primaryKey = schemaInfo.primaryKey;
        defaults = new Object[schemaInfo.properties.size()];
        for (Property property : schemaInfo.properties) {
            // Required columns start at false or 0, nullable ones at null.
            defaults[(int) property.getColumnKey()] = !property.required ? null : property.type == RealmFieldType.BOOLEAN ? (Object) false : (Object) 0L;
        }
        nativePtr = tables.size();
        tables.add(this);
    }

    public String getName() {
        return schemaInfo.className;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getColumnKey(String columnName) {
        return schemaInfo.getProperty(columnName).getColumnKey();
    }

    public ProxyRow getUncheckedRow(long objectKey) {
        return new ProxyRow(this, objectKey);
    }

    /**
     * Adds a row holding values (column key to value) and the defaults elsewhere. A primary key
     * value that another row already holds throws.
     */
    public long createRow(Map<Long, Object> values) {
        Object[] row = defaults.clone();
        values.forEach((columnKey, value) -> row[columnKey.intValue()] = normalize(value));
        if (primaryKey >= 0 && findFirst(primaryKey, row[(int) primaryKey]) != -1) {
            throw new RealmException("Primary key value already exists: " + row[(int) primaryKey] + " .");
        }
        rows.put(nextObjectKey, row);
        return nextObjectKey++;
    }

    /**
     * Writes values over the row that holds their primary key value.
     */
    public void updateRow(Map<Long, Object> values) {
        long objectKey = findFirst(primaryKey, normalize(values.get(primaryKey)));
        values.forEach((columnKey, value) -> set(columnKey, objectKey, value));
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public static long nativeFindFirstNull(long nativePtr, long columnKey) {
        return tables.get((int) nativePtr).findFirstNull(columnKey);
    }

    public static long nativeFindFirstString(long nativePtr, long columnKey, String value) {
        return tables.get((int) nativePtr).findFirstString(columnKey, value);
    }

    /**
     * Stores null even in a required column, unlike Realm, which rejects null for a column that is
     * not nullable.
     */
    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        set(columnKey, objectKey, null);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public static void nativeSetNull(long nativePtr, long columnKey, long objectKey, boolean isDefault) {
        tables.get((int) nativePtr).setNull(columnKey, objectKey, isDefault);
    }

    public static void nativeSetString(long nativePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        tables.get((int) nativePtr).setString(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetLong(long nativePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        tables.get((int) nativePtr).setLong(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetBoolean(long nativePtr, long columnKey, long objectKey, boolean value, boolean isDefault) {
        tables.get((int) nativePtr).setBoolean(columnKey, objectKey, value, isDefault);
    }

    public static void nativeSetDouble(long nativePtr, long columnKey, long objectKey, double value, boolean isDefault) {
        tables.get((int) nativePtr).setDouble(columnKey, objectKey, value, isDefault);
    }

    private long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) columnKey], value)) {
                return row.getKey();
            }
        }
        return -1;
    }

    /**
     * Neither set nor createRow needs an open write transaction, unlike Realm, which throws on
     * changes made outside one.
     */
    private void set(long columnKey, long objectKey, Object value) {
        rows.get(objectKey)[(int) columnKey] = normalize(value);
    }

    // Whole numbers are kept as long, as the columns hold them.
    private static Object normalize(Object value) {
        return value instanceof Integer ? (Object) ((Integer) value).longValue() : value;
    }
}
