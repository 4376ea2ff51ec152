/*
 * Wraps a native ObjectId value, read once at construction and tagged OBJECT_ID.
 */
package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

public final class ObjectIdRealmAny extends RealmAny {

    public ObjectIdRealmAny(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asObjectId(), RealmAnyValue.RealmAnyTypeCodes.OBJECT_ID, nativeRealmAny);
    }
}
