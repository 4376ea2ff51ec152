package id.draleza.supermatel.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The stored account. The dates are kept as strings in the server's format and are not parsed
 * here.
 */
public class User extends RealmObject {

    /**
     * Primary key: saving another User with the same id targets the same row.
     */
    @PrimaryKey
    public int id;
    public String username, nama, token, paket;
    public String expiredDate, telepon, topupDate, registrationDate;
    /**
     * Booleans default to false, so a fresh User counts as logged out, never logged in before, and
     * inactive.
     */
    public boolean loggedIn, pernahLogin, active;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public User() {
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getPaket() {
        return paket;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getTelepon() {
        return telepon;
    }

    public String getToken() {
        return token;
    }

    public String getTopupDate() {
        return topupDate;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isPernahLogin() {
        return pernahLogin;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * The id is the primary key, so it cannot be changed on a stored object.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPaket(String paket) {
        this.paket = paket;
    }

    public void setPernahLogin(boolean pernahLogin) {
        this.pernahLogin = pernahLogin;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setTelepon(String telepon) {
        this.telepon = telepon;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopupDate(String topupDate) {
        this.topupDate = topupDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
