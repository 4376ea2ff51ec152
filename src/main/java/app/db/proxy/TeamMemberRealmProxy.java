/*
 * Binds TeamMember to rows of the "TeamMember" table, which has three nullable string columns and
 * no primary key. The static side builds that schema, writes unmanaged members to new rows through
 * newRow, and wraps rows through createFromRow, which fills the thread's object context just
 * around the constructor. Each instance reads its row through getters guarded by checkIfValid and
 * writes through one shared set method; equality and hashing go by file path, table name and
 * object key.
 */
package app.db.proxy;

import app.db.proxy.internal.ColumnInfo;
import app.db.proxy.internal.ManagedProxy;
import app.db.proxy.internal.ProxyRow;

import id.draleza.supermatel.db.models.TeamMember;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of one TeamMember row. The getters and setters below read and write the row itself,
 * not the fields declared in TeamMember.
 */
public class TeamMemberRealmProxy extends TeamMember implements ManagedProxy {

    /**
     * Built once when the class loads; ProxyMediator combines it with the other classes' schemas.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys of this table, taken from the object context during construction rather than
     * from a constructor argument.
     */
    public TeamMemberColumnInfo columnInfo;
    public ProxyState<TeamMember> proxyState;

    public TeamMemberRealmProxy() {
        // proxyState is injected by the superclass constructor through realm$injectObjectContext()
        proxyState.setConstructionFinished();
    }

