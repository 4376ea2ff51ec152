/*
 * Wraps a native integer value as a long, read once and tagged INTEGER.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class IntegerRealmAny extends RealmAny {

    public IntegerRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asLong(), RealmAnyValue.RealmAnyTypeCodes.INTEGER, nativeRealmAny);
    }
}
