package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

/**
 * A RealmAny holding a stored object of a model class in the schema.
 */
public final class ObjectModelRealmAny extends RealmAny {

    public ObjectModelRealmAny(BaseRealm realm, NativeRealmAny nativeRealmAny, Class<? extends RealmModel> clazz) {
        super(nativeRealmAny.getRealmModel(realm, clazz), RealmAnyValue.RealmAnyTypeCodes.OBJECT, nativeRealmAny);
    }
}
