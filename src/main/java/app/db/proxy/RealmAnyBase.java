/*
 * Turns a native RealmAny into a Java wrapper chosen by its type code. Each wrapper keeps a native
 * form that is either stored by a constructor or built on first request through toNativeRealmAny.
 */
package app.db.proxy;

import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

public abstract class RealmAnyBase {

    /**
     * Dispatches on the native type code. Each scalar code gets its own wrapper, NULL gets
     * NullRealmAny, and OBJECT tries the typed model wrapper first. A code with no case leaves the
     * switch and reaches the ClassCastException below.
     */
    public static RealmAnyBase wrap(BaseRealm realm, NativeRealmAny realmAny) {
        RealmAnyValue.RealmAnyTypeCodes type = realmAny.getType();
        switch (type) {
            case INTEGER:
                return new IntegerRealmAny(realmAny);
            case BOOLEAN:
                return new BooleanRealmAny(realmAny);
            case STRING:
                return new StringRealmAny(realmAny);
            case BINARY:
                return new BinaryRealmAny(realmAny);
            case DATE:
                return new DateRealmAny(realmAny);
            case FLOAT:
                return new FloatRealmAny(realmAny);
            case DOUBLE:
                return new RealmAnyDouble(realmAny);
            case DECIMAL128:
                return new DecimalRealmAny(realmAny);
            case OBJECT_ID:
                return new ObjectIdRealmAny(realmAny);
            case UUID:
                return new UuidRealmAny(realmAny);
            case OBJECT:
                // Only a Realm can resolve the model class through its schema mediator. A
                // RealmException from that lookup, or any other kind of realm, ends in the untyped
                // ObjectRealmAny.
                if (realm instanceof Realm) {
                    try {
                        Class clazz = realmAny.getModelClass(realm.sharedRealm, realm.configuration.getSchemaMediator());
                        return new ObjectModelRealmAny(realm, realmAny, clazz);
                    } catch (RealmException ignored) {
                        // Model class is not part of the schema: fall back to the plain object wrapper.
                    }
                }
                return new ObjectRealmAny(realm, realmAny);
            case NULL:
                return new NullRealmAny(realmAny);
        }
        throw new ClassCastException("Couldn't cast to " + type);
    }

    /**
     * Stores no native value, so nativeRealmAny stays null until getNativeRealmAny fills it.
     */
    public RealmAnyBase(RealmAnyValue.RealmAnyTypeCodes typeCode) {
    }

    /**
     * Returns the native pointer of the RealmAny instance.
     *
     * @return the native pointer of the RealmAny instance.
     */
    public long getNativePointer() {
        // Goes through getNativeRealmAny, so the first call may build the native value.
        return getNativeRealmAny().getNativePtr();
    }

    public NativeRealmAny nativeRealmAny;

    /**
     * Synchronized so that concurrent first calls build the native value once. A value already
     * stored by a constructor is returned as is, and toNativeRealmAny is not called.
     */
    public final synchronized NativeRealmAny getNativeRealmAny() {
        if (nativeRealmAny == null) {
            nativeRealmAny = toNativeRealmAny();
        }
        return nativeRealmAny;
    }

    public RealmAnyBase(RealmAnyValue.RealmAnyTypeCodes typeCode, NativeRealmAny value) {
        this.nativeRealmAny = value;
    }

    public abstract <T> T castTo(Class<T> clazz);

    public abstract NativeRealmAny toNativeRealmAny();

}
