package app.db.proxy;

import io.realm.internal.core.NativeRealmAny;

/**
 * A RealmAny that keeps its Java value next to the native one.
 */
public abstract class RealmAny extends RealmAnyBase {

    private final Object value;

    public RealmAny(Object value, RealmAnyValue.RealmAnyTypeCodes typeCode, NativeRealmAny nativeRealmAny) {
        super(typeCode, nativeRealmAny);
        this.value = value;
    }

    @Override
    public <T> T castTo(Class<T> clazz) {
        return clazz.cast(value);
    }

    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(value);
    }
}
