/*
 * Maps vehicle records between the plain id.draleza.supermatel.models.Vehicle and ImmutableVehicle
 * types and this persisted form, whose primary key is nopol. toRealm creates a row in the default
 * Realm keyed by the source's nopol and then fills the other columns. toUnmanagedRealm and
 * toUnmanagedRealmImmutable build instances with the plain constructor and store nothing. Every
 * public getter and setter goes through the realmGet$ and realmSet$ accessors rather than touching
 * fields, and in this class those accessors read and write the fields directly. keterangan from
 * either source type has no column here and never reaches this class.
 */
package id.draleza.supermatel.db.models;

import app.db.proxy.Realm;
import io.realm.RealmObject;
import io.realm.id_draleza_supermatel_db_models_VehicleRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import app.db.proxy.internal.ManagedProxy;

import id.draleza.supermatel.models.ImmutableVehicle;

import java.util.ArrayList;
import java.util.List;

public class Vehicle extends RealmObject implements id_draleza_supermatel_db_models_VehicleRealmProxyInterface {

    /**
     * toRealm supplies this value to createObject rather than through setNopol, while the
     * unmanaged builders set it with setNopol like any other column.
     */
    @PrimaryKey
    public String nopol;

    public String model;
    public String company;
    /**
     * Copied unchanged from the source's sisaHutang by all three builders.
     */
    public double sisaHutang;
    public String cabang;
    public String namaPenghutang;
    public int year;
    public boolean addedByUser;
    public String nomorRangka;
    public String nomorMesin;
    public String warna;
    /**
     * addedOn and updatedOn are free-form strings copied as given, and toUnmanagedRealmImmutable
     * leaves both null because ImmutableVehicle carries neither.
     */
    public String addedOn;
    public String updatedOn;
    /**
     * Copied from the source by every builder; this class interprets none of its values.
     */
    public int deletionStatus;

