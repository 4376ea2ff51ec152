/*
 * Dispatches store work by model class among four proxies: Vehicle, User, DeletedVehicle and
 * TeamMember. One combined OsSchemaInfo is built from each proxy's static schema, then each
 * class's column info is derived from that combined schema and kept in insertion order.
 * newInstance wraps an existing row, copyOrUpdate returns a managed copy and insert writes without
 * building a proxy; each of the three throws RealmException for a class outside these four.
 */
package app.db.proxy;

import app.db.proxy.internal.ColumnInfo;
import app.db.proxy.internal.ManagedProxy;
import app.db.proxy.internal.ProxyRow;

import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.db.models.User;
import id.draleza.supermatel.db.models.Vehicle;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSchemaInfo;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps each stored model class to its proxy: its schema and column keys, and the calls that copy,
 * insert and wrap its rows.
 */
public class ProxyMediator {

    /**
     * Field initialisers run before the constructor body, so this combined schema already exists
     * when the constructor derives each class's column info from it.
     */
    private final OsSchemaInfo schemaInfo = new OsSchemaInfo(Arrays.asList(VehicleRealmProxy.getSchemaInfo(),
            UserRealmProxy.getSchemaInfo(), DeletedVehicleRealmProxy.getSchemaInfo(), TeamMemberRealmProxy.getSchemaInfo()));
    /**
     * LinkedHashMap keeps the put order, so getModelClasses lists the classes in the order the
     * constructor adds them: Vehicle, User, DeletedVehicle, TeamMember.
     */
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new LinkedHashMap<>();

    public ProxyMediator() {
        columnInfos.put(Vehicle.class, VehicleRealmProxy.createColumnInfo(schemaInfo));
        columnInfos.put(User.class, UserRealmProxy.createColumnInfo(schemaInfo));
        columnInfos.put(DeletedVehicle.class, DeletedVehicleRealmProxy.createColumnInfo(schemaInfo));
        columnInfos.put(TeamMember.class, TeamMemberRealmProxy.createColumnInfo(schemaInfo));
    }

    public OsSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns the map's live key view, not a copy.
     */
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return columnInfos.keySet();
    }

    /**
     * Returns null for a class the constructor did not add.
     */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.get(clazz);
    }

    /**
     * Classes are compared exactly, so passing a subclass, such as a proxy class, matches nothing
     * and throws.
     */
    public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, ProxyRow row) {
        if (clazz == Vehicle.class) {
            return clazz.cast(VehicleRealmProxy.createFromRow(realm, row));
        }
        if (clazz == User.class) {
            return clazz.cast(UserRealmProxy.createFromRow(realm, row));
        }
        if (clazz == DeletedVehicle.class) {
            return clazz.cast(DeletedVehicleRealmProxy.createFromRow(realm, row));
        }
        if (clazz == TeamMember.class) {
            return clazz.cast(TeamMemberRealmProxy.createFromRow(realm, row));
        }
        throw new RealmException(clazz.getName() + " is not part of the schema for this Realm.");
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, ManagedProxy> cache, Set<ImportFlag> flags) {
        // instanceof, unlike newInstance's exact match, also accepts proxy subclasses, so an
        // already managed object reaches its proxy's copyOrUpdate, which may hand it back
        // unchanged.
        if (object instanceof Vehicle) {
            return (E) VehicleRealmProxy.copyOrUpdate(realm, (VehicleRealmProxy.VehicleColumnInfo) getColumnInfo(Vehicle.class), (Vehicle) object, update, cache, flags);
        }
        if (object instanceof User) {
            return (E) UserRealmProxy.copyOrUpdate(realm, (UserRealmProxy.UserColumnInfo) getColumnInfo(User.class), (User) object, update, cache, flags);
        }
        if (object instanceof DeletedVehicle) {
            return (E) DeletedVehicleRealmProxy.copyOrUpdate(realm, (DeletedVehicleRealmProxy.DeletedVehicleColumnInfo) getColumnInfo(DeletedVehicle.class), (DeletedVehicle) object, update, cache, flags);
        }
        if (object instanceof TeamMember) {
            return (E) TeamMemberRealmProxy.copyOrUpdate(realm, (TeamMemberRealmProxy.TeamMemberColumnInfo) getColumnInfo(TeamMember.class), (TeamMember) object, update, cache, flags);
        }
        throw new RealmException(object.getClass().getName() + " is not part of the schema for this Realm.");
    }

    /**
     * The cache collects the object key of each object written during this call; Realm.insert
     * passes a fresh map every time, so nothing carries over between calls.
     */
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof Vehicle) {
            VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
        } else if (object instanceof User) {
            UserRealmProxy.insert(realm, (User) object, cache);
        } else if (object instanceof DeletedVehicle) {
            DeletedVehicleRealmProxy.insert(realm, (DeletedVehicle) object, cache);
        } else if (object instanceof TeamMember) {
            TeamMemberRealmProxy.insert(realm, (TeamMember) object, cache);
        } else {
            throw new RealmException(object.getClass().getName() + " is not part of the schema for this Realm.");
        }
    }
}
