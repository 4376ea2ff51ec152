/*
 * Realm-backed contact entry for a team member with a name, phone and BBM pin. Its public getters
 * and setters go through realmGet$ and realmSet$ methods, which on this class read and write the
 * fields directly.
 */
package id.draleza.supermatel.db.models;

import app.db.proxy.internal.ManagedProxy;
import io.realm.RealmObject;

public class TeamMember extends RealmObject {

    public String bbmPin, nama, telepon;

    /**
     * On a plain instance the check fails and nothing else happens.
     */
    public TeamMember() {
        // A managed proxy instance attaches its Realm context here.
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).realm$injectObjectContext();
        }
    }

    public String getBbmPin() {
        return realmGet$bbmPin();
    }

    public String getNama() {
        return realmGet$nama();
    }

    public String getTelepon() {
        return realmGet$telepon();
    }

    public void setBbmPin(String bbmPin) {
        realmSet$bbmPin(bbmPin);
    }

    public void setNama(String nama) {
        realmSet$nama(nama);
    }

    public void setTelepon(String telepon) {
        realmSet$telepon(telepon);
    }

    /**
     * Field-level accessors behind the public getters; here they just return the field.
     */
    public String realmGet$bbmPin() {
        return bbmPin;
    }

    public String realmGet$nama() {
        return nama;
    }

    public String realmGet$telepon() {
        return telepon;
    }

    /**
     * Field-level mutators behind the public setters; here they assign the field with no
     * validation.
     */
    public void realmSet$bbmPin(String bbmPin) {
        this.bbmPin = bbmPin;
    }

    public void realmSet$nama(String nama) {
        this.nama = nama;
    }

    public void realmSet$telepon(String telepon) {
        this.telepon = telepon;
    }
}
