/*
 * Drives DataSyncService end to end. MainActivity asks for a sync, the test pulls the requested
 * service intent from the shadow application and runs the service itself, and TestBackend answers
 * the requests. The test registers on the default EventBus to record SyncStartEvent and
 * SyncResultEvent in posting order. It then checks the rows in the kendaraan table, the sync time
 * and count kept by LoginRedirector, the toasts, dialogs and notification, and MainActivity's
 * views. setUp resets the database singletons, the syncing flag and sticky events, logs in and
 * creates the store, all before MainActivity is launched.
 */
package id.draleza.supermatel.services;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.core.AppConfig;
import app.core.SessionManager;
import app.core.events.SyncResultEvent;
import app.core.events.SyncStartEvent;
import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import app.support.AppUtils;
import app.support.LoginRedirector;
import id.draleza.supermatel.R;
import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.views.activities.MainActivity;
import testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DataSyncService against the backend stand-in, started by MainActivity as the app starts it.
 * The seed holds B1234CD (updated 2024-01-05), D4321XY (2024-02-10) and L777AB (2024-03-01),
 * and full updates are demanded for syncs from before 2024-01-01.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncServiceTest {

    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Filled by the two subscriber methods in posting order; runService clears it before each run.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onStart(SyncStartEvent event) {
        events.add(event);
    }

    /**
     * Sticky, so a result posted before registration is still delivered; removeAllStickyEvents in
     * setUp stops an earlier test's result from arriving here.
     */
    @Subscribe(sticky = true)
    public void onResult(SyncResultEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        VehicleDatabase.instance = null;
        VehicleDatabase2.instance = null;
        SessionManager.getInstance().setSyncing(false);
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestBackend.loginActive(false);
        // the store is created first: a new database marks the data unsynced
        VehicleDatabase.getInstance(context).getReadableDatabase();
        // Marked synced at an earlier sync time so the backend has newer vehicles to report;
        // MainActivity then shows tvNewDataAvailable, which setUp waits for.
        LoginRedirector.setDataSynced(context, true);
        LoginRedirector.setLastSyncTime(context, "2024-02-01 00:00:00");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestBackend.idleUntil(() -> main.tvNewDataAvailable.getVisibility() == View.VISIBLE);
        // Registration comes after the startup wait, and runService clears whatever was recorded
        // before each run.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // MainActivity may still be registered on the shared default bus; unregistering it keeps
        // later tests from calling into this activity.
        if (EventBus.getDefault().isRegistered(main)) EventBus.getDefault().unregister(main);
        // Restarts TestBackend after each test, since tests change its accounts and
        // AppConfig.baseUrl.
        TestBackend.start();
    }

    /** Runs the service MainActivity asked for, as the system would, until its result arrives. */
    private SyncResultEvent runService() throws Exception {
        events.clear();
        // getNextStartedService also takes the intent off the queue, so each requested service is
        // run once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is built with the intent MainActivity passed, so extras such as forceUpdate
        // reach it; flags and startId are 0.
        Robolectric.buildService(DataSyncService.class, intent).create().startCommand(0, 0);
        // Waits until the newest recorded event is a result, so a start event alone does not end
        // the wait.
        TestBackend.idleUntil(() -> !events.isEmpty() && events.get(events.size() - 1) instanceof SyncResultEvent);
        return (SyncResultEvent) events.get(events.size() - 1);
    }

    private Map<String, String> storedLeasings() {
        Map<String, String> rows = new HashMap<>();
        // Reads the table directly; the assertions compare keys with AppUtils.decodeValue of a
        // plate and leasing values with AppUtils.shiftKeywordForward, so the columns are not
        // stored as plain text.
        try (Cursor c = VehicleDatabase.getInstance(context).getReadableDatabase().rawQuery("SELECT nopol, leasing FROM kendaraan", null)) {
            while (c.moveToNext()) rows.put(c.getString(0), c.getString(1));
        }
        return rows;
    }

    @Test
    public void drawerSyncStoresVehiclesChangedSinceLastSyncAndMainActivityShowsThem() throws Exception {
        main.onNavigationItemSelected(main.navView.getMenu().findItem(R.id.nav_sync));
        assertTrue(runService().success);
        // Exactly one start and one result are recorded for the run.
        assertTrue(events.get(0) instanceof SyncStartEvent);
        assertEquals(2, events.size());

        Map<String, String> rows = storedLeasings();
        // Only the two vehicles updated after the recorded sync time are stored; the older one is
        // left out.
        assertEquals(2, rows.size());
        assertEquals(AppUtils.shiftKeywordForward("D4321XY", "BCA FINANCE"), rows.get(AppUtils.decodeValue("D4321XY")));
        assertTrue(rows.containsKey(AppUtils.decodeValue("L777AB")));
        // The new sync time equals the update time of the newest fetched vehicle, and the cached
        // count equals the rows stored.
        assertEquals("2024-03-01 10:00:00", LoginRedirector.getLastSyncTime(context));
        assertEquals(2, LoginRedirector.getCachedCount(context));

        assertEquals("Sinkronisasi data berhasil. Data diperbarui.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.tvNewDataAvailable.getVisibility());
        TestBackend.idleUntil(() -> main.tvTotalData.getText().toString().equals("2"));
        assertEquals("2", main.tvTotalData.getText().toString());

        main.tvNopol.setText("4321");
        // A digit fragment of the plate finds the stored row, which comes back as plain plate and
        // company text.
        main.searchVehicles();
        TestBackend.idleUntil(() -> !main.vehicles.isEmpty());
        assertEquals(1, main.vehicles.size());
        Vehicle found = main.vehicles.get(0);
        assertEquals("D4321XY/BCA FINANCE", found.getNopol() + "/" + found.getCompany());
    }

    @Test
    public void code202ShowsUpdateDialogWhoseButtonFetchesTheWholeSetAgain() throws Exception {
        // An existing row: after the whole-set fetch the table holds exactly the three backend
        // vehicles, so this row does not survive it.
        VehicleDatabase.getInstance(context).insertVehicle(new Vehicle("Z 9999 ZZ", "OLD", "ADIRA", "X", "N1", "M1", "A", 2000, 1, null, 0));
        // A sync time older than the backend's cutoff makes it answer 202, which the service
        // reports as a failure carrying that code.
        LoginRedirector.setLastSyncTime(context, "2023-12-31 00:00:00");
        main.startSync(false);
        SyncResultEvent result = runService();
        assertEquals(202, result.code);
        assertFalse(result.success);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The update dialog's button leads to a new service request; peek leaves the intent queued
        // for runService to take.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent forced = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertTrue(forced.getBooleanExtra("forceUpdate", false));
        assertTrue(runService().success);
        Map<String, String> rows = storedLeasings();
        assertEquals(3, rows.size());
        assertTrue(rows.containsKey(AppUtils.decodeValue("B1234CD")));
        assertEquals(3, LoginRedirector.getCachedCount(context));
    }

    @Test
    public void whileRunningSearchesWaitAndANotificationShowsProgress() throws Exception {
        main.startSync(false);
        // While this block holds TestBackend.server's lock, the sync stays in progress, so the
        // checks inside see the running state.
        synchronized (TestBackend.server) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(DataSyncService.class, intent).create().startCommand(0, 0);
            TestBackend.idleUntil(() -> !events.isEmpty());
            assertTrue(SessionManager.getInstance().isSyncing());
            // Nothing is stored yet, since the table starts empty in this test.
            assertEquals(0, VehicleDatabase.getInstance(context).countVehicles());
            main.tvNopol.setText("4321");
            // A search during sync is refused with a wait toast instead of querying.
            main.searchVehicles();
            assertEquals("Harap tunggu! Sedang Mempersiapkan Data Baru...", ShadowToast.getTextOfLatestToast());
            List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            assertEquals(1, shown.size());
            // The one notification shows indeterminate progress.
            assertTrue(shown.get(0).extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        }
        // Once the lock is released, the result arrives and the syncing flag is cleared.
        TestBackend.idleUntil(() -> events.size() == 2);
        assertTrue(((SyncResultEvent) events.get(1)).success);
        assertFalse(SessionManager.getInstance().isSyncing());
    }

    @Test
    public void failuresEndInTheFailureDialogEvenWhenMainActivityWasAway() throws Exception {
        TestBackend.server.accounts.get("andi").active = false;
        main.startSync(false);
        // MainActivity is stopped before the service runs; the failure dialog is checked only
        // after controller.start, so the refusal must still reach the activity once it returns.
        controller.pause().stop();
        SyncResultEvent refused = runService();
        // A disabled account yields code 403.
        assertEquals(403, refused.code);
        controller.start();
        assertEquals("Akun tidak aktif.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(SessionManager.getInstance().isSyncing());

        TestBackend.server.accounts.get("andi").active = true;
        // Binding port 0 picks a free port, and closing it at once leaves that port without a
        // listener, so the next sync cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.baseUrl = "http://localhost:" + closed.getLocalPort() + "/";
        }
        main.startSync(false);
        SyncResultEvent failed = runService();
        assertFalse(failed.success);
        assertEquals("Maaf. Sinkronisasi data gagal. Silahkan coba beberapa saat lagi.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A failed sync stores no rows.
        assertTrue(storedLeasings().isEmpty());
    }
}
