/*
 * Plain serializable vehicle record used outside the database layer, with Gson mapping the JSON
 * key leasing onto company. fromRealm and fromRealms build detached copies from the persisted
 * Vehicle, and that class's toRealm and toUnmanagedRealm convert back. keterangan has no
 * counterpart there, so it is lost in either direction. getSearchKey derives a lookup string from
 * nopol.
 */
package id.draleza.supermatel.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vehicle implements Serializable {

    public String nopol;
    public String model;
    /**
     * Gson uses leasing as the JSON name of this field, while the Java name and the persisted
     * class's field stay company.
     */
    @SerializedName("leasing")
    public String company;
    public double sisaHutang;
    public String cabang;
    public String namaPenghutang;
    public int year;
    public boolean addedByUser;
    public String nomorRangka;
    public String nomorMesin;
    public String warna;
    public int deletionStatus;
    /**
     * Set by the eleven-argument constructor or setKeterangan; fromRealm leaves it null because
     * the persisted record has no such column.
     */
    public String keterangan;
    public String addedOn;
    public String updatedOn;

    /**
     * No-argument constructor used by fromRealm; every field starts at its Java default.
     */
    public Vehicle() {
    }

    /**
     * Stores arguments as given, with no trimming or case change. warna, addedOn and updatedOn are
     * left null.
     */
    public Vehicle(String nopol, String model, String company, String cabang, String nomorRangka, String nomorMesin, String namaPenghutang, int year, double sisaHutang, String keterangan, int deletionStatus) {
        this.nopol = nopol;
        this.model = model;
        this.company = company;
        this.sisaHutang = sisaHutang;
        this.cabang = cabang;
        this.namaPenghutang = namaPenghutang;
        this.year = year;
        this.nomorRangka = nomorRangka;
        this.nomorMesin = nomorMesin;
        // Fixed to true for every instance made by this constructor, while the no-argument
        // constructor leaves it false.
        this.addedByUser = true;
        this.deletionStatus = deletionStatus;
        this.keterangan = keterangan;
    }

    /**
     * Detached copy of a database row. keterangan is not copied and stays null.
     */
    public static Vehicle fromRealm(id.draleza.supermatel.db.models.Vehicle vehicle) {
        // Fields are read through the persisted class's getters, which go through its realmGet$
        // accessors; vehicle must be non-null.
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
     * Maps each element through fromRealm in order, and an empty list yields an empty list.
     */
    public static List<Vehicle> fromRealms(List<id.draleza.supermatel.db.models.Vehicle> vehicles) {
        List<Vehicle> vehicleList = new ArrayList<>();
        for (id.draleza.supermatel.db.models.Vehicle item: vehicles) {
            vehicleList.add(Vehicle.fromRealm(item));
        }

        return vehicleList;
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

    public String getKeterangan() {
        return keterangan;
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

    /**
     * Strips only space characters from nopol, so "B 1234 CD" becomes "B1234CD". Tabs and other
     * whitespace remain, letter case is unchanged, and a null nopol throws NullPointerException.
     */
    public String getSearchKey() {
        return nopol.replace(" ", "");
    }

    public double getSisaHutang() {
        return sisaHutang;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getWarna() {
        return warna;
    }

    public int getYear() {
        return year;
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

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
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

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public void setSisaHutang(double sisaHutang) {
        this.sisaHutang = sisaHutang;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
