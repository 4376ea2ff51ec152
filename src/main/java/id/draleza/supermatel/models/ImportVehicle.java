/*
 * Mutable, serializable vehicle record whose constructor stores every argument unchanged, with no
 * trimming or case change. It also fixes two values the caller cannot pass: addedByUser is true
 * and deletionStatus is 3. warna, addedOn and updatedOn start null and are filled only through
 * their setters. All fields are public, so they can also be assigned directly.
 */
package id.draleza.supermatel.models;

import java.io.Serializable;

public class ImportVehicle implements Serializable {

    public String nopol;
    public String model;
    public String company;
    public double sisaHutang;
    public String cabang;
    public String namaPenghutang;
    public int year;
    public String nomorRangka;
    public String nomorMesin;
    /**
     * warna is not a constructor argument, so it stays null until setWarna is called.
     */
    public String warna;
    public int deletionStatus;
    /**
     * Set to true by the constructor and changeable afterwards through setAddedByUser.
     */
    public boolean addedByUser;
    public String keterangan;
    /**
     * addedOn and updatedOn are likewise left null by the constructor.
     */
    public String addedOn;
    public String updatedOn;

    /**
     * Unlike ImmutableVehicle, null strings are accepted and stored as given. Callers that need
     * upper-case or trimmed values must normalise them before passing them in.
     */
    public ImportVehicle(String nopol, String model, String company, String cabang, String nomorRangka, String nomorMesin, String namaPenghutang, int year, double sisaHutang, String keterangan) {
        this.nopol = nopol;
        this.model = model;
        this.company = company;
        this.sisaHutang = sisaHutang;
        this.cabang = cabang;
        this.namaPenghutang = namaPenghutang;
        this.year = year;
        this.nomorRangka = nomorRangka;
        this.nomorMesin = nomorMesin;
        this.addedByUser = true;
        // Fixed starting value for every new instance; only setDeletionStatus or a direct
        // assignment to the public field changes it.
        this.deletionStatus = 3;
        this.keterangan = keterangan;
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
