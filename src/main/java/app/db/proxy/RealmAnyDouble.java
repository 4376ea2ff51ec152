/*
 * Wraps a native mixed value holding a double, boxing it for the base class and building a fresh
 * native value back from it.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class RealmAnyDouble extends RealmAny {

    public RealmAnyDouble(NativeRealmAny nativeRealmAny) {
        super(Double.valueOf(nativeRealmAny.asDouble()), RealmAnyValue.RealmAnyTypeCodes.DOUBLE, nativeRealmAny);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(castTo(Double.class));
    }
}
