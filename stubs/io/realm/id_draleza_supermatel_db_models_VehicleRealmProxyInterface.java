package io.realm;

// Stand-in for the accessor interface that Realm's annotation processor writes for the Vehicle
// model (no processor runs here): read accessors for the fourteen Vehicle columns, in schema
// order. DeletedVehicle has the same columns.
public interface id_draleza_supermatel_db_models_VehicleRealmProxyInterface {
    String realmGet$nopol();
    String realmGet$model();
    String realmGet$company();
    double realmGet$sisaHutang();
    String realmGet$cabang();
    String realmGet$namaPenghutang();
    int realmGet$year();
    String realmGet$nomorRangka();
    String realmGet$nomorMesin();
    String realmGet$warna();
    String realmGet$addedOn();
    String realmGet$updatedOn();
    boolean realmGet$addedByUser();
    int realmGet$deletionStatus();
}
