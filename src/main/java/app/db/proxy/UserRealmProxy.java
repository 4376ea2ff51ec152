/*
 * Binds the User model to a Realm table of twelve columns. Static methods build the expected
 * schema and the column keys, and move unmanaged users into a realm. copyOrUpdate chooses between
 * returning the object as is, taking a cached proxy, copying it into a new row, or updating the
 * row with the same id. insert writes the columns straight through the native table. createFromRow
 * makes instances by filling the per-thread object context, which realm$injectObjectContext reads
 * to set columnInfo and proxyState. Every accessor then checks that the realm is valid and reads
 * or writes the row by column key.
 */
package app.db.proxy;

import app.db.proxy.internal.ColumnInfo;
import app.db.proxy.internal.ManagedProxy;
import app.db.proxy.internal.ProxyRow;

import id.draleza.supermatel.db.models.User;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A proxy class for {@link User}
 * <p>
 * User proxy class
 */
public class UserRealmProxy extends User
        implements ManagedProxy, UserRealmGetters {
    /**
     * Built once when the class is initialised; getSchemaInfo returns this same instance on every
     * call.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolves each property's column key from the realm's schema info; the lookup itself happens
     * in the UserColumnInfo constructor.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy bound to baseRealm.
     */
    public static UserRealmProxy createFromRow(
            BaseRealm baseRealm,
            ProxyRow row
    ) {
        // The context is filled before the constructor runs and cleared right after it.
        // Construction therefore sees this realm, this row and the User column info, and the next
        // object made on this thread does not pick up stale values. acceptDefaultValue is false,
        // so any setter called while the proxy is under construction returns without writing, and
        // the row keeps its stored values. The empty list excludes no fields.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(
                baseRealm,
                row,
                baseRealm.getSchema().getColumnInfo(User.class),
                false,
                Collections.<String> emptyList());
        UserRealmProxy obj = new UserRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns an object unchanged if it is already managed by a live, non-frozen realm on this
     * thread with the same path. A managed object from another thread throws
     * IllegalArgumentException. Anything else is looked up in the cache and copied only if absent.
     * With update set, the row already holding the same id is overwritten instead.
     */
    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // This branch handles only managed, non-frozen proxies with a realm. Frozen or unmanaged
        // objects go straight to the cache lookup. A managed object on the same thread but in a
        // realm with another path also falls through and is copied as new data.
        if (newObject instanceof ManagedProxy
                && !ProxyUtils.isFrozen(newObject)
                && ((ManagedProxy) newObject).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((ManagedProxy) newObject).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        // The cache maps an unmanaged source to the proxy already made for it during this
        // operation, so a source referenced twice is written once.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }
        Table table = realm.getTable(User.class);
        // Without update, -1 sends the object to copy, which creates a new row. With update,
        // findFirstLong searches the id column. For example, id 7 with an existing row returns
        // that row's key and the row is overwritten; id 7 with no such row returns -1 and a new
        // row is made.
        long rowKey = update ? table.findFirstLong(columnInfo.idIndex, newObject.realmGet$id()) : -1;
        if (rowKey == -1) {
            return copy(realm, columnInfo, newObject, update, cache, flags);
        }
        // The proxy is cached before update writes, so a later reference to the same source in
        // this operation reuses it.
        UserRealmProxy realmObject = createFromRow(realm, table.getUncheckedRow(rowKey));
        cache.put(newObject, realmObject);
        return update(realm, columnInfo, realmObject, newObject, cache, flags);
    }

    /**
     * Writes every column of newObject over the row of the managed user and returns user.
     */
    public static User update(Realm realm, UserColumnInfo columnInfo, User user, User newObject, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // user itself is not read; every column the builder writes, including the primary key id,
        // comes from newObject, and user is only returned.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(User.class), flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.loggedInIndex, newObject.realmGet$loggedIn());
        builder.addString(columnInfo.tokenIndex, newObject.realmGet$token());
        builder.addBoolean(columnInfo.activeIndex, newObject.realmGet$active());
        builder.addString(columnInfo.usernameIndex, newObject.realmGet$username());
        builder.addString(columnInfo.teleponIndex, newObject.realmGet$telepon());
        builder.addString(columnInfo.namaIndex, newObject.realmGet$nama());
        builder.addString(columnInfo.expiredDateIndex, newObject.realmGet$expiredDate());
        builder.addString(columnInfo.registrationDateIndex, newObject.realmGet$registrationDate());
        builder.addString(columnInfo.topupDateIndex, newObject.realmGet$topupDate());
        builder.addString(columnInfo.paketIndex, newObject.realmGet$paket());
        builder.addBoolean(columnInfo.pernahLoginIndex, newObject.realmGet$pernahLogin());
        builder.updateExistingTopLevelObject();
        return user;
    }

    public static User copy(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate. A hit
        // returns the proxy already made for this source, and nothing is written.
        ManagedProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        Table table = realm.getTable(User.class);
        // Columns are added in schema order from the unmanaged source. createNewObject then
        // inserts the row and hands it back for wrapping.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.loggedInIndex, newObject.realmGet$loggedIn());
        builder.addString(columnInfo.tokenIndex, newObject.realmGet$token());
        builder.addBoolean(columnInfo.activeIndex, newObject.realmGet$active());
        builder.addString(columnInfo.usernameIndex, newObject.realmGet$username());
        builder.addString(columnInfo.teleponIndex, newObject.realmGet$telepon());
        builder.addString(columnInfo.namaIndex, newObject.realmGet$nama());
        builder.addString(columnInfo.expiredDateIndex, newObject.realmGet$expiredDate());
        builder.addString(columnInfo.registrationDateIndex, newObject.realmGet$registrationDate());
        builder.addString(columnInfo.topupDateIndex, newObject.realmGet$topupDate());
        builder.addString(columnInfo.paketIndex, newObject.realmGet$paket());
        builder.addBoolean(columnInfo.pernahLoginIndex, newObject.realmGet$pernahLogin());

        // The new row is wrapped through createFromRow, so the returned object is a live proxy
        // rather than the unmanaged source.
        UserRealmProxy realmObject = createFromRow(realm, builder.createNewObject());
        // Cached under the source so that repeated references during one copy resolve to this
        // single new row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Returns the object key of the row for object. A non-frozen managed object already in a realm
     * with the same path returns its existing key and nothing is written. Otherwise a row is
     * created with object's id as primary key, and each column is set through the native table
     * pointer.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof ManagedProxy
                && !ProxyUtils.isFrozen(object)
                && ((ManagedProxy) object).getProxyState().getRealm() != null
                && ((ManagedProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((ManagedProxy) object).getProxyState().getRow().getObjectKey();
        }
        Table table = realm.getTable(User.class);
        // Fetched once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        // The row is created with its primary key first. The cache then maps the source to the new
        // key before the remaining columns are filled.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, object.realmGet$id());
        cache.put(object, rowIndex);
        // The final false on each native setter marks the write as a regular value, unlike the
        // construction-time setters, which pass true to mark a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.loggedInIndex, rowIndex, object.realmGet$loggedIn(), false);
        // String columns are nullable (required false in the schema), so a null field is stored
        // through nativeSetNull rather than passed to nativeSetString.
        String realmGet$token = object.realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        // Same null handling as token, applied to the username column.
        String realmGet$username = object.realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        // Each remaining string column repeats the same read-once, null-or-value branch.
        String realmGet$telepon = object.realmGet$telepon();
        if (realmGet$telepon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teleponIndex, rowIndex, realmGet$telepon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teleponIndex, rowIndex, false);
        }
        String realmGet$nama = object.realmGet$nama();
        if (realmGet$nama != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namaIndex, rowIndex, realmGet$nama, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.namaIndex, rowIndex, false);
        }
        String realmGet$expiredDate = object.realmGet$expiredDate();
        if (realmGet$expiredDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiredDateIndex, rowIndex, realmGet$expiredDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiredDateIndex, rowIndex, false);
        }
        String realmGet$registrationDate = object.realmGet$registrationDate();
        if (realmGet$registrationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationDateIndex, rowIndex, realmGet$registrationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registrationDateIndex, rowIndex, false);
        }
        String realmGet$topupDate = object.realmGet$topupDate();
        if (realmGet$topupDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topupDateIndex, rowIndex, realmGet$topupDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topupDateIndex, rowIndex, false);
        }
        String realmGet$paket = object.realmGet$paket();
        if (realmGet$paket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paketIndex, rowIndex, realmGet$paket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paketIndex, rowIndex, false);
        }
        // pernahLogin is a required boolean, so like loggedIn and active it is written directly
        // with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pernahLoginIndex, rowIndex, object.realmGet$pernahLogin(), false);
        // rowIndex is the object key returned by createRowWithPrimaryKey, the same value stored in
        // the cache.
        return rowIndex;
    }

    /**
     * Class "User" with 12 persisted and 0 computed properties. The 12 must match the properties
     * added below and the count in UserColumnInfo. The last argument of each property is the
     * required flag: only the int and boolean columns are required. id is the primary key, and
     * none is indexed.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class name "User" must match the name UserColumnInfo looks up with getObjectSchemaInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "User", false, 12, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "loggedIn", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "username", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "telepon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nama", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "expiredDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "registrationDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "topupDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "paket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pernahLogin", RealmFieldType.BOOLEAN, false, false, true);
        // The result is kept in the static schemaInfo field and reused.
        return builder.build();
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor below
     * dereferences both, so a proxy used before injection throws NullPointerException.
     */
    public UserColumnInfo columnInfo;
    public ProxyState<User> proxyState;

    /**
     * Marks construction finished. From then on, setters write through the row after a validity
     * check instead of taking the default-value path.
     */
    public UserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once: it returns early if a proxy state already exists. It reads the per-thread
     * context, so it must run while createFromRow has that context filled.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Copies the realm, row, column info, excluded fields and default-value flag from the
        // context. The column info is cast to UserColumnInfo, so the context must hold User's
        // column info.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (UserColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<User>(this);
        proxyState.setRow(objectContext.getRow());
        proxyState.setRealm(objectContext.getRealm());
        proxyState.setExcludeFields(objectContext.getExcludeFields());
        proxyState.setAcceptDefaultValue(objectContext.getAcceptDefaultValue());
    }

    @Override
    public int realmGet$id() {
        // Every getter runs checkIfValid first, so reading from a closed or invalid realm fails
        // there rather than at the row.
        proxyState.getRealm().checkIfValid();
        // The (int) cast keeps the low 32 bits of the stored long.
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // While under construction, a write happens only when default values are accepted, and it
        // is marked as a default. After construction the id, being the primary key, cannot change.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setLong(columnInfo.idIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            // checkIfValid runs first, so an invalid realm is reported before the primary-key
            // error.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public boolean realmGet$loggedIn() {
        proxyState.getRealm().checkIfValid();
        // Reads the boolean by the column key that UserColumnInfo resolved for loggedIn.
        return proxyState.getRow().getBoolean(columnInfo.loggedInIndex);
    }

    @Override
    public void realmSet$loggedIn(boolean value) {
        // Under construction, the write goes through the table with the row's object key and is
        // flagged as a default. It is dropped entirely when acceptDefaultValue is false, as
        // createFromRow sets it. After construction the realm is checked and the row is written
        // directly.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.loggedInIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.loggedInIndex, value);
        }
    }

    @Override
    public String realmGet$token() {
        proxyState.getRealm().checkIfValid();
        // Returns null when the nullable token column holds null.
        return proxyState.getRow().getString(columnInfo.tokenIndex);
    }

    @Override
    public void realmSet$token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // token is nullable, so null is stored with setNull in both branches rather than
            // passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tokenIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // After construction the same null split applies, now through the row rather than the
            // table.
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.tokenIndex);
            } else {
                proxyState.getRow().setString(columnInfo.tokenIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$active() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.activeIndex);
    }

    @Override
    public void realmSet$active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // The final true flags this construction-time write as a default, matching loggedIn.
            row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.activeIndex, value);
        }
    }

    @Override
    public String realmGet$username() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.usernameIndex);
    }

    @Override
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // Same null split as token, for the nullable username column.
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.usernameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.usernameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.usernameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$telepon() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.teleponIndex);
    }

    @Override
    public void realmSet$telepon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // telepon is nullable like every string column here, so null takes the setNull branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.teleponIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.teleponIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.teleponIndex);
            } else {
                proxyState.getRow().setString(columnInfo.teleponIndex, value);
            }
        }
    }

    @Override
    public String realmGet$nama() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.namaIndex);
    }

    @Override
    public void realmSet$nama(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // nama follows the same pattern: null becomes setNull, any other value setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.namaIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.namaIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.namaIndex);
            } else {
                proxyState.getRow().setString(columnInfo.namaIndex, value);
            }
        }
    }

    @Override
    public String realmGet$expiredDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.expiredDateIndex);
    }

    @Override
    public void realmSet$expiredDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // expiredDate is kept as a String column, so no date parsing happens here; null
            // becomes setNull.
            if (value == null) {
                row.getTable().setNull(columnInfo.expiredDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.expiredDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.expiredDateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.expiredDateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$registrationDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.registrationDateIndex);
    }

    @Override
    public void realmSet$registrationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // registrationDate is likewise a plain nullable String column.
            if (value == null) {
                row.getTable().setNull(columnInfo.registrationDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.registrationDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.registrationDateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.registrationDateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$topupDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.topupDateIndex);
    }

    @Override
    public void realmSet$topupDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // topupDate is likewise a plain nullable String column.
            if (value == null) {
                row.getTable().setNull(columnInfo.topupDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.topupDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.topupDateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.topupDateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$paket() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.paketIndex);
    }

    @Override
    public void realmSet$paket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // paket is nullable, so a null value is stored with setNull.
            if (value == null) {
                row.getTable().setNull(columnInfo.paketIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.paketIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.paketIndex);
            } else {
                proxyState.getRow().setString(columnInfo.paketIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$pernahLogin() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.pernahLoginIndex);
    }

    @Override
    public void realmSet$pernahLogin(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final ProxyRow row = proxyState.getRow();
            // pernahLogin is a required boolean, so there is no null case, only the
            // default-flagged write.
            row.getTable().setBoolean(columnInfo.pernahLoginIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.pernahLoginIndex, value);
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        // copyOrUpdate and insert read the realm and row of managed users through this state.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and object key. equals compares these three plus the
        // realm version, so equal proxies always hash alike.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of its hash.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (2^32 + 1) gives
        // (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain unmanaged User or another subclass is never
        // equal to a proxy.
        if (o == null || UserRealmProxy.class != o.getClass()) return false;

        UserRealmProxy aUser = (UserRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aUser.proxyState.getRealm().getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row seen at different realm versions are not equal: both the
        // version number and the shared realm's version ID must match.
        if (proxyState.getRealm().getVersion() != aUser.proxyState.getRealm().getVersion()) {
            return false;
        }
        if (!proxyState.getRealm().sharedRealm.getVersionID().equals(aUser.proxyState.getRealm().sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aUser.proxyState.getRow().getTable().getName();
        // Table names are compared null-safely in the same way as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same realm, version and table, the object key alone identifies the row.
        if (proxyState.getRow().getObjectKey() != aUser.proxyState.getRow().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed text, and no getter or realm check runs.
        if (!ProxyUtils.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as User =
        // proxy[{id:1},{loggedIn:true},{token:null},...,{pernahLogin:false}], writing null for
        // null strings. Each string getter is called twice: once for the test and once for the
        // value.
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loggedIn:");
        stringBuilder.append(realmGet$loggedIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        //noinspection ConstantConditions
        stringBuilder.append("{telepon:");
        stringBuilder.append(realmGet$telepon() != null ? realmGet$telepon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        //noinspection ConstantConditions
        stringBuilder.append("{nama:");
        stringBuilder.append(realmGet$nama() != null ? realmGet$nama() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        //noinspection ConstantConditions
        stringBuilder.append("{expiredDate:");
        stringBuilder.append(realmGet$expiredDate() != null ? realmGet$expiredDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        //noinspection ConstantConditions
        stringBuilder.append("{registrationDate:");
        stringBuilder.append(realmGet$registrationDate() != null ? realmGet$registrationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        //noinspection ConstantConditions
        stringBuilder.append("{topupDate:");
        stringBuilder.append(realmGet$topupDate() != null ? realmGet$topupDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        //noinspection ConstantConditions
        stringBuilder.append("{paket:");
        stringBuilder.append(realmGet$paket() != null ? realmGet$paket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pernahLogin:");
        stringBuilder.append(realmGet$pernahLogin());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column key of each User property, looked up by name in the realm's User object
     * schema.
     */
    public static final class UserColumnInfo extends ColumnInfo {
        public long idIndex;
        public long loggedInIndex;
        public long tokenIndex;
        public long activeIndex;
        public long usernameIndex;
        public long teleponIndex;
        public long namaIndex;
        public long expiredDateIndex;
        public long registrationDateIndex;
        public long topupDateIndex;
        public long paketIndex;
        public long pernahLoginIndex;

        public UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // Looks up the schema by the same class name that createExpectedObjectSchemaInfo
            // registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
            // Each call passes the Java field name and the stored property name, which are equal
            // for every User column, and keeps the returned key.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.loggedInIndex = addColumnDetails("loggedIn", "loggedIn", objectSchemaInfo);
            this.tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.usernameIndex = addColumnDetails("username", "username", objectSchemaInfo);
            this.teleponIndex = addColumnDetails("telepon", "telepon", objectSchemaInfo);
            this.namaIndex = addColumnDetails("nama", "nama", objectSchemaInfo);
            this.expiredDateIndex = addColumnDetails("expiredDate", "expiredDate", objectSchemaInfo);
            this.registrationDateIndex = addColumnDetails("registrationDate", "registrationDate", objectSchemaInfo);
            this.topupDateIndex = addColumnDetails("topupDate", "topupDate", objectSchemaInfo);
            this.paketIndex = addColumnDetails("paket", "paket", objectSchemaInfo);
            this.pernahLoginIndex = addColumnDetails("pernahLogin", "pernahLogin", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to UserColumnInfo, so any other ColumnInfo type throws
            // ClassCastException. All twelve keys are then copied from src into dst.
            final UserColumnInfo src1 = (UserColumnInfo) src;
            final UserColumnInfo dst1 = (UserColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.loggedInIndex = src1.loggedInIndex;
            dst1.tokenIndex = src1.tokenIndex;
            dst1.activeIndex = src1.activeIndex;
            dst1.usernameIndex = src1.usernameIndex;
            dst1.teleponIndex = src1.teleponIndex;
            dst1.namaIndex = src1.namaIndex;
            dst1.expiredDateIndex = src1.expiredDateIndex;
            dst1.registrationDateIndex = src1.registrationDateIndex;
            dst1.topupDateIndex = src1.topupDateIndex;
            dst1.paketIndex = src1.paketIndex;
            dst1.pernahLoginIndex = src1.pernahLoginIndex;
        }
    }
}
