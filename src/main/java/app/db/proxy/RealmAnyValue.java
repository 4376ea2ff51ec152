package app.db.proxy;

/**
 * The kinds of value a RealmAny can hold.
 */
public final class RealmAnyValue {

    public enum RealmAnyTypeCodes {
        INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, DECIMAL128, OBJECT_ID, UUID, OBJECT, NULL
    }
}
