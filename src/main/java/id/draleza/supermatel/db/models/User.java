/*
 * Realm-backed account record keyed by an integer id. It holds the profile text, an auth token,
 * package and date strings, and three status flags. As in the other Realm models, every public
 * getter and setter forwards to a realmGet$ or realmSet$ method that on this class reads or writes
 * the field directly. No method checks or converts a value.
 */
package id.draleza.supermatel.db.models;

import app.db.proxy.internal.ManagedProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    /**
     * Primary key: it identifies the row, so setId on a stored object changes the key itself.
     */
    @PrimaryKey
    public int id;
    /**
     * The token is kept as a plain string column alongside the profile fields.
     */
    public String username, nama, token, paket;
    /**
     * All four dates are strings, with no parsing or format check here.
     */
    public String expiredDate, telepon, topupDate, registrationDate;
    /**
     * All three default to false on a new instance until they are set.
     */
    public boolean loggedIn, pernahLogin, active;

    /**
     * On a plain instance the check fails and the constructor does nothing else.
     */
    public User() {
        // A managed proxy instance attaches its Realm context here.
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).realm$injectObjectContext();
        }
    }

    public String getExpiredDate() {
        return realmGet$expiredDate();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getNama() {
        return realmGet$nama();
    }

    public String getPaket() {
        return realmGet$paket();
    }

    public String getRegistrationDate() {
        return realmGet$registrationDate();
    }

    public String getTelepon() {
        return realmGet$telepon();
    }

    public String getToken() {
        return realmGet$token();
    }

    public String getTopupDate() {
        return realmGet$topupDate();
    }

    public String getUsername() {
        return realmGet$username();
    }

    /**
     * Returns the stored flag as-is; nothing here compares expiredDate with the current date.
     */
    public boolean isActive() {
        return realmGet$active();
    }

    /**
     * Reports only the stored loggedIn flag, which is separate from pernahLogin and active.
     */
    public boolean isLoggedIn() {
        return realmGet$loggedIn();
    }

    public boolean isPernahLogin() {
        return realmGet$pernahLogin();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setExpiredDate(String expiredDate) {
        realmSet$expiredDate(expiredDate);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLoggedIn(boolean loggedIn) {
        realmSet$loggedIn(loggedIn);
    }

    public void setNama(String nama) {
        realmSet$nama(nama);
    }

    public void setPaket(String paket) {
        realmSet$paket(paket);
    }

    public void setPernahLogin(boolean pernahLogin) {
        realmSet$pernahLogin(pernahLogin);
    }

    public void setRegistrationDate(String registrationDate) {
        realmSet$registrationDate(registrationDate);
    }

    public void setTelepon(String telepon) {
        realmSet$telepon(telepon);
    }

    /**
     * Stores the token as given, including null, with no format check.
     */
    public void setToken(String token) {
        realmSet$token(token);
    }

    public void setTopupDate(String topupDate) {
        realmSet$topupDate(topupDate);
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    /**
     * Field-level accessors behind the public getters; here they return the field as stored.
     */
    public int realmGet$id() {
        return id;
    }

    public boolean realmGet$loggedIn() {
        return loggedIn;
    }

    public String realmGet$token() {
        return token;
    }

    public boolean realmGet$active() {
        return active;
    }

    public String realmGet$username() {
        return username;
    }

    public String realmGet$telepon() {
        return telepon;
    }

    public String realmGet$nama() {
        return nama;
    }

    public String realmGet$expiredDate() {
        return expiredDate;
    }

    public String realmGet$registrationDate() {
        return registrationDate;
    }

    public String realmGet$topupDate() {
        return topupDate;
    }

    public String realmGet$paket() {
        return paket;
    }

    public boolean realmGet$pernahLogin() {
        return pernahLogin;
    }

    /**
     * Field-level mutators behind the public setters; here they assign the field with no
     * validation, and that includes the primary key id.
     */
    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$loggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }

    public void realmSet$active(boolean active) {
        this.active = active;
    }

    public void realmSet$username(String username) {
        this.username = username;
    }

    public void realmSet$telepon(String telepon) {
        this.telepon = telepon;
    }

    public void realmSet$nama(String nama) {
        this.nama = nama;
    }

    public void realmSet$expiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void realmSet$registrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void realmSet$topupDate(String topupDate) {
        this.topupDate = topupDate;
    }

    public void realmSet$paket(String paket) {
        this.paket = paket;
    }

    public void realmSet$pernahLogin(boolean pernahLogin) {
        this.pernahLogin = pernahLogin;
    }
}
