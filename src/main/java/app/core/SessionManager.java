package app.core;

import android.content.Context;

import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import app.db.proxy.RealmResults;

import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.db.models.User;
import id.draleza.supermatel.db.models.Vehicle;

/**
 * The session: the logged-in user and the user's own data in the Realm store, and the flag that
 * new data is being prepared.
 */
public class SessionManager {

    private static SessionManager instance;

    /**
     * Set while a sync is running; searches and counts then ask the user to wait.
     */
    private volatile boolean syncing;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Stores the user the server sent in place of any stored one.
     */
    public static void saveUser(id.draleza.supermatel.models.User user) {
        final User stored = new User();
        stored.setId(user.getId());
        stored.setUsername(user.getUsername());
        stored.setNama(user.getNama());
        stored.setToken(user.getToken());
        stored.setPaket(user.getPaket());
        stored.setExpiredDate(user.getExpiredDate());
        stored.setTelepon(user.getTelepon());
        stored.setTopupDate(user.getTopupDate());
        stored.setRegistrationDate(user.getRegistrationDate());
        stored.setLoggedIn(user.isLoggedIn());
        stored.setPernahLogin(user.isPernahLogin());
        stored.setActive(user.isActive());

        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.where(User.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(stored);
        });
    }

    /**
     * The user's own vehicle with this nopol, or null.
     */
    public static Vehicle findByNopol(String nopol) {
        return Realm.getDefaultInstance().where(Vehicle.class).equalTo("nopol", nopol).findFirst();
    }

    public static RealmResults<TeamMember> getTeamMembers() {
        return Realm.getDefaultInstance().where(TeamMember.class).findAll();
    }

    /**
     * null when nobody is logged in.
     */
    public User getUser() {
        return Realm.getDefaultInstance().where(User.class).findFirst();
    }

    /**
     * The token the server gave the stored user, or null.
     */
    public String getToken2() {
        User user = getUser();
        return user == null ? null : user.getToken();
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public void clearUser() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(User.class).findAll().deleteAllFromRealm());
    }

    /**
     * Deletes the vehicles the user added, imported, synced or deleted, and the team list.
     */
    public void clearLocalData(Context context) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.where(Vehicle.class).findAll().deleteAllFromRealm();
            realm.where(DeletedVehicle.class).findAll().deleteAllFromRealm();
            realm.where(TeamMember.class).findAll().deleteAllFromRealm();
        });
        VehicleDatabase.getInstance(context).clearVehicles();
        VehicleDatabase2.getInstance(context).deleteAllImported();
    }
}