    public Vehicle() {
        // A managed proxy instance attaches its Realm context here.
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Opens the default Realm, creates a row whose primary key is vehicle.getNopol(), then copies
     * the other columns through the setters, so each write lands in realmSet$ on the created
     * object. The Realm is closed before the object is returned, and vehicle must be non-null
     * because its getters are called unconditionally.
     */
    public static Vehicle toRealm(id.draleza.supermatel.models.Vehicle vehicle) {
        Vehicle result;

        Realm realm = Realm.getDefaultInstance();

        // The key is fixed at creation, which is why setNopol is not called below.
        result = realm.createObject(Vehicle.class, vehicle.getNopol());

        result.setModel(vehicle.getModel());
        result.setCompany(vehicle.getCompany());
        result.setSisaHutang(vehicle.getSisaHutang());
        result.setAddedByUser(vehicle.isAddedByUser());
        result.setAddedOn(vehicle.getAddedOn());
        result.setDeletionStatus(vehicle.getDeletionStatus());
        // keterangan has no column here and is dropped.
        result.setUpdatedOn(vehicle.getUpdatedOn());
        result.setCabang(vehicle.getCabang());
        result.setNamaPenghutang(vehicle.getNamaPenghutang());
        result.setYear(vehicle.getYear());
        result.setNomorRangka(vehicle.getNomorRangka());
        result.setNomorMesin(vehicle.getNomorMesin());
        result.setWarna(vehicle.getWarna());
        result.setDeletionStatus(vehicle.getDeletionStatus());
        realm.close();

        return result;
    }

    /**
     * Calls toRealm once per element, so each element opens and closes the default Realm on its
     * own. Result order matches input order, and an empty list yields an empty list.
     */
    public static List<Vehicle> toRealms(List<id.draleza.supermatel.models.Vehicle> vehicles) {
        List<Vehicle> vehicleList = new ArrayList<>();

        for (id.draleza.supermatel.models.Vehicle item: vehicles) {
            vehicleList.add(Vehicle.toRealm(item));
        }

        return vehicleList;
    }

    /**
     * Builds a detached copy that is not stored.
     */
    public static Vehicle toUnmanagedRealm(id.draleza.supermatel.models.Vehicle vehicle) {

        // Unlike toRealm, nopol is set with setNopol because no primary key is supplied at
        // creation; the other columns are copied the same way.
        Vehicle result = new Vehicle();

        result.setNopol(vehicle.getNopol());
        result.setModel(vehicle.getModel());
        result.setCompany(vehicle.getCompany());
        result.setSisaHutang(vehicle.getSisaHutang());
        result.setAddedByUser(vehicle.isAddedByUser());
        result.setAddedOn(vehicle.getAddedOn());
        result.setDeletionStatus(vehicle.getDeletionStatus());
        result.setUpdatedOn(vehicle.getUpdatedOn());
        result.setCabang(vehicle.getCabang());
        result.setNamaPenghutang(vehicle.getNamaPenghutang());
        result.setYear(vehicle.getYear());
        result.setNomorRangka(vehicle.getNomorRangka());
        result.setNomorMesin(vehicle.getNomorMesin());
        result.setWarna(vehicle.getWarna());
        result.setDeletionStatus(vehicle.getDeletionStatus());

        return result;
    }

    /**
     * Builds an unstored instance from an ImmutableVehicle. Only the columns ImmutableVehicle
     * exposes are copied, so addedOn, updatedOn and warna keep their Java default of null.
     * addedByUser is taken from the source, which the ImmutableVehicle constructor always sets to
     * true.
     */
    public static Vehicle toUnmanagedRealmImmutable(ImmutableVehicle vehicle) {

        Vehicle result = new Vehicle();

        result.setNopol(vehicle.getNopol());
        result.setModel(vehicle.getModel());
        result.setCompany(vehicle.getCompany());
        result.setSisaHutang(vehicle.getSisaHutang());
        result.setAddedByUser(vehicle.isAddedByUser());
        result.setDeletionStatus(vehicle.getDeletionStatus());
        result.setCabang(vehicle.getCabang());
        result.setNamaPenghutang(vehicle.getNamaPenghutang());
        result.setYear(vehicle.getYear());
        result.setNomorRangka(vehicle.getNomorRangka());
        result.setNomorMesin(vehicle.getNomorMesin());
        result.setDeletionStatus(vehicle.getDeletionStatus());

        return result;
    }
    
    /**
     * None of the getters and setters below touches a field directly; each delegates to the
     * matching realmGet$ or realmSet$ method. Overriding one of those therefore changes what both
     * the public accessor and the builders above see.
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

    public String getNopol() {
        return realmGet$nopol();
    }

    public double getSisaHutang() {
        return realmGet$sisaHutang();
    }

    public String getUpdatedOn() {
        return realmGet$updatedOn();
    }

    public String getWarna() {
        return realmGet$warna();
    }

    public int getYear() {
        return realmGet$year();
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

    public void setWarna(String warna) {
        realmSet$warna(warna);
    }

    public void setYear(int year) {
        realmSet$year(year);
    }
    

    /**
     * Field-backed implementations of the proxy interface's getters; in this class each returns
     * its field as is.
     */
    @Override
    public boolean realmGet$addedByUser() {
        return addedByUser;
    }

    @Override
    public String realmGet$addedOn() {
        return addedOn;
    }

    @Override
    public String realmGet$cabang() {
        return cabang;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public int realmGet$deletionStatus() {
        return deletionStatus;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public String realmGet$namaPenghutang() {
        return namaPenghutang;
    }

    @Override
    public String realmGet$nomorMesin() {
        return nomorMesin;
    }

    @Override
    public String realmGet$nomorRangka() {
        return nomorRangka;
    }

    @Override
    public String realmGet$nopol() {
        return nopol;
    }

    @Override
    public double realmGet$sisaHutang() {
        return sisaHutang;
    }

    @Override
    public String realmGet$updatedOn() {
        return updatedOn;
    }

    @Override
    public String realmGet$warna() {
        return warna;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    /**
     * Field-backed setters matching the getters above; each assigns its field with no validation
     * or normalisation, so null strings are stored as null.
     */
    public void realmSet$addedByUser(boolean addedByUser) {
        this.addedByUser = addedByUser;
    }

    public void realmSet$addedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void realmSet$cabang(String cabang) {
        this.cabang = cabang;
    }

    public void realmSet$company(String company) {
        this.company = company;
    }

    public void realmSet$deletionStatus(int deletionStatus) {
        this.deletionStatus = deletionStatus;
    }

    public void realmSet$model(String model) {
        this.model = model;
    }

    public void realmSet$namaPenghutang(String namaPenghutang) {
        this.namaPenghutang = namaPenghutang;
    }

    public void realmSet$nomorMesin(String nomorMesin) {
        this.nomorMesin = nomorMesin;
    }

    public void realmSet$nomorRangka(String nomorRangka) {
        this.nomorRangka = nomorRangka;
    }

    public void realmSet$nopol(String nopol) {
        this.nopol = nopol;
    }

    public void realmSet$sisaHutang(double sisaHutang) {
        this.sisaHutang = sisaHutang;
    }

    public void realmSet$updatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void realmSet$warna(String warna) {
        this.warna = warna;
    }

    public void realmSet$year(int year) {
        this.year = year;
    }
}
