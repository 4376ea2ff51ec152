/*
 * Wraps a native float value, read once at construction and tagged FLOAT.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class FloatRealmAny extends RealmAny {

    public FloatRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asFloat(), RealmAnyValue.RealmAnyTypeCodes.FLOAT, nativeRealmAny);
    }
}
