/*
 * Maps the Vehicle model onto a Realm table of fourteen columns with nopol as primary key. Managed
 * instances read and write their row through accessors that use proxyState and the column keys in
 * columnInfo. Both are filled by realm$injectObjectContext from a thread-local object context,
 * which copyOrUpdate and createFromRow set just before constructing a proxy and clear after.
 * copyOrUpdate returns objects already managed in the same file; otherwise it finds a row by nopol
 * when asked to update and passes to update or copy. insert writes through native table calls and
 * returns a row key.
 */
package app.db.proxy;

import app.db.proxy.internal.ColumnInfo;
import app.db.proxy.internal.ManagedProxy;
import app.db.proxy.internal.ProxyRow;

import id.draleza.supermatel.db.models.Vehicle;

import io.realm.RealmFieldType;
import io.realm.id_draleza_supermatel_db_models_VehicleRealmProxyInterface;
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
 * Extends Vehicle so a managed object can be used wherever the model is expected, while the
 * overridden realmGet$ and realmSet$ accessors go to the underlying row instead of Java fields.
 */
public class VehicleRealmProxy extends Vehicle implements ManagedProxy, id_draleza_supermatel_db_models_VehicleRealmProxyInterface {

    /**
     * Built once when the class loads and describes the fourteen persisted properties the table is
     * expected to have; getSchemaInfo hands out this same instance.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this object's table, read by every accessor; assigned from the thread-local
     * context in realm$injectObjectContext.
     */
    public VehicleColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags this proxy reads and writes through; once set it
     * is not replaced, because realm$injectObjectContext returns early.
     */
    public ProxyState<Vehicle> proxyState;

