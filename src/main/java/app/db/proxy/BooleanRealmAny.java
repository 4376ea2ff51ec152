/*
 * Wraps a native boolean value, read once at construction and tagged BOOLEAN.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class BooleanRealmAny extends RealmAny {

    public BooleanRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asBoolean(), RealmAnyValue.RealmAnyTypeCodes.BOOLEAN, nativeRealmAny);
    }
}
