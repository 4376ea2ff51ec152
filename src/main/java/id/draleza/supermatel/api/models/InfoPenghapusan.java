/*
 * Holds one deletion record for a vehicle: its plate, a date kept as a plain string, and a reason.
 */
package id.draleza.supermatel.api.models;

import java.io.Serializable;

public class InfoPenghapusan implements Serializable {

    public String nopol, date, alasan;

    public InfoPenghapusan(String nopol, String date, String alasan) {
        this.nopol = nopol;
        this.date = date;
        this.alasan = alasan;
    }

}