    /**
     * TeamMember has no primary key, so nothing is updated: an object already stored here is
     * returned as is, and any other is copied to a new row.
     */
    public static TeamMember copyOrUpdate(Realm realm, TeamMemberColumnInfo columnInfo, TeamMember object, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // A frozen object is handled like an unmanaged one and copied. A live managed object from
        // another thread throws; one from the same thread and file is returned without any write,
        // so copyToRealm of a stored member gives back that member. A managed object of a
        // different file falls through and is copied.
        if (object instanceof ManagedProxy && !ProxyUtils.isFrozen(object)) {
            BaseRealm otherRealm = ((ManagedProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TeamMember copy(Realm realm, TeamMemberColumnInfo columnInfo, TeamMember object, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // The cache lives for one call, so an object met again within the same call reuses the
        // first proxy instead of getting a second row.
        ManagedProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (TeamMember) cachedProxy;
        }
        // newRow writes all three fields through one builder, then the new row is wrapped in a
        // fresh proxy.
        TeamMemberRealmProxy proxy = createFromRow(realm, newRow(realm, columnInfo, object, flags));
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes object to a new row without building a proxy, and returns the object key. An object
     * already stored here just returns its own key.
     */
    public static long insert(Realm realm, TeamMember object, Map<RealmModel, Long> cache) {
        // The same same-file test as copyOrUpdate but without the thread check; a frozen object is
        // written again as a new row.
        if (object instanceof ManagedProxy && !ProxyUtils.isFrozen(object) && ((ManagedProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((ManagedProxy) object).getProxyState().getRow().getObjectKey();
        }
        TeamMemberColumnInfo columnInfo = (TeamMemberColumnInfo) realm.getSchema().getColumnInfo(TeamMember.class);
        // Column info is fetched from the realm's schema here because insert, unlike copy, is not
        // handed it.
        long objectKey = newRow(realm, columnInfo, object, Collections.<ImportFlag>emptySet()).getObjectKey();
        // Recorded so the caller's map ends with one key per object written during the call.
        cache.put(object, objectKey);
        return objectKey;
    }

    private static ProxyRow newRow(Realm realm, TeamMemberColumnInfo columnInfo, TeamMember object, Set<ImportFlag> flags) {
        // ImportFlag declares no constants, so no flag changes what the builder writes.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TeamMember.class), flags);
        // Values are read through the realmGet$ accessors, so a managed source from another file
        // has its fields read from its own row.
        builder.addString(columnInfo.bbmPinIndex, object.realmGet$bbmPin());
        builder.addString(columnInfo.namaIndex, object.realmGet$nama());
        builder.addString(columnInfo.teleponIndex, object.realmGet$telepon());
        return builder.createNewObject();
    }

    /**
     * Three nullable strings; no primary key, so equal entries can be stored more than once.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: no public class name, internal name "TeamMember", not embedded, room for
        // three persisted and zero computed properties, matching the three adds below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TeamMember", false, 3, 0);
        // The three false flags say not a primary key, not indexed and not required, so the column
        // accepts null.
        builder.addPersistedProperty("", "bbmPin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nama", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "telepon", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static TeamMemberColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // Resolves column keys by name from the combined schema, so the OsSchemaInfo passed in
        // must include TeamMember.
        return new TeamMemberColumnInfo(osSchemaInfo);
    }

    public static TeamMemberRealmProxy createFromRow(BaseRealm baseRealm, ProxyRow proxyRow) {
        // The context is thread-local, so creations on other threads never see these values; false
        // for acceptDefaultValue means a setter called inside the constructor writes nothing to
        // the row.
        BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(baseRealm, proxyRow, baseRealm.getSchema().getColumnInfo(TeamMember.class), false, Collections.emptyList());
        TeamMemberRealmProxy proxy = new TeamMemberRealmProxy();
        // Cleared as soon as the constructor returns, so the context holds no realm or row between
        // creations.
        objectContext.clear();
        return proxy;
    }

    @Override // ManagedProxy
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot replace the state.
        if (this.proxyState != null) {
            return;
        }
        // Every value is copied out of the context here, because createFromRow clears it as soon
        // as the constructor returns.
        BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (TeamMemberColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm(objectContext.getRealm());
        this.proxyState.setRow(objectContext.getRow());
        this.proxyState.setAcceptDefaultValue(objectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields(objectContext.getExcludeFields());
    }

    @Override // ManagedProxy
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$bbmPin() {
        // checkIfValid throws when the realm is closed or is being used from a thread other than
        // the one that opened it.
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.bbmPinIndex);
    }

    @Override
    public String realmGet$nama() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.namaIndex);
    }

    @Override
    public String realmGet$telepon() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.teleponIndex);
    }

    @Override
    public void realmSet$bbmPin(String value) {
        set(this.columnInfo.bbmPinIndex, value);
    }

    @Override
    public void realmSet$nama(String value) {
        set(this.columnInfo.namaIndex, value);
    }

    @Override
    public void realmSet$telepon(String value) {
        set(this.columnInfo.teleponIndex, value);
    }

    /**
     * The same three cases as the other proxies' setters: after construction the row is written;
     * during construction only when default values are accepted, marked as a default.
     */
    private void set(long columnKey, String value) {
        // After construction: validate the realm, then a null value clears the column and any
        // other value is written.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow().setNull(columnKey);
            } else {
                this.proxyState.getRow().setString(columnKey, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue()) {
            ProxyRow row = this.proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnKey, row.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Equal when both proxies point at the same object key of the same table in the same file.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an unmanaged TeamMember is never equal to a proxy.
        if (obj == null || TeamMemberRealmProxy.class != obj.getClass()) {
            return false;
        }
        ProxyRow row = this.proxyState.getRow();
        ProxyRow otherRow = ((TeamMemberRealmProxy) obj).proxyState.getRow();
        // Two proxies over one row of the same file are equal even when they come from different
        // realm instances.
        return this.proxyState.getRealm().getPath().equals(((TeamMemberRealmProxy) obj).proxyState.getRealm().getPath())
                && row.getTable().getName().equals(otherRow.getTable().getName()) && row.getObjectKey() == otherRow.getObjectKey();
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm().getPath();
        String tableName = this.proxyState.getRow().getTable().getName();
        long objectKey = this.proxyState.getRow().getObjectKey();
        // 527 is 17 times 31, the usual seed; the long key is folded to an int by xoring its
        // halves, so key 5 contributes 5 and key 4294967296 contributes 1.
        return ((((527 + path.hashCode()) * 31) + tableName.hashCode()) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Column keys of the three TeamMember columns, resolved once for each mediator.
     */
    public static final class TeamMemberColumnInfo extends ColumnInfo {
        public long bbmPinIndex;
        public long namaIndex;
        public long teleponIndex;

        public TeamMemberColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 3 matches the three columns added below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("TeamMember");
            // Field name and column name are both "bbmPin"; the returned key is what the getters
            // and the set method pass to the row.
            this.bbmPinIndex = addColumnDetails("bbmPin", "bbmPin", objectSchemaInfo);
            this.namaIndex = addColumnDetails("nama", "nama", objectSchemaInfo);
            this.teleponIndex = addColumnDetails("telepon", "telepon", objectSchemaInfo);
        }

        @Override // ColumnInfo
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            TeamMemberColumnInfo src = (TeamMemberColumnInfo) rawSrc;
            TeamMemberColumnInfo dst = (TeamMemberColumnInfo) rawDst;
            dst.bbmPinIndex = src.bbmPinIndex;
            dst.namaIndex = src.namaIndex;
            dst.teleponIndex = src.teleponIndex;
        }
    }
}
