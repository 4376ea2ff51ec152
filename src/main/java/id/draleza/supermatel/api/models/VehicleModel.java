/*
 * Plain data holder for one vehicle as the API describes it. It has a getter and a setter for
 * every field except penghapusan, which has both as a list. It does no checks or conversion: dates
 * stay strings, and numbers keep Java defaults of 0, 0.0 or false when they are missing.
 */
package id.draleza.supermatel.api.models;

import java.util.ArrayList;

public class VehicleModel {

    /**
     * Dates such as addedOn and updatedOn are stored as received, with no parsing or format check
     * here.
     */
    public String nopol, model, company, addedOn, cabang, namaPenghutang, nomorRangka,
            nomorMesin, updatedOn, warna;
    /**
     * Stored as a double, so it is subject to floating-point rounding.
     */
    public double sisaHutang;
    /**
     * Both default to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    public int year, deletionStatus;
    public boolean addedByUser;
    /**
     * Starts empty, so getPenghapusan is non-null unless setPenghapusan is given null.
     */
    public ArrayList<InfoPenghapusan> penghapusan = new ArrayList<>();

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

    /**
     * Returns the list itself, so changes made by a caller show up in this model.
     */
    public ArrayList<InfoPenghapusan> getPenghapusan() {
        return penghapusan;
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

    public void setPenghapusan(ArrayList<InfoPenghapusan> penghapusan) {
        this.penghapusan = penghapusan;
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
