/*
 * Wraps a native value holding bytes, read once at construction and tagged BINARY.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class BinaryRealmAny extends RealmAny {

    public BinaryRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asBinary(), RealmAnyValue.RealmAnyTypeCodes.BINARY, nativeRealmAny);
    }
}
