package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

/**
 * RealmAny holding a double, boxed once from the native value at construction.
 */
public final class RealmAnyDouble extends RealmAnyOperator {

    public RealmAnyDouble(NativeRealmAny nativeRealmAny) {
        super(Double.valueOf(nativeRealmAny.asDouble()), RealmAny.RealmAnyTypeCodes.DOUBLE, nativeRealmAny);
    }

    @Override
    public NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Double.class));
    }
}