    /**
     * Marks construction finished after the injected state exists, so setters from then on write
     * straight to the row after a validity check. Callers must set BaseRealm.objectContext before
     * calling this constructor.
     */
    public VehicleRealmProxy() {
        // proxyState is injected by the superclass constructor through realm$injectObjectContext()
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Vehicle for object in realm. It returns the object itself when it already
     * lives in this Realm file, or a cached result from earlier in the same pass. When update is
     * true and a row with the same nopol exists, that row is overwritten; otherwise a new row is
     * copied.
     */
    public static Vehicle copyOrUpdate(Realm realm, VehicleColumnInfo columnInfo, Vehicle object, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so a frozen object from the same file is copied or
        // merged like an unmanaged one.
        if (object instanceof ManagedProxy && !ProxyUtils.isFrozen(object)) {
            ManagedProxy managedObject = (ManagedProxy) object;
            if (managedObject.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = managedObject.getProxyState().getRealm();
                // Checked before the path comparison, so an object from another thread is rejected
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so it is
                // returned unchanged and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check because the update branch below needs it to hand row,
        // realm and column keys to the constructor.
        BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already turned into a managed object earlier in the same
        // call tree, so that result is reused and no second row is made.
        ManagedProxy managedProxy = cache.get(object);
        if (managedProxy != null) {
            return (Vehicle) managedProxy;
        }
        VehicleRealmProxy vehicleRealmProxy = null;
        boolean updateExisting = update;
        // Looks up the existing row by primary key; with update false the lookup is skipped and
        // copy is asked to create a new row.
        if (update) {
            Table table = realm.getTable(Vehicle.class);
            long nopolIndex = columnInfo.nopolIndex;
            String realmGet$nopol = object.realmGet$nopol();
            // A null nopol is matched with findFirstNull and any other value with findFirstString;
            // either returns the matching row key or -1.
            long rowKey = realmGet$nopol == null ? table.findFirstNull(nopolIndex) : table.findFirstString(nopolIndex, realmGet$nopol);
            // No row has this nopol, so the update request falls back to copy, which still
            // receives update as true.
            if (rowKey == -1) {
                updateExisting = false;
            } else {
                // The context must be set before new VehicleRealmProxy() so the constructor can
                // inject this row; the new proxy goes into the cache before update writes to it.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                    vehicleRealmProxy = new VehicleRealmProxy();
                    cache.put(object, vehicleRealmProxy);
                    objectContext.clear();
                } catch (Throwable th) {
                    objectContext.clear();
                    throw th;
                }
            }
        }
        // Example: with update true and a stored row for the same nopol, update overwrites that
        // row and returns the proxy built above. With update true and no match, or with update
        // false, the call goes to copy.
        return updateExisting ? update(realm, columnInfo, vehicleRealmProxy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Declares the expected table with one property per persisted field, in the same order the
     * column info and copy use. nopol is the only property flagged as primary key. The last flag
     * is set only on the double, int and boolean columns, whose getters return primitives.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 passed here matches the number of addPersistedProperty calls below and must
        // change with them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Vehicle", false, 14, 0);
        builder.addPersistedProperty("", "nopol", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sisaHutang", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "cabang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "namaPenghutang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "year", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "nomorRangka", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nomorMesin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "warna", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addedOn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedOn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addedByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "deletionStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller sees the same schema
     * object.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Copies realm, row, column keys, the default-value flag and excluded fields out of the
     * thread-local context into this proxy. The context must already hold them, which copyOrUpdate
     * and createFromRow arrange by setting it just before construction.
     */
    @Override // ManagedProxy
    public void realm$injectObjectContext() {
        // Makes injection happen at most once, so a second call cannot swap the row under an
        // existing proxy.
        if (this.proxyState != null) {
            return;
        }
        // Thread-local, so the set and clear around each construction must run on the same thread
        // that builds the proxy.
        BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm(objectContext.getRealm());
        this.proxyState.setRow(objectContext.getRow());
        this.proxyState.setAcceptDefaultValue(objectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields(objectContext.getExcludeFields());
    }

    /**
     * Two proxies are equal only if they point at the same row key, in the same-named table of the
     * same Realm file, at the same version and frozen state; the Vehicle field values are not
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so a subclass or an unmanaged Vehicle never equals a proxy
        // even with identical fields.
        if (obj == null || VehicleRealmProxy.class != obj.getClass()) {
            return false;
        }
        VehicleRealmProxy vehicleRealmProxy = (VehicleRealmProxy) obj;
        BaseRealm realm = this.proxyState.getRealm();
        BaseRealm otherRealm = vehicleRealmProxy.proxyState.getRealm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null path and one set
        // path count as different.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // A frozen and a live view of the same row, or two snapshots at different versions, are
        // treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow().getTable().getName();
        String otherTableName = vehicleRealmProxy.proxyState.getRow().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // File, version and table already match, so the row key alone decides identity.
        return this.proxyState.getRow().getObjectKey() == vehicleRealmProxy.proxyState.getRow().getObjectKey();
    }

    /**
     * Hashes the same path, table name and row key that equals compares; version and frozen state
     * are left out, which keeps equal objects hashing alike while snapshots of one row share a
     * hash.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm().getPath();
        String tableName = this.proxyState.getRow().getTable().getName();
        long objectKey = this.proxyState.getRow().getObjectKey();
        // Example: a null path, a null table name and row key 5 give (527 * 31 + 0) * 31 + 5 =
        // 506452; the xor with the shifted key folds the high 32 bits into the int.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Every getter first checks that the owning realm is usable, then reads the row through the
     * column key from columnInfo, so each call reads the row rather than a Java field.
     */
    @Override
    public boolean realmGet$addedByUser() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getBoolean(this.columnInfo.addedByUserIndex);
    }

    @Override
    public String realmGet$addedOn() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.addedOnIndex);
    }

    @Override
    public String realmGet$cabang() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.cabangIndex);
    }

    @Override
    public String realmGet$company() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.companyIndex);
    }

    @Override
    public int realmGet$deletionStatus() {
        this.proxyState.getRealm().checkIfValid();
        // The column is read as a long and narrowed to int; a stored value outside the int range
        // is truncated, e.g. 4294967297 comes back as 1.
        return (int) this.proxyState.getRow().getLong(this.columnInfo.deletionStatusIndex);
    }

    @Override
    public String realmGet$model() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.modelIndex);
    }

    @Override
    public String realmGet$namaPenghutang() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.namaPenghutangIndex);
    }

    @Override
    public String realmGet$nomorMesin() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.nomorMesinIndex);
    }

    @Override
    public String realmGet$nomorRangka() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.nomorRangkaIndex);
    }

    @Override
    public String realmGet$nopol() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.nopolIndex);
    }

    @Override
    public double realmGet$sisaHutang() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getDouble(this.columnInfo.sisaHutangIndex);
    }

    @Override
    public String realmGet$updatedOn() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.updatedOnIndex);
    }

    @Override
    public String realmGet$warna() {
        this.proxyState.getRealm().checkIfValid();
        return this.proxyState.getRow().getString(this.columnInfo.warnaIndex);
    }

    @Override
    public int realmGet$year() {
        this.proxyState.getRealm().checkIfValid();
        // Same narrowing as deletionStatus: only the low 32 bits of the stored year are returned.
        return (int) this.proxyState.getRow().getLong(this.columnInfo.yearIndex);
    }

    /**
     * Setters have three paths. On a finished proxy they check validity and write the row. Under
     * construction with default values refused they do nothing. Under construction with defaults
     * accepted they write through the table by row key, with the value marked as a default.
     */
    @Override
    public void realmSet$addedByUser(boolean value) {
        // A finished proxy takes this branch; calls made before setConstructionFinished runs land
        // in one of the two paths below.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            this.proxyState.getRow().setBoolean(this.columnInfo.addedByUserIndex, value);
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            // Writes by table and object key on the construction path; the true argument marks the
            // value as a default.
            ProxyRow row = this.proxyState.getRow();
            row.getTable().setBoolean(this.columnInfo.addedByUserIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$addedOn(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            // Null clears the column with setNull instead of passing null to setString; every
            // String setter repeats this split.
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.addedOnIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.addedOnIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            // The same null split on the construction path, again through the table with the
            // default flag set.
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.addedOnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.addedOnIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void realmSet$cabang(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.cabangIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.cabangIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.cabangIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.cabangIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void realmSet$company(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.companyIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.companyIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.companyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.companyIndex, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Takes an int and stores it widened to a long, so any int comes back unchanged through the
     * getter.
     */
    @Override
    public void realmSet$deletionStatus(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            this.proxyState.getRow().setLong(this.columnInfo.deletionStatusIndex, i);
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            row.getTable().setLong(this.columnInfo.deletionStatusIndex, row.getObjectKey(), i, true);
        }
    }

    @Override
    public void realmSet$model(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.modelIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.modelIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.modelIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.modelIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void realmSet$namaPenghutang(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.namaPenghutangIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.namaPenghutangIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.namaPenghutangIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.namaPenghutangIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void realmSet$nomorMesin(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.nomorMesinIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.nomorMesinIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.nomorMesinIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.nomorMesinIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void realmSet$nomorRangka(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.nomorRangkaIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.nomorRangkaIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.nomorRangkaIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.nomorRangkaIndex, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * nopol is the primary key. During construction any value is ignored; on a finished proxy
     * every call ends in RealmException after the validity check, even when the value equals the
     * current one.
     */
    @Override
    public void realmSet$nopol(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            throw new RealmException("Primary key field 'nopol' cannot be changed after object was created.");
        }
    }

    /**
     * Same three paths as the other setters; the double is passed to the row as given.
     */
    @Override
    public void realmSet$sisaHutang(double d) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            this.proxyState.getRow().setDouble(this.columnInfo.sisaHutangIndex, d);
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            row.getTable().setDouble(this.columnInfo.sisaHutangIndex, row.getObjectKey(), d, true);
        }
    }

    @Override
    public void realmSet$updatedOn(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.updatedOnIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.updatedOnIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.updatedOnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.updatedOnIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void realmSet$warna(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow().setNull(this.columnInfo.warnaIndex);
            } else {
                this.proxyState.getRow().setString(this.columnInfo.warnaIndex, str);
            }
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.warnaIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.warnaIndex, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Same widening as deletionStatus; year is written to a long column.
     */
    @Override
    public void realmSet$year(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm().checkIfValid();
            this.proxyState.getRow().setLong(this.columnInfo.yearIndex, i);
        } else if (!this.proxyState.getAcceptDefaultValue()) {
        } else {
            ProxyRow row = this.proxyState.getRow();
            row.getTable().setLong(this.columnInfo.yearIndex, row.getObjectKey(), i, true);
        }
    }

    /**
     * Builds a one-line dump of every field in schema order. Null strings print as the text null
     * and primitives go through StringBuilder.append, e.g. Vehicle =
     * proxy[{nopol:B1},{model:null},...,{deletionStatus:0}].
     */
    @Override
    public String toString() {
        // An object that fails ProxyUtils.isValid returns this fixed text, and no getter is called
        // on it.
        if (!ProxyUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("Vehicle = proxy[");
        sb.append("{nopol:");
        sb.append(realmGet$nopol() != null ? realmGet$nopol() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{model:");
        sb.append(realmGet$model() != null ? realmGet$model() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{company:");
        sb.append(realmGet$company() != null ? realmGet$company() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{sisaHutang:");
        sb.append(realmGet$sisaHutang());
        sb.append("}");
        sb.append(",");
        sb.append("{cabang:");
        sb.append(realmGet$cabang() != null ? realmGet$cabang() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{namaPenghutang:");
        sb.append(realmGet$namaPenghutang() != null ? realmGet$namaPenghutang() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{year:");
        sb.append(realmGet$year());
        sb.append("}");
        sb.append(",");
        sb.append("{nomorRangka:");
        sb.append(realmGet$nomorRangka() != null ? realmGet$nomorRangka() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{nomorMesin:");
        sb.append(realmGet$nomorMesin() != null ? realmGet$nomorMesin() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{warna:");
        sb.append(realmGet$warna() != null ? realmGet$warna() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{addedOn:");
        sb.append(realmGet$addedOn() != null ? realmGet$addedOn() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{updatedOn:");
        sb.append(realmGet$updatedOn() != null ? realmGet$updatedOn() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{addedByUser:");
        sb.append(realmGet$addedByUser());
        sb.append("}");
        sb.append(",");
        sb.append("{deletionStatus:");
        sb.append(realmGet$deletionStatus());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Resolves column keys for the Vehicle table from the given schema; the result is what
     * copyOrUpdate, copy and update take as columnInfo.
     */
    public static VehicleColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new VehicleColumnInfo(osSchemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context is set with acceptDefaultValue false and no
     * excluded fields, so setters reached during construction leave the row untouched.
     */
    public static VehicleRealmProxy createFromRow(BaseRealm baseRealm, ProxyRow proxyRow) {
        BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(baseRealm, proxyRow, baseRealm.getSchema().getColumnInfo(Vehicle.class), false, Collections.emptyList());
        VehicleRealmProxy vehicleRealmProxy = new VehicleRealmProxy();
        // Cleared right after construction so the next proxy built on this thread cannot inherit
        // this row.
        objectContext.clear();
        return vehicleRealmProxy;
    }

    /**
     * Creates a new row holding all fourteen values of vehicle and returns a managed proxy for it;
     * the cache maps vehicle to that proxy so a repeat in the same pass reuses it.
     */
    public static Vehicle copy(Realm realm, VehicleColumnInfo columnInfo, Vehicle vehicle, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // Checked here as well because copy is public and can be reached without going through
        // copyOrUpdate.
        ManagedProxy realmObjectProxy = cache.get(vehicle);
        if (realmObjectProxy != null) {
            return (Vehicle) realmObjectProxy;
        }
        Table table = realm.getTable(Vehicle.class);
        // Values are gathered in the builder and applied in one createNewObject call; flags are
        // passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // nopol goes in with the rest, so the new row is created with its primary key already set.
        builder.addString(columnInfo.nopolIndex, vehicle.realmGet$nopol());
        builder.addString(columnInfo.modelIndex, vehicle.realmGet$model());
        builder.addString(columnInfo.companyIndex, vehicle.realmGet$company());
        builder.addDouble(columnInfo.sisaHutangIndex, vehicle.realmGet$sisaHutang());
        builder.addString(columnInfo.cabangIndex, vehicle.realmGet$cabang());
        builder.addString(columnInfo.namaPenghutangIndex, vehicle.realmGet$namaPenghutang());
        builder.addInteger(columnInfo.yearIndex, vehicle.realmGet$year());
        builder.addString(columnInfo.nomorRangkaIndex, vehicle.realmGet$nomorRangka());
        builder.addString(columnInfo.nomorMesinIndex, vehicle.realmGet$nomorMesin());
        builder.addString(columnInfo.warnaIndex, vehicle.realmGet$warna());
        builder.addString(columnInfo.addedOnIndex, vehicle.realmGet$addedOn());
        builder.addString(columnInfo.updatedOnIndex, vehicle.realmGet$updatedOn());
        builder.addBoolean(columnInfo.addedByUserIndex, vehicle.realmGet$addedByUser());
        builder.addInteger(columnInfo.deletionStatusIndex, vehicle.realmGet$deletionStatus());
        // createFromRow wraps the row that createNewObject returns, so the proxy reads the stored
        // values, not those of vehicle.
        VehicleRealmProxy realmObject = createFromRow(realm, builder.createNewObject());
        // Recorded only after the row exists and is wrapped, so the cache holds a finished proxy.
        cache.put(vehicle, realmObject);
        return realmObject;
    }

    /**
     * Used by copyOrUpdate and insert to find which realm and row a managed object belongs to.
     */
    @Override // ManagedProxy
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    /**
     * Writes vehicle into realm by primary key and returns the row key. It creates the row when no
     * row has the same nopol and overwrites every field otherwise. An object already managed by
     * this same file is not written, and its own key is returned.
     */
    public static long insert(Realm realm, Vehicle vehicle, Map<RealmModel, Long> cache) {
        // The write path is taken for unmanaged, frozen or realm-less objects and for objects from
        // another file; only a live proxy of this same file skips it.
        if (!(vehicle instanceof ManagedProxy) || ProxyUtils.isFrozen(vehicle) || ((ManagedProxy) vehicle).getProxyState().getRealm() == null || !((ManagedProxy) vehicle).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            Table table = realm.getTable(Vehicle.class);
            long nativePtr = table.getNativePtr();
            VehicleColumnInfo vehicleColumnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
            long pkColumnKey = vehicleColumnInfo.nopolIndex;
            String realmGet$nopol = vehicle.realmGet$nopol();
            // Native lookup on the primary-key column; a null nopol is searched with the null
            // variant, and -1 means no match.
            long foundRowIndex = realmGet$nopol == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$nopol);
            // Example: if nopol B1 is absent the lookup gives -1, so a row keyed B1 is created and
            // its key used; if B1 is present its existing key is used and the row is overwritten
            // below.
            long rowIndex = foundRowIndex == -1 ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$nopol) : foundRowIndex;
            // The key is recorded in cache under the source object before any field is written.
            cache.put(vehicle, rowIndex);
            // Null strings are written as explicit nulls, so when the row already existed a null
            // in vehicle clears the stored value rather than keeping it; the false argument marks
            // these writes as non-default.
            String realmGet$model = vehicle.realmGet$model();
            if (realmGet$model != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.modelIndex, rowIndex, realmGet$model, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.modelIndex, rowIndex, false);
            }
            String realmGet$company = vehicle.realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.companyIndex, rowIndex, realmGet$company, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.companyIndex, rowIndex, false);
            }
            // Primitive fields have no null case and are written directly.
            Table.nativeSetDouble(nativePtr, vehicleColumnInfo.sisaHutangIndex, rowIndex, vehicle.realmGet$sisaHutang(), false);
            String realmGet$cabang = vehicle.realmGet$cabang();
            if (realmGet$cabang != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.cabangIndex, rowIndex, realmGet$cabang, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.cabangIndex, rowIndex, false);
            }
            String realmGet$namaPenghutang = vehicle.realmGet$namaPenghutang();
            if (realmGet$namaPenghutang != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.namaPenghutangIndex, rowIndex, realmGet$namaPenghutang, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.namaPenghutangIndex, rowIndex, false);
            }
            Table.nativeSetLong(nativePtr, vehicleColumnInfo.yearIndex, rowIndex, vehicle.realmGet$year(), false);
            String realmGet$nomorRangka = vehicle.realmGet$nomorRangka();
            if (realmGet$nomorRangka != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.nomorRangkaIndex, rowIndex, realmGet$nomorRangka, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.nomorRangkaIndex, rowIndex, false);
            }
            String realmGet$nomorMesin = vehicle.realmGet$nomorMesin();
            if (realmGet$nomorMesin != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.nomorMesinIndex, rowIndex, realmGet$nomorMesin, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.nomorMesinIndex, rowIndex, false);
            }
            String realmGet$warna = vehicle.realmGet$warna();
            if (realmGet$warna != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.warnaIndex, rowIndex, realmGet$warna, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.warnaIndex, rowIndex, false);
            }
            String realmGet$addedOn = vehicle.realmGet$addedOn();
            if (realmGet$addedOn != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.addedOnIndex, rowIndex, realmGet$addedOn, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.addedOnIndex, rowIndex, false);
            }
            String realmGet$updatedOn = vehicle.realmGet$updatedOn();
            if (realmGet$updatedOn != null) {
                Table.nativeSetString(nativePtr, vehicleColumnInfo.updatedOnIndex, rowIndex, realmGet$updatedOn, false);
            } else {
                Table.nativeSetNull(nativePtr, vehicleColumnInfo.updatedOnIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(nativePtr, vehicleColumnInfo.addedByUserIndex, rowIndex, vehicle.realmGet$addedByUser(), false);
            Table.nativeSetLong(nativePtr, vehicleColumnInfo.deletionStatusIndex, rowIndex, vehicle.realmGet$deletionStatus(), false);
            // Returns the created or matched row key, the same value stored in cache above.
            return rowIndex;
        }
        // The object is already live in this file, so nothing is written and its own row key is
        // returned; cache is not touched on this path.
        return ((ManagedProxy) vehicle).getProxyState().getRow().getObjectKey();
    }

    /**
     * Writes every field of newObject over the row of the managed vehicle and returns vehicle. The
     * builder carries newObject's nopol, the key copyOrUpdate used to find vehicle's row.
     */
    public static Vehicle update(Realm realm, VehicleColumnInfo columnInfo, Vehicle vehicle, Vehicle newObject, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // All values come from newObject, so none of vehicle's old field values are kept; flags go
        // to the builder unchanged.
        Table table = realm.getTable(Vehicle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.nopolIndex, newObject.realmGet$nopol());
        builder.addString(columnInfo.modelIndex, newObject.realmGet$model());
        builder.addString(columnInfo.companyIndex, newObject.realmGet$company());
        builder.addDouble(columnInfo.sisaHutangIndex, newObject.realmGet$sisaHutang());
        builder.addString(columnInfo.cabangIndex, newObject.realmGet$cabang());
        builder.addString(columnInfo.namaPenghutangIndex, newObject.realmGet$namaPenghutang());
        builder.addInteger(columnInfo.yearIndex, newObject.realmGet$year());
        builder.addString(columnInfo.nomorRangkaIndex, newObject.realmGet$nomorRangka());
        builder.addString(columnInfo.nomorMesinIndex, newObject.realmGet$nomorMesin());
        builder.addString(columnInfo.warnaIndex, newObject.realmGet$warna());
        builder.addString(columnInfo.addedOnIndex, newObject.realmGet$addedOn());
        builder.addString(columnInfo.updatedOnIndex, newObject.realmGet$updatedOn());
        builder.addBoolean(columnInfo.addedByUserIndex, newObject.realmGet$addedByUser());
        builder.addInteger(columnInfo.deletionStatusIndex, newObject.realmGet$deletionStatus());
        // Applies all collected values to the existing row at once; no new row is created on this
        // path.
        builder.updateExistingTopLevelObject();
        // Returns the same proxy; since its getters read the row, they now yield newObject's
        // values.
        return vehicle;
    }

    /**
     * Maps each Vehicle property to its column key in the current schema; accessors, copy, update
     * and insert all index the row through these fields.
     */
    public static final class VehicleColumnInfo extends ColumnInfo {
        /**
         * Each key is filled in the constructor from the schema and changed afterwards only by
         * copyColumnInfo.
         */
        public long addedByUserIndex;
        public long addedOnIndex;
        public long cabangIndex;
        public long companyIndex;
        public long deletionStatusIndex;
        public long modelIndex;
        public long namaPenghutangIndex;
        public long nomorMesinIndex;
        public long nomorRangkaIndex;
        public long nopolIndex;
        public long sisaHutangIndex;
        public long updatedOnIndex;
        public long warnaIndex;
        public long yearIndex;

        public VehicleColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 14 columns, the same count as createExpectedObjectSchemaInfo.
            super(14);
            // Looks up the table named Vehicle; each addColumnDetails call records a property and
            // returns the key stored in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Vehicle");
            // Property and column name are the same for every field, so each name is passed twice.
            this.nopolIndex = addColumnDetails("nopol", "nopol", objectSchemaInfo);
            this.modelIndex = addColumnDetails("model", "model", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.sisaHutangIndex = addColumnDetails("sisaHutang", "sisaHutang", objectSchemaInfo);
            this.cabangIndex = addColumnDetails("cabang", "cabang", objectSchemaInfo);
            this.namaPenghutangIndex = addColumnDetails("namaPenghutang", "namaPenghutang", objectSchemaInfo);
            this.yearIndex = addColumnDetails("year", "year", objectSchemaInfo);
            this.nomorRangkaIndex = addColumnDetails("nomorRangka", "nomorRangka", objectSchemaInfo);
            this.nomorMesinIndex = addColumnDetails("nomorMesin", "nomorMesin", objectSchemaInfo);
            this.warnaIndex = addColumnDetails("warna", "warna", objectSchemaInfo);
            this.addedOnIndex = addColumnDetails("addedOn", "addedOn", objectSchemaInfo);
            this.updatedOnIndex = addColumnDetails("updatedOn", "updatedOn", objectSchemaInfo);
            this.addedByUserIndex = addColumnDetails("addedByUser", "addedByUser", objectSchemaInfo);
            this.deletionStatusIndex = addColumnDetails("deletionStatus", "deletionStatus", objectSchemaInfo);
        }

        /**
         * Copies every column key from the first argument into the second, overwriting the
         * destination; both must be VehicleColumnInfo or the casts throw ClassCastException.
         */
        @Override // ColumnInfo
        public final void copyColumnInfo(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // The source is the first parameter and the destination the second; swapping the
            // arguments would overwrite the source instead.
            VehicleColumnInfo vehicleColumnInfo = (VehicleColumnInfo) columnInfo;
            VehicleColumnInfo vehicleColumnInfo2 = (VehicleColumnInfo) columnInfo2;
            vehicleColumnInfo2.nopolIndex = vehicleColumnInfo.nopolIndex;
            vehicleColumnInfo2.modelIndex = vehicleColumnInfo.modelIndex;
            vehicleColumnInfo2.companyIndex = vehicleColumnInfo.companyIndex;
            vehicleColumnInfo2.sisaHutangIndex = vehicleColumnInfo.sisaHutangIndex;
            vehicleColumnInfo2.cabangIndex = vehicleColumnInfo.cabangIndex;
            vehicleColumnInfo2.namaPenghutangIndex = vehicleColumnInfo.namaPenghutangIndex;
            vehicleColumnInfo2.yearIndex = vehicleColumnInfo.yearIndex;
            vehicleColumnInfo2.nomorRangkaIndex = vehicleColumnInfo.nomorRangkaIndex;
            vehicleColumnInfo2.nomorMesinIndex = vehicleColumnInfo.nomorMesinIndex;
            vehicleColumnInfo2.warnaIndex = vehicleColumnInfo.warnaIndex;
            vehicleColumnInfo2.addedOnIndex = vehicleColumnInfo.addedOnIndex;
            vehicleColumnInfo2.updatedOnIndex = vehicleColumnInfo.updatedOnIndex;
            vehicleColumnInfo2.addedByUserIndex = vehicleColumnInfo.addedByUserIndex;
            vehicleColumnInfo2.deletionStatusIndex = vehicleColumnInfo.deletionStatusIndex;
        }
    }
}
