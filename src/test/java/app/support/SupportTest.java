/*
 * Checks, under Robolectric, helpers around the local vehicle store and the session. Creating or
 * clearing the vehicle table must wipe the sync state kept by LoginRedirector. NoteStore values
 * and saved notifications must persist across instances. AppUtils.ensureLoggedIn must turn an
 * inactive user away to LoginActivity, and AppUtils.getDeviceId2 must be stable. setUp gives each
 * test the application context, initialises Realm for it and drops the VehicleDatabase singleton,
 * so the first getInstance call builds the database again.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.SessionManager;
import app.db.VehicleDatabase;
import app.db.proxy.Realm;

import id.draleza.supermatel.api.models.NotificationModel;
import id.draleza.supermatel.models.User;
import id.draleza.supermatel.views.activities.LoginActivity;

import lib.shared.prefs.NoteStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        // Without dropping the cached instance, the database would not be created anew in the
        // first test, and the reset of the sync time it triggers would not be observed.
        VehicleDatabase.instance = null;
    }

    @Test
    public void aNewOrEmptiedVehicleTableMakesTheNextSyncFetchEverything() {
        LoginRedirector.setLastSyncTime(context, "2024-02-10 09:30:00");
        LoginRedirector.setDataSynced(context, true);
        assertEquals("2024-02-10 09:30:00", LoginRedirector.getLastSyncTime(context));

        // Opening the database for the first time counts as a new table. The assertion shows this
        // empties the stored last sync time, so the next sync fetches everything.
        VehicleDatabase.getInstance(context).getReadableDatabase();
        assertEquals("", LoginRedirector.getLastSyncTime(context));

        LoginRedirector.setLastSyncTime(context, "2024-02-10 09:30:00");
        LoginRedirector.setDataSynced(context, true);
        LoginRedirector.setCachedCount(context, 3);
        // clearVehicles likewise blanks the sync time and zeroes the cached count, although both
        // were set just before.
        VehicleDatabase.getInstance(context).clearVehicles();
        assertEquals("", LoginRedirector.getLastSyncTime(context));
        assertEquals(0, LoginRedirector.getCachedCount(context));
    }

    @Test
    public void notesAndNotificationsAreKeptOnTheDevice() {
        NoteStore notes = new NoteStore(context);
        notes.putString("note_B1", "rumah kuning");
        // A second NoteStore on the same context reads the value back, so notes live in shared
        // storage rather than in the instance.
        assertEquals("rumah kuning", new NoteStore(context).getString("note_B1", null));
        notes.remove("note_B1");
        // After remove, the caller's default comes back.
        assertEquals("-", notes.getString("note_B1", "-"));

        // Before anything is saved, loadNotifications yields null rather than an empty list.
        assertNull(LoginRedirector.loadNotifications(context));
        NotificationModel.Notification notification = new NotificationModel.Notification();
        notification.id = "n1";
        // data holds a JSON object as text; getData returns it as a map, so the title key reads
        // back as Info.
        notification.data = "{\"title\":\"Info\"}";
        ArrayList<NotificationModel.Notification> list = new ArrayList<>();
        list.add(notification);
        LoginRedirector.saveNotifications(context, list);
        assertEquals("Info", LoginRedirector.loadNotifications(context).get(0).getData().get("title"));
    }

    @Test
    public void anInactiveAccountIsSentToLoginWithAMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new User();
        user.setId(9);
        user.setActive(true);
        // An active user passes: true is returned and no activity is started.
        assertTrue(AppUtils.ensureLoggedIn(activity, user));
        assertNull(shadowOf(activity).getNextStartedActivity());

        user.setActive(false);
        // For an inactive user, false is returned, LoginActivity is started with a msg extra, and
        // the session user is recorded as inactive.
        assertFalse(AppUtils.ensureLoggedIn(activity, user));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("msg").contains("tidak aktif"));
        assertFalse(SessionManager.getInstance().getUser().isActive());
        // Clears the SessionManager singleton so its user does not carry into later tests.
        SessionManager.getInstance().clearUser();
    }

    @Test
    public void theDeviceIdStaysTheSameWithoutPhoneAccess() {
        // No READ_PHONE_STATE permission is granted in this class, yet a non-empty id comes back
        // and repeated calls return the same one.
        String id = AppUtils.getDeviceId2(context);
        assertFalse(id.isEmpty());
        assertEquals(id, AppUtils.getDeviceId2(context));
    }
}
