/*
 * Serializable user record that Gson can fill, with the JSON key status mapped onto active, plus
 * conversion from the persisted user type and a session-wide premium check. fromRealm copies field
 * by field from id.draleza.supermatel.db.models.User, and fromRealms applies it to each list
 * element in order. isPremium does not look at any instance; it reads the current user held by
 * SessionManager.
 */
package id.draleza.supermatel.models;

import app.core.SessionManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {

    public int id;
    public boolean loggedIn;
    public String nama;
    public String telepon;
    public String username;
    public String token;
    public boolean pernahLogin;
    /**
     * Gson reads and writes this field under the name status rather than active.
     */
    @SerializedName("status")
    public boolean active;
    public String expiredDate;
    public String topupDate;
    public String registrationDate;
    public String paket;

    /**
     * Copies every field except paket, which stays null in the result; user must be non-null
     * because its getters are called unconditionally.
     */
    public static User fromRealm(id.draleza.supermatel.db.models.User user) {
        User result = new User();

        result.setId(user.getId());
        result.setUsername(user.getUsername());
        result.setLoggedIn(user.isLoggedIn());
        result.setToken(user.getToken());
        result.setUsername(user.getUsername());
        result.setActive(user.isActive());
        result.setExpiredDate(user.getExpiredDate());
        result.setNama(user.getNama());
        result.setPernahLogin(user.isPernahLogin());
        result.setRegistrationDate(user.getRegistrationDate());
        result.setTelepon(user.getTelepon());
        result.setTopupDate(user.getTopupDate());

        return result;
    }

    /**
     * Makes one fromRealm call per element in input order. An empty list gives an empty list, and
     * a null element fails inside fromRealm.
     */
    public static List<User> fromRealms(List<id.draleza.supermatel.db.models.User> users) {
        List<User> userList = new ArrayList<>();

        for (id.draleza.supermatel.db.models.User item: users) {
            userList.add(User.fromRealm(item));
        }

        return userList;
    }

    /**
     * Checks the session user, not this instance. It returns false when there is no user or its
     * paket is null, and true only when paket equals "P" ignoring case, so "p" passes while "PR"
     * does not. SessionManager.getInstance().getUser() is called anew for each test, so each step
     * reads whatever user the session holds at that moment.
     */
    public static boolean isPremium() {
        if (SessionManager.getInstance().getUser() == null)
            return false;

        if (SessionManager.getInstance().getUser().getPaket() == null)
            return false;

        if (SessionManager.getInstance().getUser().getPaket().equalsIgnoreCase("P"))
            return true;
        else
            return false;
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
