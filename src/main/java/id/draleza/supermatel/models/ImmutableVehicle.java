/*
 * Holds a vehicle record whose fields are set once in the constructor and cannot be reassigned.
 * The constructor upper-cases and trims nopol, model, company and a non-null cabang, so two inputs
 * that differ only in case or surrounding spaces yield equal strings. The record has no warna,
 * addedOn or updatedOn.
 */
package id.draleza.supermatel.models;

import java.io.Serializable;

public final class ImmutableVehicle implements Serializable {

    public final String nopol;
    public final String model;
    public final String company;
    public final double sisaHutang;
    public final String cabang;
    public final String namaPenghutang;
    public final int year;
    public final boolean addedByUser;
    public final String nomorRangka;
    public final String nomorMesin;
    public final int deletionStatus;
    public final String keterangan;

    /**
     * nopol, model and company must be non-null, or toUpperCase throws NullPointerException;
     * cabang may be null and stays null. For example, nopol " b 1234 cd " becomes "B 1234 CD",
     * keeping its inner spaces. namaPenghutang, nomorRangka and nomorMesin are kept exactly as
     * passed.
     */
    public ImmutableVehicle(String nopol, String model, String company, String cabang, String nomorRangka, String nomorMesin, String namaPenghutang, int year, double sisaHutang, String keterangan, int deletionStatus) {
        this.nopol = nopol.toUpperCase().trim();
        this.model = model.toUpperCase().trim();
        this.company = company.toUpperCase().trim();
        this.sisaHutang = sisaHutang;
        this.cabang = cabang != null ? cabang.toUpperCase().trim() : null;
        this.namaPenghutang = namaPenghutang;
        this.year = year;
        // addedByUser is not a parameter, so every instance reports true.
        this.addedByUser = true;
        this.nomorRangka = nomorRangka;
        this.nomorMesin = nomorMesin;
        this.deletionStatus = deletionStatus;
        this.keterangan = keterangan;
    }

    /**
     * Passes the imported record's fields in constructor order plus the separately supplied
     * keterangan, so the same normalisation and null rules apply to the imported nopol, model and
     * company.
     */
    public static ImmutableVehicle fromImportedVehicle(VehicleImported vehicleImported, String keterangan) {
        return new ImmutableVehicle(
                vehicleImported.getNopol(),
                vehicleImported.getModel(),
                vehicleImported.getCompany(),
                vehicleImported.getCabang(),
                vehicleImported.getNomorRangka(),
                vehicleImported.getNomorMesin(),
                vehicleImported.getNamaPenghutang(),
                vehicleImported.getYear(),
                vehicleImported.getSisaHutang(),
                keterangan,
                vehicleImported.getDeletionStatus()
        );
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

    public int getYear() {
        return year;
    }

    public boolean isAddedByUser() {
        return addedByUser;
    }
}
