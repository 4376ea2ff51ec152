/*
 * Wraps a native null value: the kept Java value is null, tagged NULL.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class NullRealmAny extends RealmAny {

    public NullRealmAny(NativeRealmAny nativeRealmAny) {
        super(null, RealmAnyValue.RealmAnyTypeCodes.NULL, nativeRealmAny);
    }
}
