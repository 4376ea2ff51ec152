/*
 * Read accessors for the twelve persisted User columns, one per schema property. UserRealmProxy
 * implements them by reading its row.
 */
package app.db.proxy;

public interface UserRealmGetters {
    int realmGet$id();
    boolean realmGet$loggedIn();
    String realmGet$token();
    boolean realmGet$active();
    String realmGet$username();
    String realmGet$telepon();
    String realmGet$nama();
    String realmGet$expiredDate();
    String realmGet$registrationDate();
    String realmGet$topupDate();
    String realmGet$paket();
    boolean realmGet$pernahLogin();
}
