package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

/**
 * A RealmAny holding a stored object whose class the schema does not name.
 */
public final class ObjectRealmAny extends RealmAny {

    public ObjectRealmAny(BaseRealm realm, NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.getRealmModel(realm, RealmModel.class), RealmAnyValue.RealmAnyTypeCodes.OBJECT, nativeRealmAny);
    }
}
