package app.db;

import app.db.proxy.Case;
import app.db.proxy.Realm;
import app.db.proxy.RealmResults;

import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.db.models.Vehicle;

import java.util.List;

/**
 * The Realm side of the vehicle stores: the vehicles the user added or imported, and the archive
 * of deleted vehicles. Nopols here are in their plain (encoded) form.
 */
public class RealmVehicleStore {

    public static void removeVehicle(String nopol) {
        Realm.getDefaultInstance().executeTransaction(realm ->
                realm.where(Vehicle.class).equalTo("nopol", nopol).findAll().deleteAllFromRealm());
    }

    /**
     * Vehicles whose nopol contains the given text, in any case.
     */
    public static RealmResults<Vehicle> searchByNopol(String nopol) {
        return Realm.getDefaultInstance().where(Vehicle.class).contains("nopol", nopol, Case.INSENSITIVE).findAll();
    }

    public static List<id.draleza.supermatel.models.Vehicle> getVehicles(String nopol) {
        return id.draleza.supermatel.models.Vehicle.fromRealms(searchByNopol(nopol));
    }

    /**
     * Moves the vehicle to the archive, replacing an earlier archived copy. DeletedVehicle has no
     * column for the reason, which goes to the server with the deletion report.
     */
    public static void archiveVehicle(id.draleza.supermatel.models.Vehicle vehicle, String alasan) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.where(Vehicle.class).equalTo("nopol", vehicle.getNopol()).findAll().deleteAllFromRealm();
            realm.where(DeletedVehicle.class).equalTo("nopol", vehicle.getNopol()).findAll().deleteAllFromRealm();
            DeletedVehicle.toRealm(vehicle);
        });
    }
}
