/*
 * Plain serializable pair that links a free-text note to a vehicle plate (nopol).
 */
package id.draleza.supermatel.db.models;

import java.io.Serializable;

public class Note implements Serializable {

    public String nopol, note;

    /**
     * No-arg constructor leaves both fields null.
     */
    public Note() {
    }

    public String getNopol() {
        return nopol;
    }

    public String getNote() {
        return note;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Sets both fields at once, with no null or empty checks.
     */
    public Note(String nopol, String note) {
        this.nopol = nopol;
        this.note = note;
    }

}
