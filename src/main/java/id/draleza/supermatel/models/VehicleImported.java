/*
 * Copies a Vehicle's fields into a new object and keeps the name of the import file beside them.
 */
package id.draleza.supermatel.models;

/**
 * A vehicle from the import table with the file it was imported from.
 */
public class VehicleImported extends Vehicle {

    public String file;

    /**
     * The copy is field by field, so any Vehicle field left out of this list keeps its default.
     * Object fields point to the same instances as the source.
     */
    public VehicleImported(Vehicle vehicle, String file) {
        this.nopol = vehicle.nopol;
        this.model = vehicle.model;
        this.company = vehicle.company;
        this.sisaHutang = vehicle.sisaHutang;
        this.cabang = vehicle.cabang;
        this.namaPenghutang = vehicle.namaPenghutang;
        this.year = vehicle.year;
        this.addedByUser = vehicle.addedByUser;
        this.nomorRangka = vehicle.nomorRangka;
        this.nomorMesin = vehicle.nomorMesin;
        this.warna = vehicle.warna;
        this.deletionStatus = vehicle.deletionStatus;
        this.keterangan = vehicle.keterangan;
        this.addedOn = vehicle.addedOn;
        this.updatedOn = vehicle.updatedOn;
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
