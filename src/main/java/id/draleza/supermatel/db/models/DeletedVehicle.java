package id.draleza.supermatel.db.models;

import id.draleza.supermatel.models.Vehicle;

import app.db.proxy.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored copy of a vehicle that has been deleted, keyed by plate number.
 */
public class DeletedVehicle extends RealmObject {

    /**
     * Primary key: only one DeletedVehicle may exist per nopol.
     */
    @PrimaryKey
    public String nopol;
    public String model;
    public String company, nomorMesin, nomorRangka, addedOn, cabang, namaPenghutang, updatedOn,
            warna;
    public int deletionStatus, year;
    public double sisaHutang;
    public boolean addedByUser;

    /**
     * Must be called inside an open write transaction on the default instance, because
     * createObject requires one. A nopol that is already stored makes createObject throw instead
     * of overwriting. The object returned is managed, so later setter calls also need a
     * transaction.
     */
    public static DeletedVehicle toRealm(Vehicle vehicle) {
        // The key is passed to createObject, since a primary key cannot be set afterwards with
        // setNopol.
        DeletedVehicle realmObject = Realm.getDefaultInstance().createObject(DeletedVehicle.class, vehicle.getNopol());
        realmObject.setModel(vehicle.getModel());
        realmObject.setCompany(vehicle.getCompany());
        realmObject.setSisaHutang(vehicle.getSisaHutang());
        realmObject.setAddedByUser(vehicle.isAddedByUser());
        realmObject.setAddedOn(vehicle.getAddedOn());
        realmObject.setDeletionStatus(vehicle.getDeletionStatus());
        // updatedOn is filled from the vehicle's addedOn value.
        realmObject.setUpdatedOn(vehicle.getAddedOn());
        realmObject.setCabang(vehicle.getCabang());
        realmObject.setNamaPenghutang(vehicle.getNamaPenghutang());
        realmObject.setYear(vehicle.getYear());
        realmObject.setNomorRangka(vehicle.getNomorRangka());
        realmObject.setNomorMesin(vehicle.getNomorMesin());
        realmObject.setWarna(vehicle.getWarna());
        return realmObject;
    }

    /**
     * Converts vehicles one by one in list order, under the same transaction rule as toRealm. An
     * empty list returns an empty list. If one conversion throws, the objects created before it
     * stay in the open transaction.
     */
    public static List<DeletedVehicle> toRealms(List<Vehicle> vehicles) {
        List<DeletedVehicle> data = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            data.add(toRealm(vehicle));
        }
        return data;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getCabang() {
        return cabang;
    }

    public String getCompany() {
        return company;
    }

    public int getDeletionStatus() {
        return deletionStatus;
    }

    public String getModel() {
        return model;
    }

    public String getNamaPenghutang() {
        return namaPenghutang;
    }

    public String getNomorMesin() {
        return nomorMesin;
    }

    public String getNomorRangka() {
        return nomorRangka;
    }

    public String getNopol() {
        return nopol;
    }

    public double getSisaHutang() {
        return sisaHutang;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public boolean isAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(boolean addedByUser) {
        this.addedByUser = addedByUser;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public void setCabang(String cabang) {
        this.cabang = cabang;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeletionStatus(int deletionStatus) {
        this.deletionStatus = deletionStatus;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNamaPenghutang(String namaPenghutang) {
        this.namaPenghutang = namaPenghutang;
    }

    public void setNomorMesin(String nomorMesin) {
        this.nomorMesin = nomorMesin;
    }

    public void setNomorRangka(String nomorRangka) {
        this.nomorRangka = nomorRangka;
    }

    /**
     * Changing the primary key of a stored object is not allowed, so this only applies to
     * unmanaged instances.
     */
    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public void setSisaHutang(double sisaHutang) {
        this.sisaHutang = sisaHutang;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getWarna() {
        return warna;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
