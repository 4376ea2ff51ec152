/*
 * Realm-backed record of a vehicle, keyed by its plate number (nopol). toRealm creates one row
 * from a Vehicle, copying every field, through a default Realm instance that it opens and closes
 * itself; toRealms repeats this for each item in a list. Every public getter and setter goes
 * through a realmGet$ or realmSet$ method, and on this class those methods just read or write the
 * field.
 */
package id.draleza.supermatel.db.models;

import id.draleza.supermatel.models.Vehicle;

import app.db.proxy.Realm;
import app.db.proxy.internal.ManagedProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class DeletedVehicle extends RealmObject {

    /**
     * Primary key: it is set once, when toRealm passes it to createObject, and not through
     * setNopol.
     */
    @PrimaryKey
    public String nopol;
    public String model;
    /**
     * Free-text columns copied as-is from the Vehicle, with dates kept as strings.
     */
    public String company, nomorMesin, nomorRangka, addedOn, cabang, namaPenghutang, updatedOn,
            warna;
    /**
     * Default to 0 on an unmanaged instance, and toRealm overwrites them from the Vehicle.
     */
    public int deletionStatus, year;
    public double sisaHutang;
    public boolean addedByUser;

    /**
     * On a plain instance the check fails and the constructor does nothing beyond the defaults.
     */
    public DeletedVehicle() {
        // A managed proxy instance attaches its Realm context here.
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Opens the default Realm, which is configured by SupermatelApplication, and creates a row
     * keyed by vehicle.getNopol(). It copies the other 13 fields one by one, then closes that
     * Realm instance before returning the object. A null vehicle throws NullPointerException at
     * the first getter.
     */
    public static DeletedVehicle toRealm(Vehicle vehicle) {
        Realm realm = Realm.getDefaultInstance();
        // The key must be given here because createObject fixes the primary key at creation.
        DeletedVehicle realmObject = realm.createObject(DeletedVehicle.class, vehicle.getNopol());
        realmObject.setModel(vehicle.getModel());
        realmObject.setCompany(vehicle.getCompany());
        realmObject.setSisaHutang(vehicle.getSisaHutang());
        realmObject.setAddedByUser(vehicle.isAddedByUser());
        realmObject.setAddedOn(vehicle.getAddedOn());
        realmObject.setDeletionStatus(vehicle.getDeletionStatus());
        realmObject.setUpdatedOn(vehicle.getUpdatedOn());
        realmObject.setCabang(vehicle.getCabang());
        realmObject.setNamaPenghutang(vehicle.getNamaPenghutang());
        realmObject.setYear(vehicle.getYear());
        realmObject.setNomorRangka(vehicle.getNomorRangka());
        realmObject.setNomorMesin(vehicle.getNomorMesin());
        realmObject.setWarna(vehicle.getWarna());
        realm.close();
        return realmObject;
    }

    /**
     * Keeps input order and calls toRealm once per vehicle, so each item opens and closes its own
     * Realm instance. An empty list gives an empty list, and a null list throws
     * NullPointerException.
     */
    public static List<DeletedVehicle> toRealms(List<Vehicle> vehicles) {
        List<DeletedVehicle> data = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            data.add(toRealm(vehicle));
        }
        return data;
    }

    /**
     * Each public accessor delegates to its realmGet$ or realmSet$ counterpart, so a subclass that
     * overrides those pairs changes every read and write path.
     */
    public String getAddedOn() {
        return realmGet$addedOn();
    }

    public String getCabang() {
        return realmGet$cabang();
    }

    public String getCompany() {
        return realmGet$company();
    }

    public int getDeletionStatus() {
        return realmGet$deletionStatus();
    }

    public String getModel() {
        return realmGet$model();
    }

    public String getNamaPenghutang() {
        return realmGet$namaPenghutang();
    }

    public String getNomorMesin() {
        return realmGet$nomorMesin();
    }

    public String getNomorRangka() {
        return realmGet$nomorRangka();
    }

    /**
     * Returns the primary key that createObject assigned in toRealm.
     */
    public String getNopol() {
        return realmGet$nopol();
    }

    public double getSisaHutang() {
        return realmGet$sisaHutang();
    }

    public String getUpdatedOn() {
        return realmGet$updatedOn();
    }

    public boolean isAddedByUser() {
        return realmGet$addedByUser();
    }

    public void setAddedByUser(boolean addedByUser) {
        realmSet$addedByUser(addedByUser);
    }

    public void setAddedOn(String addedOn) {
        realmSet$addedOn(addedOn);
    }

    public void setCabang(String cabang) {
        realmSet$cabang(cabang);
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public void setDeletionStatus(int deletionStatus) {
        realmSet$deletionStatus(deletionStatus);
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public void setNamaPenghutang(String namaPenghutang) {
        realmSet$namaPenghutang(namaPenghutang);
    }

    public void setNomorMesin(String nomorMesin) {
        realmSet$nomorMesin(nomorMesin);
    }

    public void setNomorRangka(String nomorRangka) {
        realmSet$nomorRangka(nomorRangka);
    }

    public void setNopol(String nopol) {
        realmSet$nopol(nopol);
    }

    public void setSisaHutang(double sisaHutang) {
        realmSet$sisaHutang(sisaHutang);
    }

    public void setUpdatedOn(String updatedOn) {
        realmSet$updatedOn(updatedOn);
    }

    public String getWarna() {
        return realmGet$warna();
    }

    public void setWarna(String warna) {
        realmSet$warna(warna);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    /**
     * Field-level accessors: on this class they read the stored field directly.
     */
    public String realmGet$nopol() {
        return nopol;
    }

    public String realmGet$model() {
        return model;
    }

    public String realmGet$company() {
        return company;
    }

    public double realmGet$sisaHutang() {
        return sisaHutang;
    }

    public String realmGet$cabang() {
        return cabang;
    }

    public String realmGet$namaPenghutang() {
        return namaPenghutang;
    }

    public int realmGet$year() {
        return year;
    }

    public String realmGet$nomorRangka() {
        return nomorRangka;
    }

    public String realmGet$nomorMesin() {
        return nomorMesin;
    }

    public String realmGet$warna() {
        return warna;
    }

    public String realmGet$addedOn() {
        return addedOn;
    }

    public String realmGet$updatedOn() {
        return updatedOn;
    }

    public boolean realmGet$addedByUser() {
        return addedByUser;
    }

    public int realmGet$deletionStatus() {
        return deletionStatus;
    }

    /**
     * Field-level mutators: on this class they assign the field directly, with no validation.
     */
    public void realmSet$nopol(String nopol) {
        this.nopol = nopol;
    }

    public void realmSet$model(String model) {
        this.model = model;
    }

    public void realmSet$company(String company) {
        this.company = company;
    }

    public void realmSet$sisaHutang(double sisaHutang) {
        this.sisaHutang = sisaHutang;
    }

    public void realmSet$cabang(String cabang) {
        this.cabang = cabang;
    }

    public void realmSet$namaPenghutang(String namaPenghutang) {
        this.namaPenghutang = namaPenghutang;
    }

    public void realmSet$year(int year) {
        this.year = year;
    }

    public void realmSet$nomorRangka(String nomorRangka) {
        this.nomorRangka = nomorRangka;
    }

    public void realmSet$nomorMesin(String nomorMesin) {
        this.nomorMesin = nomorMesin;
    }

    public void realmSet$warna(String warna) {
        this.warna = warna;
    }

    public void realmSet$addedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void realmSet$updatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void realmSet$addedByUser(boolean addedByUser) {
        this.addedByUser = addedByUser;
    }

    public void realmSet$deletionStatus(int deletionStatus) {
        this.deletionStatus = deletionStatus;
    }
}
