package id.draleza.supermatel.db.models;

import io.realm.RealmObject;

/**
 * A stored team contact. It has no primary key, so identical entries can be saved more than once.
 */
public class TeamMember extends RealmObject {

    public String bbmPin, nama, telepon;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public TeamMember() {
    }

    public String getBbmPin() {
        return bbmPin;
    }

    public String getNama() {
        return nama;
    }

    public String getTelepon() {
        return telepon;
    }

    public void setBbmPin(String bbmPin) {
        this.bbmPin = bbmPin;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setTelepon(String telepon) {
        this.telepon = telepon;
    }
}
