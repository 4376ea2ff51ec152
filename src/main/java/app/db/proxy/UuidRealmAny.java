/*
 * Wraps a native value's UUID as a RealmAny tagged with the UUID type code.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class UuidRealmAny extends RealmAny {

    public UuidRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asUUID(), RealmAnyValue.RealmAnyTypeCodes.UUID, nativeRealmAny);
    }
}
