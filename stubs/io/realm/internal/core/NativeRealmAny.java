package io.realm.internal.core;

import app.db.proxy.BaseRealm;
import app.db.proxy.ProxyMediator;
import app.db.proxy.RealmAnyValue.RealmAnyTypeCodes;
import app.db.proxy.RealmModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

// Stand-in for io.realm.internal.core.NativeRealmAny: holds one RealmAny value in memory; its type
// follows from the value's class, and a stored object is held as its proxy.
public class NativeRealmAny {

    private static final Map<Class<?>, RealmAnyTypeCodes> TYPES = Map.of(Long.class, RealmAnyTypeCodes.INTEGER,
            Boolean.class, RealmAnyTypeCodes.BOOLEAN, String.class, RealmAnyTypeCodes.STRING,
            byte[].class, RealmAnyTypeCodes.BINARY, Date.class, RealmAnyTypeCodes.DATE,
            Float.class, RealmAnyTypeCodes.FLOAT, Double.class, RealmAnyTypeCodes.DOUBLE,
            Decimal128.class, RealmAnyTypeCodes.DECIMAL128, ObjectId.class, RealmAnyTypeCodes.OBJECT_ID,
            UUID.class, RealmAnyTypeCodes.UUID);
    private static final AtomicLong nextNativePtr = new AtomicLong();

    private final Object value;
    /**
     * Only a counter that starts at 1 for each instance, not the address of native memory as in
     * Realm.
     */
    private final long nativePtr = nextNativePtr.incrementAndGet();

    public NativeRealmAny(Object value) {
        this.value = value;
    }

    public RealmAnyTypeCodes getType() {
        return value == null ? RealmAnyTypeCodes.NULL : TYPES.getOrDefault(value.getClass(), RealmAnyTypeCodes.OBJECT);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long asLong() {
        return (Long) value;
    }

    public boolean asBoolean() {
        return (Boolean) value;
    }

    public String asString() {
        return (String) value;
    }

    public byte[] asBinary() {
        return (byte[]) value;
    }

    public Date asDate() {
        return (Date) value;
    }

    public float asFloat() {
        return (Float) value;
    }

    public double asDouble() {
        return (Double) value;
    }

    public Decimal128 asDecimal128() {
        return (Decimal128) value;
    }

    public ObjectId asObjectId() {
        return (ObjectId) value;
    }

    public UUID asUUID() {
        return (UUID) value;
    }

    /**
     * Casts the held proxy and ignores realm, unlike Realm, which reads the linked object from the
     * realm by its key.
     */
    public <T extends RealmModel> T getRealmModel(BaseRealm realm, Class<T> clazz) {
        return clazz.cast(value);
    }

    public Class<? extends RealmModel> getModelClass(OsSharedRealm sharedRealm, ProxyMediator mediator) {
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            if (clazz.isInstance(value)) {
                return clazz;
            }
        }
        throw new RealmException(value.getClass().getName() + " is not part of the schema.");
    }
}
