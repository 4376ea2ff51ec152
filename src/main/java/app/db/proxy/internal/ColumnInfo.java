package app.db.proxy.internal;

import io.realm.internal.OsObjectSchemaInfo;

/**
 * Column keys of one model class, looked up by name in the store's schema.
 */
public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getProperty(internalName).getColumnKey();
    }

    public abstract void copyColumnInfo(ColumnInfo src, ColumnInfo dst);
}
