/*
 * Checks two session-wide operations of SessionManager against real stores under Robolectric:
 * saving and clearing the logged-in user, and wiping all local data. Before each test, both store
 * singletons are reset and the syncing flag is cleared.
 */
package app.core;

import android.content.Context;

import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import app.support.AppUtils;
import app.support.LoginRedirector;

import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.User;
import id.draleza.supermatel.models.Vehicle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        // Nulling the singletons makes getInstance build new store instances for this test.
        VehicleDatabase.instance = null;
        VehicleDatabase2.instance = null;
        // A sync flag left set would make searches and counts answer empty, as VehicleStoresTest
        // shows.
        SessionManager.getInstance().setSyncing(false);
    }

    /**
     * Builds an account that is active and logged in, with paket "P" and an expiry far ahead. The
     * second such user saved below passes User.isPremium.
     */
    private static User apiUser(int id, String token) {
        User user = new User();
        user.setId(id);
        user.setUsername("user" + id);
        user.setToken(token);
        user.setPaket("P");
        user.setActive(true);
        user.setLoggedIn(true);
        user.setExpiredDate("2999-12-31");
        return user;
    }

    @Test
    public void theLoggedInUserIsStoredInPlaceOfTheLastOneAndCleared() {
        SessionManager.saveUser(apiUser(7, "t-7"));
        // Saving user 8 after user 7 must leave only user 8, so the Realm count below is 1, not 2.
        SessionManager.saveUser(apiUser(8, "t-8"));

        SessionManager session = SessionManager.getInstance();
        assertEquals(8, session.getUser().getId());
        assertEquals("user8", session.getUser().getUsername());
        assertTrue(session.getUser().isLoggedIn());
        assertEquals("t-8", session.getToken2());
        assertTrue(User.isPremium());
        assertEquals(1, Realm.getDefaultInstance().where(id.draleza.supermatel.db.models.User.class).findAll().size());

        // After clearUser, both the user and its token read null.
        session.clearUser();
        assertNull(session.getUser());
        assertNull(session.getToken2());
    }

    @Test
    public void clearingLocalDataEmptiesEveryVehicleStoreAndTheTeam() {
        Vehicle own = new Vehicle("U55AB", "XENIA", "ADIRA", null, null, null, null, 2019, 0, null, 0);
        TeamMember member = new TeamMember();
        member.setNama("Joko");
        // The own vehicle and a team member go into Realm in one transaction, and the same vehicle
        // also goes into the SQLite store. This way every store that clearLocalData touches holds
        // data.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            id.draleza.supermatel.db.models.Vehicle.toRealm(own);
            realm.insert(member);
        });
        VehicleDatabase.getInstance(context).insertVehicle(own);
        VehicleDatabase2.getInstance(context).insertImported(Arrays.asList(
                new ImmutableVehicle("U56", "JAZZ", "BCA", null, null, null, null, 0, 0, null, 3)), "a.xls");
        LoginRedirector.setLastSyncTime(context, "2024-02-10 09:30:00");
        LoginRedirector.setDataSynced(context, true);
        // Precondition: the vehicle is found before clearing, so the null afterwards shows the
        // clear removed it.
        assertNotNull(SessionManager.findByNopol("U55AB"));

        SessionManager.getInstance().clearLocalData(context);
        assertNull(SessionManager.findByNopol("U55AB"));
        assertTrue(SessionManager.getTeamMembers().isEmpty());
        assertEquals(0, VehicleDatabase.getInstance(context).countVehicles());
        assertEquals(0, VehicleDatabase2.getInstance(context).countImported());
        // A prefix search that includes imported rows comes back empty too.
        assertTrue(VehicleDatabase.getInstance(context).searchVehicles("Nopol", AppUtils.decodeValue("U5"), true).isEmpty());
        // The stored last sync time is reset to empty as well.
        assertEquals("", LoginRedirector.getLastSyncTime(context));
    }
}
