/*
 * A RealmAny of type STRING, holding the Java string read from the native value at construction.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class StringRealmAny extends RealmAny {

    public StringRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asString(), RealmAnyValue.RealmAnyTypeCodes.STRING, nativeRealmAny);
    }
}
