/*
 * Serializable holder for the nama, telepon and bbmPin strings, with plain getters and setters
 * that do no checking; a new instance has all three null because no constructor sets them.
 */
package id.draleza.supermatel.models;

import java.io.Serializable;

public class TeamMember implements Serializable {

    public String nama;
    public String telepon;
    public String bbmPin;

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
