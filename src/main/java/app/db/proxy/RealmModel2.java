package app.db.proxy;

/**
 * Read accessors for the fourteen Vehicle columns, in schema order. DeletedVehicle has the same
 * columns.
 */
public interface RealmModel2 {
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
