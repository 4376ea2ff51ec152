/*
 * Wraps a DECIMAL128-coded RealmAny: its value is read from the native value as a Decimal128, and
 * toNativeRealmAny wraps that Decimal128 in a new native value.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.Decimal128;

public final class DecimalRealmAny extends RealmAny {

    public DecimalRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asDecimal128(), RealmAnyValue.RealmAnyTypeCodes.DECIMAL128, nativeRealmAny);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(castTo(Decimal128.class));
    }
}
