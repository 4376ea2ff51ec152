/*
 * Binds a DeletedVehicle to a row of a Realm table, so each getter reads from and each setter
 * writes to the stored row rather than to Java fields. copyOrUpdate either returns an object
 * already managed by the same Realm, rebinds to the row whose nopol primary key matches and
 * overwrites it through update, or falls through to copy, which builds a new row. insert writes
 * the same fields through native table calls and returns only the row key. Every proxy constructed
 * here is built only after the thread's BaseRealm object context holds a realm, row and column
 * info, which realm$injectObjectContext reads into columnInfo and proxyState.
 * DeletedVehicleColumnInfo maps the fourteen property names to the column keys every accessor
 * uses.
 */
package app.db.proxy;

import id.draleza.supermatel.db.models.DeletedVehicle;

import app.db.proxy.internal.ColumnInfo;
import app.db.proxy.internal.ManagedProxy;
import app.db.proxy.internal.ProxyRow;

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
 * Subclasses the model so a managed instance can stand wherever a DeletedVehicle is expected, with
 * each realmGet$ and realmSet$ overridden to go through proxyState's row.
 */
public class DeletedVehicleRealmProxy extends DeletedVehicle
  implements id_draleza_supermatel_db_models_VehicleRealmProxyInterface, ManagedProxy
{
  /**
   * Column keys for the table this proxy's row belongs to; set once by realm$injectObjectContext
   * and read by every accessor to address a column.
   */
  public DeletedVehicleColumnInfo columnInfo;
  /**
   * Holds the realm, row, construction flag, default-value flag and excluded fields; null until
   * realm$injectObjectContext runs, so no accessor can be used before it.
   */
  public ProxyState<DeletedVehicle> proxyState;
  /**
   * Built once when the class is initialized, so getSchemaInfo returns the same instance on every
   * call.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Only constructed after the object context is set, as in createFromRow and copyOrUpdate.
   */
  public DeletedVehicleRealmProxy()
  {
    // proxyState has no initializer, so this line throws NullPointerException unless
    // realm$injectObjectContext has already filled it; marking construction finished switches
    // every setter from the default-value path to the checked write path.
    this.proxyState.setConstructionFinished();
  }

  /**
   * Always inserts a new row from the unmanaged source, whatever paramBoolean holds; paramMap both
   * prevents duplicate copies of a source already copied in this operation and records the new
   * proxy for later lookups.
   */
  public static DeletedVehicle copy(Realm paramRealm, DeletedVehicleColumnInfo paramDeletedVehicleColumnInfo, DeletedVehicle paramDeletedVehicle, boolean paramBoolean, Map<RealmModel, ManagedProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // A source seen earlier in the same copy pass maps to its proxy, so it is reused rather than
    // inserted a second time.
    ManagedProxy localManagedProxy = paramMap.get(paramDeletedVehicle);
    if (localManagedProxy != null)
      return (DeletedVehicle)localManagedProxy;
    Table localTable = paramRealm.getTable(DeletedVehicle.class);
    // Values are queued in column order and only written when createNewObject runs, so the row is
    // created with all fourteen values at once; paramSet passes the import flags to the builder.
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
    // nopol is the primary key, so this value decides which row the new object occupies.
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.nopolIndex, paramDeletedVehicle.realmGet$nopol());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.modelIndex, paramDeletedVehicle.realmGet$model());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.companyIndex, paramDeletedVehicle.realmGet$company());
    localOsObjectBuilder.addDouble(paramDeletedVehicleColumnInfo.sisaHutangIndex, paramDeletedVehicle.realmGet$sisaHutang());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.cabangIndex, paramDeletedVehicle.realmGet$cabang());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.namaPenghutangIndex, paramDeletedVehicle.realmGet$namaPenghutang());
    localOsObjectBuilder.addInteger(paramDeletedVehicleColumnInfo.yearIndex, paramDeletedVehicle.realmGet$year());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.nomorRangkaIndex, paramDeletedVehicle.realmGet$nomorRangka());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.nomorMesinIndex, paramDeletedVehicle.realmGet$nomorMesin());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.warnaIndex, paramDeletedVehicle.realmGet$warna());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.addedOnIndex, paramDeletedVehicle.realmGet$addedOn());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.updatedOnIndex, paramDeletedVehicle.realmGet$updatedOn());
    localOsObjectBuilder.addBoolean(paramDeletedVehicleColumnInfo.addedByUserIndex, paramDeletedVehicle.realmGet$addedByUser());
    localOsObjectBuilder.addInteger(paramDeletedVehicleColumnInfo.deletionStatusIndex, paramDeletedVehicle.realmGet$deletionStatus());
    // createNewObject yields the row, and createFromRow wraps it in a proxy through the object
    // context.
    DeletedVehicleRealmProxy localDeletedVehicleRealmProxy = createFromRow(paramRealm, localOsObjectBuilder.createNewObject());
    // Registered after creation so that any later reference to the same source within this pass
    // resolves to this proxy.
    paramMap.put(paramDeletedVehicle, localDeletedVehicleRealmProxy);
    return localDeletedVehicleRealmProxy;
  }

  /**
   * Returns the source itself when it is already a live managed object of this same Realm;
   * otherwise, when paramBoolean is true and a row with the same nopol exists, returns a proxy on
   * that row after overwriting its columns; in every other case inserts a new row through copy.
   */
  public static DeletedVehicle copyOrUpdate(Realm paramRealm, DeletedVehicleColumnInfo paramDeletedVehicleColumnInfo, DeletedVehicle paramDeletedVehicle, boolean paramBoolean, Map<RealmModel, ManagedProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Frozen objects skip this shortcut and are copied like unmanaged ones, since they cannot be
    // handed back as a live object of this Realm.
    if ((paramDeletedVehicle instanceof ManagedProxy) && (!ProxyUtils.isFrozen(paramDeletedVehicle)))
    {
      ManagedProxy localManagedProxy = (ManagedProxy)paramDeletedVehicle;
      if (localManagedProxy.getProxyState().getRealm() != null)
      {
        BaseRealm localBaseRealm = localManagedProxy.getProxyState().getRealm();
        // A managed object owned by a Realm on another thread is rejected outright rather than
        // copied.
        if (localBaseRealm.threadId != paramRealm.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Same file path means the object already lives in this Realm, so no copy is needed.
        if (localBaseRealm.getPath().equals(paramRealm.getPath()))
          return paramDeletedVehicle;
      }
    }
    // Fetched before the cache check so the found-row branch can fill it before constructing a
    // proxy.
    BaseRealm.ObjectContext localObjectContext = BaseRealm.objectContext.get();
    ManagedProxy localCachedProxy = paramMap.get(paramDeletedVehicle);
    if (localCachedProxy != null)
      return (DeletedVehicle)localCachedProxy;
    DeletedVehicleRealmProxy localDeletedVehicleRealmProxy = null;
    boolean updateExisting;
    // paramBoolean asks to update an existing row with the same primary key; without it, no lookup
    // is done and copy always inserts.
    if (paramBoolean)
    {
      Table localTable = paramRealm.getTable(DeletedVehicle.class);
      long nopolIndex = paramDeletedVehicleColumnInfo.nopolIndex;
      String realmGet$nopol = paramDeletedVehicle.realmGet$nopol();
      long rowKey;
      // A null nopol is itself a valid key value, so it is looked up with findFirstNull instead of
      // a string match.
      if (realmGet$nopol == null)
        rowKey = localTable.findFirstNull(nopolIndex);
      else
        rowKey = localTable.findFirstString(nopolIndex, realmGet$nopol);
      // -1 means no row carries this key, so the object will be inserted instead of updated.
      if (rowKey == -1L)
      {
        updateExisting = false;
      }
      else
      {
        try
        {
          // The new proxy's constructor reads this context through realm$injectObjectContext, so
          // it must be set before the constructor runs on the next line.
          localObjectContext.set(paramRealm, localTable.getUncheckedRow(rowKey), paramDeletedVehicleColumnInfo, false, Collections.emptyList());
          localDeletedVehicleRealmProxy = new DeletedVehicleRealmProxy();
          // Cached before update so a source reached again during the update resolves to this
          // proxy.
          paramMap.put(paramDeletedVehicle, localDeletedVehicleRealmProxy);
        }
        finally
        {
          // Cleared in finally so a throwing constructor does not leave this row in the thread's
          // context for the next proxy built on this thread.
          localObjectContext.clear();
        }
        // paramBoolean is true on this path, so this marks the found row for updating.
        updateExisting = paramBoolean;
      }
    }
    else
    {
      updateExisting = paramBoolean;
    }
    if (updateExisting)
    {
      // update rewrites every column of the existing row from the source, primary key included,
      // and returns the proxy unchanged.
      update(paramRealm, paramDeletedVehicleColumnInfo, localDeletedVehicleRealmProxy, paramDeletedVehicle, paramMap, paramSet);
      return localDeletedVehicleRealmProxy;
    }
    // Reached when no update was asked for or no row had the key; copy inserts a fresh row.
    return copy(paramRealm, paramDeletedVehicleColumnInfo, paramDeletedVehicle, paramBoolean, paramMap, paramSet);
  }

  /**
   * Declares the table named DeletedVehicle with fourteen persisted and zero computed properties;
   * the order and types here match DeletedVehicleColumnInfo and the builder calls in copy and
   * update.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DeletedVehicle", false, 14, 0);
    // The first flag marks nopol as the primary key, matching the exception raised by
    // realmSet$nopol once construction is over.
    builder.addPersistedProperty("", "nopol", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "model", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "company", RealmFieldType.STRING, false, false, false);
    // The last flag is set only for the double, integer and boolean columns, marking them as
    // required, while the string columns stay nullable.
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
   * Returns the shared instance built at class initialization rather than a new schema on each
   * call.
   */
  public static OsObjectSchemaInfo getSchemaInfo()
  {
    return schemaInfo;
  }

  /**
   * Runs once per proxy: the null check makes later calls no-ops, so the realm and row a proxy is
   * bound to never change after the first call.
   */
  @Override
  public void realm$injectObjectContext()
  {
    if (this.proxyState != null)
      return;
    BaseRealm.ObjectContext localObjectContext = BaseRealm.objectContext.get();
    // The cast assumes the context was filled with this class's column info, as createFromRow and
    // copyOrUpdate both do.
    this.columnInfo = ((DeletedVehicleColumnInfo)localObjectContext.getColumnInfo());
    this.proxyState = new ProxyState<>(this);
    this.proxyState.setRealm(localObjectContext.getRealm());
    this.proxyState.setRow(localObjectContext.getRow());
    // Copies the flag that decides whether setters write defaults while the proxy is still under
    // construction; both callers here pass false.
    this.proxyState.setAcceptDefaultValue(localObjectContext.getAcceptDefaultValue());
    this.proxyState.setExcludeFields(localObjectContext.getExcludeFields());
  }

  /**
   * Two proxies are equal only when they point at the same row of the same table in the same Realm
   * file at the same version; field values are never compared.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    // Exact class match, so an unmanaged DeletedVehicle or another subclass is never equal to a
    // proxy.
    if ((paramObject != null) && (DeletedVehicleRealmProxy.class == paramObject.getClass()))
    {
      DeletedVehicleRealmProxy localOther = (DeletedVehicleRealmProxy)paramObject;
      BaseRealm realm = this.proxyState.getRealm();
      BaseRealm otherRealm = localOther.proxyState.getRealm();
      String path = realm.getPath();
      String otherPath = otherRealm.getPath();
      // Null-safe path comparison: two null paths count as equal, one null and one not do not.
      if (path != null ? !path.equals(otherPath) : otherPath != null)
        return false;
      // Same file but a different read version means the two objects may see different data, so
      // they are not equal.
      if (realm.getVersion() != otherRealm.getVersion())
        return false;
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()))
        return false;
      String tableName = this.proxyState.getRow().getTable().getName();
      String otherTableName = localOther.proxyState.getRow().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
        return false;
      // Object keys identify rows within a table, so equal keys in the same table and version mean
      // the same row.
      return this.proxyState.getRow().getObjectKey() == localOther.proxyState.getRow().getObjectKey();
    }
    return false;
  }

  /**
   * Uses path, table name and object key, a subset of what equals compares, so equal proxies
   * always hash alike.
   */
  @Override
  public int hashCode()
  {
    String path = this.proxyState.getRealm().getPath();
    String tableName = this.proxyState.getRow().getTable().getName();
    long objectKey = this.proxyState.getRow().getObjectKey();
    // A null path or table name contributes 0 instead of throwing.
    int pathHash = path != null ? path.hashCode() : 0;
    int tableNameHash = tableName != null ? tableName.hashCode() : 0;
    // Starting from 527 (17 times 31), for example path hash 0, table hash 0 and key 5:
    // (527*31+0)*31+5 = 506452; the xor with the unsigned shift folds the key's high 32 bits into
    // the low ones, and int overflow simply wraps.
    return ((pathHash + 527) * 31 + tableNameHash) * 31 + (int)(objectKey ^ objectKey >>> 32);
  }

  /**
   * Each getter first checks that the Realm is still open and usable on this thread, then reads
   * the column from the bound row; none caches a value.
   */
  @Override
  public boolean realmGet$addedByUser()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getBoolean(this.columnInfo.addedByUserIndex);
  }

  @Override
  public String realmGet$addedOn()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.addedOnIndex);
  }

  @Override
  public String realmGet$cabang()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.cabangIndex);
  }

  @Override
  public String realmGet$company()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.companyIndex);
  }

  /**
   * Integer columns are stored as 64-bit values and narrowed here, so a stored value outside int
   * range would lose its high bits.
   */
  @Override
  public int realmGet$deletionStatus()
  {
    this.proxyState.getRealm().checkIfValid();
    return (int)this.proxyState.getRow().getLong(this.columnInfo.deletionStatusIndex);
  }

  @Override
  public String realmGet$model()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.modelIndex);
  }

  @Override
  public String realmGet$namaPenghutang()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.namaPenghutangIndex);
  }

  @Override
  public String realmGet$nomorMesin()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.nomorMesinIndex);
  }

  @Override
  public String realmGet$nomorRangka()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.nomorRangkaIndex);
  }

  @Override
  public String realmGet$nopol()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.nopolIndex);
  }

  @Override
  public double realmGet$sisaHutang()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getDouble(this.columnInfo.sisaHutangIndex);
  }

  @Override
  public String realmGet$updatedOn()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.updatedOnIndex);
  }

  @Override
  public String realmGet$warna()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.warnaIndex);
  }

  /**
   * Same narrowing as deletionStatus: the stored long is cast to int.
   */
  @Override
  public int realmGet$year()
  {
    this.proxyState.getRealm().checkIfValid();
    return (int)this.proxyState.getRow().getLong(this.columnInfo.yearIndex);
  }

  /**
   * While under construction, the setter writes only if default values are accepted, and then
   * through the table with the default flag set; once construction is finished it checks the Realm
   * and writes to the row directly.
   */
  @Override
  public void realmSet$addedByUser(boolean paramBoolean)
  {
    if (this.proxyState.isUnderConstruction())
    {
      // With defaults not accepted, values assigned during construction are dropped, since the row
      // already holds what the builder wrote.
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      localProxyRow.getTable().setBoolean(this.columnInfo.addedByUserIndex, localProxyRow.getObjectKey(), paramBoolean, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    this.proxyState.getRow().setBoolean(this.columnInfo.addedByUserIndex, paramBoolean);
  }

  /**
   * Null is written as a null cell with setNull rather than passed to setString, on both the
   * construction and the normal path; the same pattern repeats for every string setter below.
   */
  @Override
  public void realmSet$addedOn(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        // The trailing true marks the write as a default value, made while the object is still
        // being built.
        localProxyRow.getTable().setNull(this.columnInfo.addedOnIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.addedOnIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    // Outside construction every write requires a valid Realm first, so writing to a closed Realm
    // or from the wrong thread fails here.
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.addedOnIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.addedOnIndex, paramString);
  }

  @Override
  public void realmSet$cabang(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.cabangIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.cabangIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.cabangIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.cabangIndex, paramString);
  }

  @Override
  public void realmSet$company(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.companyIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.companyIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.companyIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.companyIndex, paramString);
  }

  /**
   * The int is widened to long for storage, the reverse of the narrowing in
   * realmGet$deletionStatus.
   */
  @Override
  public void realmSet$deletionStatus(int paramInt)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      localProxyRow.getTable().setLong(this.columnInfo.deletionStatusIndex, localProxyRow.getObjectKey(), paramInt, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    this.proxyState.getRow().setLong(this.columnInfo.deletionStatusIndex, paramInt);
  }

  @Override
  public void realmSet$model(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.modelIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.modelIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.modelIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.modelIndex, paramString);
  }

  @Override
  public void realmSet$namaPenghutang(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.namaPenghutangIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.namaPenghutangIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.namaPenghutangIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.namaPenghutangIndex, paramString);
  }

  @Override
  public void realmSet$nomorMesin(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.nomorMesinIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.nomorMesinIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.nomorMesinIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.nomorMesinIndex, paramString);
  }

  @Override
  public void realmSet$nomorRangka(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.nomorRangkaIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.nomorRangkaIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.nomorRangkaIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.nomorRangkaIndex, paramString);
  }

  /**
   * The primary key can only be assigned while the object is being built; construction-time calls
   * return silently because the key was already set when the row was created.
   */
  @Override
  public void realmSet$nopol(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
      return;
    this.proxyState.getRealm().checkIfValid();
    // checkIfValid runs first, so a closed Realm reports that error instead of this one.
    throw new RealmException("Primary key field 'nopol' cannot be changed after object was created.");
  }

  /**
   * Same construction and default handling as the other setters, with the double written without
   * any null case since the column is required.
   */
  @Override
  public void realmSet$sisaHutang(double paramDouble)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      localProxyRow.getTable().setDouble(this.columnInfo.sisaHutangIndex, localProxyRow.getObjectKey(), paramDouble, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    this.proxyState.getRow().setDouble(this.columnInfo.sisaHutangIndex, paramDouble);
  }

  @Override
  public void realmSet$updatedOn(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.updatedOnIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.updatedOnIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.updatedOnIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.updatedOnIndex, paramString);
  }

  @Override
  public void realmSet$warna(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      if (paramString == null)
      {
        localProxyRow.getTable().setNull(this.columnInfo.warnaIndex, localProxyRow.getObjectKey(), true);
        return;
      }
      localProxyRow.getTable().setString(this.columnInfo.warnaIndex, localProxyRow.getObjectKey(), paramString, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow().setNull(this.columnInfo.warnaIndex);
      return;
    }
    this.proxyState.getRow().setString(this.columnInfo.warnaIndex, paramString);
  }

  /**
   * The int value is stored as a long column value, as for deletionStatus.
   */
  @Override
  public void realmSet$year(int paramInt)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      ProxyRow localProxyRow = this.proxyState.getRow();
      localProxyRow.getTable().setLong(this.columnInfo.yearIndex, localProxyRow.getObjectKey(), paramInt, true);
      return;
    }
    this.proxyState.getRealm().checkIfValid();
    this.proxyState.getRow().setLong(this.columnInfo.yearIndex, paramInt);
  }

  /**
   * An invalid or deleted proxy prints a fixed marker instead of reading columns that would throw.
   */
  @Override
  public String toString()
  {
    if (!ProxyUtils.isValid(this))
      return "Invalid object";
    // Produces, for example, DeletedVehicle =
    // proxy[{nopol:B1},{model:null},...,{deletionStatus:0}]; each string getter is called twice,
    // once for the null check and once for the value.
    return new StringBuilder("DeletedVehicle = proxy[")
      .append("{nopol:").append(realmGet$nopol() != null ? realmGet$nopol() : "null").append("}").append(",")
      .append("{model:").append(realmGet$model() != null ? realmGet$model() : "null").append("}").append(",")
      .append("{company:").append(realmGet$company() != null ? realmGet$company() : "null").append("}").append(",")
      .append("{sisaHutang:").append(realmGet$sisaHutang()).append("}").append(",")
      .append("{cabang:").append(realmGet$cabang() != null ? realmGet$cabang() : "null").append("}").append(",")
      .append("{namaPenghutang:").append(realmGet$namaPenghutang() != null ? realmGet$namaPenghutang() : "null").append("}").append(",")
      .append("{year:").append(realmGet$year()).append("}").append(",")
      .append("{nomorRangka:").append(realmGet$nomorRangka() != null ? realmGet$nomorRangka() : "null").append("}").append(",")
      .append("{nomorMesin:").append(realmGet$nomorMesin() != null ? realmGet$nomorMesin() : "null").append("}").append(",")
      .append("{warna:").append(realmGet$warna() != null ? realmGet$warna() : "null").append("}").append(",")
      .append("{addedOn:").append(realmGet$addedOn() != null ? realmGet$addedOn() : "null").append("}").append(",")
      .append("{updatedOn:").append(realmGet$updatedOn() != null ? realmGet$updatedOn() : "null").append("}").append(",")
      .append("{addedByUser:").append(realmGet$addedByUser()).append("}").append(",")
      .append("{deletionStatus:").append(realmGet$deletionStatus()).append("}")
      .append("]").toString();
  }

  /**
   * Builds fresh column keys from the given schema, reading them by the property names declared in
   * createExpectedObjectSchemaInfo.
   */
  public static DeletedVehicleColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new DeletedVehicleColumnInfo(paramOsSchemaInfo);
  }

  /**
   * Wraps an existing row in a new proxy by filling the thread's object context, constructing,
   * then clearing the context so the next proxy built on this thread does not pick up this row.
   */
  public static DeletedVehicleRealmProxy createFromRow(BaseRealm paramBaseRealm, ProxyRow paramProxyRow)
  {
    BaseRealm.ObjectContext localObjectContext = BaseRealm.objectContext.get();
    // Column info is taken from the Realm's schema for DeletedVehicle, so the proxy uses the keys
    // of the file it is opened on.
    localObjectContext.set(paramBaseRealm, paramProxyRow, paramBaseRealm.getSchema().getColumnInfo(DeletedVehicle.class), false, Collections.emptyList());
    DeletedVehicleRealmProxy localDeletedVehicleRealmProxy = new DeletedVehicleRealmProxy();
    localObjectContext.clear();
    return localDeletedVehicleRealmProxy;
  }

  @Override
  public ProxyState<?> getProxyState()
  {
    return this.proxyState;
  }

  /**
   * Writes the object without creating a proxy and returns the row's object key; an existing row
   * with the same nopol is overwritten, so repeated inserts of one key act as an upsert rather
   * than failing.
   */
  public static long insert(Realm paramRealm, DeletedVehicle paramDeletedVehicle, Map<RealmModel, Long> paramMap)
  {
    if ((paramDeletedVehicle instanceof ManagedProxy) && (!ProxyUtils.isFrozen(paramDeletedVehicle)))
    {
      ManagedProxy localManagedProxy = (ManagedProxy)paramDeletedVehicle;
      // A live managed object of this same Realm already has a row, so its key is returned with
      // nothing written.
      if ((localManagedProxy.getProxyState().getRealm() != null) && (localManagedProxy.getProxyState().getRealm().getPath().equals(paramRealm.getPath())))
        return localManagedProxy.getProxyState().getRow().getObjectKey();
    }
    Table localTable = paramRealm.getTable(DeletedVehicle.class);
    // The native table pointer lets the static native setters below write directly without going
    // through Row objects.
    long l1 = localTable.getNativePtr();
    DeletedVehicleColumnInfo localDeletedVehicleColumnInfo = (DeletedVehicleColumnInfo)paramRealm.getSchema().getColumnInfo(DeletedVehicle.class);
    long l2 = localDeletedVehicleColumnInfo.nopolIndex;
    String str1 = paramDeletedVehicle.realmGet$nopol();
    long l3;
    if (str1 == null)
      l3 = Table.nativeFindFirstNull(l1, l2);
    else
      l3 = Table.nativeFindFirstString(l1, l2, str1);
    // Either reuses the found row or creates one with the key set at creation, since a primary key
    // cannot be assigned later.
    long l = l3 == -1L ? OsObject.createRowWithPrimaryKey(localTable, l2, str1) : l3;
    // Recorded before the other columns are written, so the map knows the key even though the row
    // is still being filled.
    paramMap.put(paramDeletedVehicle, l);
    String str2 = paramDeletedVehicle.realmGet$model();
    // Each nullable string column is cleared with nativeSetNull when the source value is null, so
    // a stale value from an existing row never survives.
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.modelIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.modelIndex, l, false);
    str2 = paramDeletedVehicle.realmGet$company();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.companyIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.companyIndex, l, false);
    // The final false on every native setter marks these as ordinary writes, not default values.
    Table.nativeSetDouble(l1, localDeletedVehicleColumnInfo.sisaHutangIndex, l, paramDeletedVehicle.realmGet$sisaHutang(), false);
    str2 = paramDeletedVehicle.realmGet$cabang();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.cabangIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.cabangIndex, l, false);
    str2 = paramDeletedVehicle.realmGet$namaPenghutang();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.namaPenghutangIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.namaPenghutangIndex, l, false);
    Table.nativeSetLong(l1, localDeletedVehicleColumnInfo.yearIndex, l, paramDeletedVehicle.realmGet$year(), false);
    str2 = paramDeletedVehicle.realmGet$nomorRangka();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.nomorRangkaIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.nomorRangkaIndex, l, false);
    str2 = paramDeletedVehicle.realmGet$nomorMesin();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.nomorMesinIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.nomorMesinIndex, l, false);
    str2 = paramDeletedVehicle.realmGet$warna();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.warnaIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.warnaIndex, l, false);
    str2 = paramDeletedVehicle.realmGet$addedOn();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.addedOnIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.addedOnIndex, l, false);
    str2 = paramDeletedVehicle.realmGet$updatedOn();
    if (str2 != null)
      Table.nativeSetString(l1, localDeletedVehicleColumnInfo.updatedOnIndex, l, str2, false);
    else
      Table.nativeSetNull(l1, localDeletedVehicleColumnInfo.updatedOnIndex, l, false);
    // Required columns (double, integers, boolean) are written unconditionally because their
    // getters return primitives that cannot be null.
    Table.nativeSetBoolean(l1, localDeletedVehicleColumnInfo.addedByUserIndex, l, paramDeletedVehicle.realmGet$addedByUser(), false);
    Table.nativeSetLong(l1, localDeletedVehicleColumnInfo.deletionStatusIndex, l, paramDeletedVehicle.realmGet$deletionStatus(), false);
    return l;
  }

  /**
   * Copies every column from paramDeletedVehicle2 onto the row with the same primary key and
   * returns paramDeletedVehicle1, the proxy already bound to that row; paramMap is not used here.
   */
  public static DeletedVehicle update(Realm paramRealm, DeletedVehicleColumnInfo paramDeletedVehicleColumnInfo, DeletedVehicle paramDeletedVehicle1, DeletedVehicle paramDeletedVehicle2, Map<RealmModel, ManagedProxy> paramMap, Set<ImportFlag> paramSet)
  {
    Table localTable = paramRealm.getTable(DeletedVehicle.class);
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
    // The primary key is written with the other values because updateExistingTopLevelObject
    // locates the row to overwrite by this key.
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.nopolIndex, paramDeletedVehicle2.realmGet$nopol());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.modelIndex, paramDeletedVehicle2.realmGet$model());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.companyIndex, paramDeletedVehicle2.realmGet$company());
    localOsObjectBuilder.addDouble(paramDeletedVehicleColumnInfo.sisaHutangIndex, paramDeletedVehicle2.realmGet$sisaHutang());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.cabangIndex, paramDeletedVehicle2.realmGet$cabang());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.namaPenghutangIndex, paramDeletedVehicle2.realmGet$namaPenghutang());
    localOsObjectBuilder.addInteger(paramDeletedVehicleColumnInfo.yearIndex, paramDeletedVehicle2.realmGet$year());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.nomorRangkaIndex, paramDeletedVehicle2.realmGet$nomorRangka());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.nomorMesinIndex, paramDeletedVehicle2.realmGet$nomorMesin());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.warnaIndex, paramDeletedVehicle2.realmGet$warna());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.addedOnIndex, paramDeletedVehicle2.realmGet$addedOn());
    localOsObjectBuilder.addString(paramDeletedVehicleColumnInfo.updatedOnIndex, paramDeletedVehicle2.realmGet$updatedOn());
    localOsObjectBuilder.addBoolean(paramDeletedVehicleColumnInfo.addedByUserIndex, paramDeletedVehicle2.realmGet$addedByUser());
    localOsObjectBuilder.addInteger(paramDeletedVehicleColumnInfo.deletionStatusIndex, paramDeletedVehicle2.realmGet$deletionStatus());
    // Writes all queued values into the existing row in one step; no new row is created.
    localOsObjectBuilder.updateExistingTopLevelObject();
    return paramDeletedVehicle1;
  }

  /**
   * Caches the column key of each of the fourteen properties so accessors avoid looking up columns
   * by name.
   */
  public static final class DeletedVehicleColumnInfo extends ColumnInfo
  {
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

    public DeletedVehicleColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // 14 is the number of columns this info tracks and must equal the addColumnDetails calls
      // below.
      super(14);
      // Looked up by the table name declared in createExpectedObjectSchemaInfo; the keys below are
      // valid only for the schema they were read from.
      OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("DeletedVehicle");
      // Registers the property under its Java and stored name, which are identical here, and
      // returns its column key.
      this.nopolIndex = addColumnDetails("nopol", "nopol", localOsObjectSchemaInfo);
      this.modelIndex = addColumnDetails("model", "model", localOsObjectSchemaInfo);
      this.companyIndex = addColumnDetails("company", "company", localOsObjectSchemaInfo);
      this.sisaHutangIndex = addColumnDetails("sisaHutang", "sisaHutang", localOsObjectSchemaInfo);
      this.cabangIndex = addColumnDetails("cabang", "cabang", localOsObjectSchemaInfo);
      this.namaPenghutangIndex = addColumnDetails("namaPenghutang", "namaPenghutang", localOsObjectSchemaInfo);
      this.yearIndex = addColumnDetails("year", "year", localOsObjectSchemaInfo);
      this.nomorRangkaIndex = addColumnDetails("nomorRangka", "nomorRangka", localOsObjectSchemaInfo);
      this.nomorMesinIndex = addColumnDetails("nomorMesin", "nomorMesin", localOsObjectSchemaInfo);
      this.warnaIndex = addColumnDetails("warna", "warna", localOsObjectSchemaInfo);
      this.addedOnIndex = addColumnDetails("addedOn", "addedOn", localOsObjectSchemaInfo);
      this.updatedOnIndex = addColumnDetails("updatedOn", "updatedOn", localOsObjectSchemaInfo);
      this.addedByUserIndex = addColumnDetails("addedByUser", "addedByUser", localOsObjectSchemaInfo);
      this.deletionStatusIndex = addColumnDetails("deletionStatus", "deletionStatus", localOsObjectSchemaInfo);
    }

    /**
     * Overwrites every key in the target with the source's value so both describe the same
     * columns; either argument being another ColumnInfo subclass makes the casts throw
     * ClassCastException.
     */
    @Override
    public final void copyColumnInfo(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      DeletedVehicleColumnInfo localSource = (DeletedVehicleColumnInfo)paramColumnInfo1;
      DeletedVehicleColumnInfo localTarget = (DeletedVehicleColumnInfo)paramColumnInfo2;
      localTarget.nopolIndex = localSource.nopolIndex;
      localTarget.modelIndex = localSource.modelIndex;
      localTarget.companyIndex = localSource.companyIndex;
      localTarget.sisaHutangIndex = localSource.sisaHutangIndex;
      localTarget.cabangIndex = localSource.cabangIndex;
      localTarget.namaPenghutangIndex = localSource.namaPenghutangIndex;
      localTarget.yearIndex = localSource.yearIndex;
      localTarget.nomorRangkaIndex = localSource.nomorRangkaIndex;
      localTarget.nomorMesinIndex = localSource.nomorMesinIndex;
      localTarget.warnaIndex = localSource.warnaIndex;
      localTarget.addedOnIndex = localSource.addedOnIndex;
      localTarget.updatedOnIndex = localSource.updatedOnIndex;
      localTarget.addedByUserIndex = localSource.addedByUserIndex;
      localTarget.deletionStatusIndex = localSource.deletionStatusIndex;
    }
  }
}
