/*
 * Wraps a DATE-coded RealmAny: it is built from the native value read as a Date, and
 * toNativeRealmAny rebuilds a new native value from that Date.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

public final class DateRealmAny extends RealmAny {

    public DateRealmAny(NativeRealmAny value) {
        super(value.asDate(), RealmAnyValue.RealmAnyTypeCodes.DATE, value);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(castTo(Date.class));
    }
}
