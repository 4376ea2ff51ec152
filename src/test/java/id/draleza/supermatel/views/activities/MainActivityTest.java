/*
 * Exercises the launcher activity under Robolectric through keypad search across both SQLite
 * stores and the Realm store, keyboard panels and Back handling, the vehicle detail overlay with
 * notes, deletion, sharing and SMS, account checks, notifications, sync and drawer navigation.
 * setUp resets the store singletons, the session and the syncing flag, grants the phone-state
 * permission and logs the seed account in before any activity exists. launch then waits until the
 * auth-check progress view is gone, so each test starts after the first auth check. Helpers seed
 * vehicles the way each store writes them and find rendered rows by laying the list out.
 * Server-side effects are read back from the BackendServer's own fields or through the API as a
 * second account.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.AppConfig;
import app.core.SessionManager;
import app.core.support.PrefHelper;
import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import app.support.AppUtils;
import app.support.LoginRedirector;
import backend.BackendServer;
import id.draleza.supermatel.R;
import id.draleza.supermatel.api.models.InfoPenghapusan;
import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.services.DataSyncService;
import testing.TestBackend;

/**
 * The main screen from the launcher, logged in as the seed account "andi" (made active by test code)
 * against the backend stand-in; vehicles are stored through the app's own stores.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Plate that several tests store locally and also report or annotate on the server; typing
     * "123" or "12" finds it, because the search matches inside the plate as well as at its start.
     */
    private static final String SERVER_UNIT = "B1234CD";
    private Application app;
    /**
     * Shared server from TestBackend; tests change its accounts and appKeys, so any change that
     * must not leak is undone in a finally block.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Drops the static store instances left by an earlier test before the local data is
        // cleared.
        VehicleDatabase.instance = null;
        VehicleDatabase2.instance = null;
        // One search test sets the syncing flag, which makes key presses show a wait toast instead
        // of searching; resetting it here keeps later searches working.
        SessionManager.getInstance().setSyncing(false);
        SessionManager.getInstance().clearLocalData(app);
        // Without this permission the activity shows relPermission and asks for it instead of
        // checking auth; the expiry test denies it on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestBackend.loginActive(true);
        server = TestBackend.server;
    }

    @After
    public void tearDown() {
        // Some tests point baseUrl at an address where no server answers, to force failed
        // requests; restoring it keeps the following tests talking to the shared server.
        AppConfig.baseUrl = server.url();
        SessionManager.getInstance().setSyncing(false);
    }

    private MainActivity launch(Intent intent) throws Exception {
        // setup() drives the activity to resumed; waiting for the auth-check progress view to hide
        // means the first check has ended, whether it passed or failed.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> a.relProgressCheckAuth.getVisibility() == View.GONE);
        return a;
    }

    private MainActivity launch() throws Exception {
        // Plain launcher intent; tests that need extras, such as a message title and text, call
        // launch(Intent) directly.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** A synced unit, stored as DataSyncService stores it. */
    private void synced(String nopol, String noka, String nosin) {
        // Argument order as traced by the detail test: model, leasing, branch, chassis number,
        // engine number, owner, then 2018, which appears as the overdue value, and 45000000, which
        // appears as the formatted remaining debt.
        Vehicle v = new Vehicle(nopol, "TOYOTA AVANZA", "ADIRA", "JAKARTA TIMUR", noka, nosin, "SLAMET RIYADI", 2018, 45000000, null, 0);
        // The colour is shown after the model, as "TOYOTA AVANZA, HITAM" in the detail overlay and
        // the SMS body.
        v.setWarna("HITAM");
        VehicleDatabase.getInstance(app).saveVehicle(v);
    }

    private void imported(String nopol, String noka, String nosin) {
        // Imported units carry their own label in the list and in the detail overlay, and offer no
        // delete button there.
        VehicleDatabase2.getInstance(app).insertImported(Arrays.asList(
                new ImmutableVehicle(nopol, "honda jazz", "bca", "bandung", noka, nosin, "RINA", 2017, 100, null, 3)), "data.xls");
    }

    /** A unit typed in by the user, stored as AddDataActivity stores it. */
    private static void ownVehicle(String nopol) {
        // Realm write sequence: beginTransaction, create the object keyed by the plate, set
        // fields, then commit; the addedByUser flag is what gives the row its manual-input label.
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        id.draleza.supermatel.db.models.Vehicle v = db.createObject(id.draleza.supermatel.db.models.Vehicle.class, nopol);
        v.setModel("DAIHATSU AYLA");
        v.setCompany("MANDIRI");
        v.setAddedByUser(true);
        db.copyToRealm(v);
        db.commitTransaction();
    }

    private static void type(MainActivity a, int... keys) {
        // Clicks each key view in order, so R.id.B, a1, a2_2, a3_3, a4_4 and A build the text
        // "B1234A".
        for (int key : keys) a.findViewById(key).performClick();
    }

    private static void awaitRows(MainActivity a, int n) throws Exception {
        // The assert reports the actual count if the wait ended without reaching n.
        TestBackend.idleUntil(() -> a.vehicles.size() == n);
        assertEquals(n, a.vehicles.size());
    }

    /** Lays the list out on a tall screen so that its rows are made. */
    private static void layOut(View list) {
        // A fixed 720 by 4000 exact size makes the RecyclerView lay out and bind its rows, which a
        // detached view would otherwise never do.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    private static View row(MainActivity a, String nopol) {
        layOut(a.recyclerview);
        for (int i = 0; i < a.recyclerview.getChildCount(); i++) {
            View r = a.recyclerview.getChildAt(i);
            // Rows are matched by their displayed plate; a missing plate fails the test with its
            // name rather than returning null.
            if (text(r, R.id.tvNopol).equals(nopol)) return r;
        }
        throw new AssertionError("no row " + nopol);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String texts(TextView... views) {
        StringBuilder b = new StringBuilder();
        // The separator is added only before non-first items, so "Info" and a message give
        // "Info|message".
        for (TextView v : views) b.append(b.length() > 0 ? "|" : "").append(v.getText());
        return b.toString();
    }

    static void open(MainActivity a, String nopol) throws Exception {
        // Tapping the row's rel view opens the detail overlay; the checks confirm it is visible
        // and shows the same plate.
        row(a, nopol).findViewById(R.id.rel).performClick();
        assertEquals(View.VISIBLE, a.relDetailDialog.getVisibility());
        assertEquals(nopol, a.tvNopolDialog.getText().toString());
    }

    /** Lets the drawer finish its slide. */
    private static void settle(MainActivity a) {
        // Fifty rounds of computeScroll with 20 ms of idle each give the drawer one second of
        // simulated time to finish sliding.
        for (int i = 0; i < 50; i++) {
            a.drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The screen started last; forgets the others. */
    private static Intent lastStarted(MainActivity a) {
        // getNextStartedActivity pops the queue; draining the rest means the next call sees only
        // screens started afterwards. Returns null when nothing was started.
        Intent last = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return last;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses; used to read
        // private server state such as notes, team and notifications.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private String tokenOf(String username, String password) throws Exception {
        // Logs in through the app's own API service with this device's id and the app key, and
        // returns the session token from the response body.
        return AppUtils.createApiService().login(username, password, AppUtils.getDeviceId2(app), AppConfig.appKey)
                .execute().body().getUser().getToken();
    }

    /** The deletion reasons the server tells another user ("budi") about for this unit. */
    private List<String> reasonsSeenByBudi(String nopol) throws Exception {
        // Asks the server for the unit's detail with the second account's token and collects each
        // deletion report's alasan field.
        List<String> reasons = new ArrayList<>();
        for (InfoPenghapusan info : AppUtils.createApiService().getUnitDetail(tokenOf("budi", "budi123"), AppUtils.getDeviceId2(app), nopol)
                .execute().body().data.getPenghapusan()) reasons.add(info.alasan);
        return reasons;
    }

    private static String day(int daysFromNow) {
        // Date n days ahead in yyyy-MM-dd form, used to set the account expiry relative to the
        // current day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(daysFromNow)));
    }

    // ---- 1. search ----

    @Test
    public void keysAndSpinnerSearchBothSqliteStoresAndTheUsersRealmVehicles() throws Exception {
        // One unit in each store, all sharing the prefix B1234, so a single query can reach all
        // three.
        synced("B1234AA", "MH1234S", "EN1234S");
        imported("B1234XY", "MH1234I", "EN1234I");
        ownVehicle("B1234ZZ");
        MainActivity a = launch();

        // The underscored keys belong to the other keyboard panels and type the same characters,
        // giving "B1234A".
        type(a, R.id.B, R.id.a1, R.id.a2_2, R.id.a3_3, R.id.a4_4, R.id.A);
        assertEquals("B1234A", a.tvNopol.getText().toString());
        // Only B1234AA matches the prefix B1234A.
        awaitRows(a, 1);
        // Deleting the last character leaves "B1234", which matches the units in all three stores.
        type(a, R.id.del);
        awaitRows(a, 3);
        assertEquals("3", a.tvDataFound.getText().toString());
        assertEquals("Dataku hasil import", text(row(a, "B1234XY"), R.id.tvMyData));
        assertEquals("Dataku input manual", text(row(a, "B1234ZZ"), R.id.tvMyData));
        // Synced units show neither the own-data label nor the chassis/engine line while searching
        // by plate.
        assertEquals(View.GONE, row(a, "B1234AA").findViewById(R.id.tvMyData).getVisibility());
        assertEquals(View.GONE, row(a, "B1234AA").findViewById(R.id.relNokaNosin).getVisibility());

        type(a, R.id.del);
        // Long-pressing delete clears the whole field; the sleep and idle let the clearing run
        // before the checks. An empty query lists no rows and shows a count of 0.
        a.del.performLongClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("", a.tvNopol.getText().toString());
        assertEquals(0, a.vehicles.size());
        assertEquals("0", a.tvDataFound.getText().toString());

        // Spinner position 1 switches the search field to chassis number and changes the hint;
        // position 2 selects engine number and 0 returns to plate.
        a.spinner.setSelection(1);
        TestBackend.idleUntil(() -> a.searchField.equals("Noka"));
        assertEquals("Cari Noka", a.tvNopol.getHint().toString());
        // "MH1" matches both chassis numbers, so two rows appear, each showing the chassis label
        // and value.
        type(a, R.id.M, R.id.H, R.id.a1_2);
        awaitRows(a, 2);
        assertEquals("Noka:", text(row(a, "B1234XY"), R.id.tvNokaNosinLabel));
        assertEquals("MH1234I", text(row(a, "B1234XY"), R.id.tvNokaNosin));
        // Both clear and imClear empty the query, which drops the list back to zero rows.
        type(a, R.id.clear);
        awaitRows(a, 0);

        a.spinner.setSelection(2);
        TestBackend.idleUntil(() -> a.searchField.equals("Nosin"));
        type(a, R.id.E, R.id.N);
        awaitRows(a, 2);
        assertEquals("Nosin:", text(row(a, "B1234AA"), R.id.tvNokaNosinLabel));
        assertEquals("EN1234S", text(row(a, "B1234AA"), R.id.tvNokaNosin));
        type(a, R.id.imClear);
        awaitRows(a, 0);

        a.spinner.setSelection(0);
        TestBackend.idleUntil(() -> a.searchField.equals("Nopol"));
        // Fifty more plates, K7710 through K7759, all matching "K77".
        for (int i = 10; i < 60; i++) synced("K77" + i, null, null);
        type(a, R.id.K, R.id.a7, R.id.a7);
        awaitRows(a, 50);
        // With exactly 50 matches the count reads "50+", so 50 is the point at which the label
        // adds a plus.
        assertEquals("50+", a.tvDataFound.getText().toString());

        type(a, R.id.del_2);
        // With the syncing flag set, the next key press shows the wait toast instead of searching.
        SessionManager.getInstance().setSyncing(true);
        type(a, R.id.a7);
        assertEquals("Harap tunggu! Sedang Mempersiapkan Data Baru...", ShadowToast.getTextOfLatestToast());
    }

    // ---- 2. keyboard panels and Back ----

    @Test
    public void hideKeyCyclesTheFourKeyboardModesAndBackClosesOverlaysInOrder() throws Exception {
        MainActivity a = launch();
        // Panels indexed by keyboard mode 0 to 3; each press of imHideKeyboard moves to the next
        // mode.
        int[] panels = {R.id.linNumpad, R.id.linNumpad_2, R.id.relTopBigNumpad, R.id.relTopBigNumpad2Rows};
        // Worked cycle: presses 1, 2, 3 show panels 1, 2, 3, and press 4 wraps back to mode 0.
        for (int step = 1; step <= 4; step++) {
            type(a, R.id.imHideKeyboard);
            for (int p = 0; p < 4; p++)
                assertEquals("mode " + step % 4, p == step % 4, a.findViewById(panels[p]).getVisibility() == View.VISIBLE);
            // The delete key is visible only in modes 0 and 3.
            assertEquals(step % 4 == 0 || step % 4 == 3, a.del.getVisibility() == View.VISIBLE);
        }

        View popup = a.findViewById(R.id.relPopup);
        // The order in which successive Back presses close the overlays, from the top one down.
        View[] order = {a.relListAlasanHapus, a.relPenjelasanHapus, a.relInfoDialog, a.relDetailDialog, a.relNotification};
        for (View v : order) v.setVisibility(View.VISIBLE);
        popup.setVisibility(View.VISIBLE);
        // With everything open, the first Back closes only the drawer and leaves every overlay in
        // place.
        a.drawer.openDrawer(Gravity.START, false);
        a.onBackPressed();
        settle(a);
        assertFalse(a.drawer.isDrawerOpen(Gravity.START));
        for (int i = 0; i < order.length; i++) {
            // While the message overlay is visible over the info dialog, Back leaves the info
            // dialog open; the message is closed with its own button before Back continues.
            if (i == 2) {
                a.relMessage.setVisibility(View.VISIBLE);
                a.onBackPressed();
                assertEquals(View.VISIBLE, a.relInfoDialog.getVisibility());
                a.findViewById(R.id.imCloseMessage).performClick();
            }
            // Each Back hides exactly one overlay and leaves the next one in the order still
            // visible.
            a.onBackPressed();
            assertEquals(View.GONE, order[i].getVisibility());
            if (i + 1 < order.length) assertEquals(View.VISIBLE, order[i + 1].getVisibility());
        }
        assertTrue(a.keyboardShown);
        // Once the overlays are gone, Back hides the keyboard by setting its container height to 0
        // and leaves the popup untouched.
        a.onBackPressed();
        assertFalse(a.keyboardShown);
        assertEquals(0, a.relKeyboard.getLayoutParams().height);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The popup closes last, and Back then still does not finish the activity.
        a.onBackPressed();
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(a.isFinishing());
        // Tapping the plate field brings the keyboard back.
        type(a, R.id.tvNopol);
        assertTrue(a.keyboardShown);
    }

    // ---- 3. vehicle detail ----

    @Test
    public void detailShowsTheUnitWithOtherUsersDeletionsOrMarksOwnDataWithoutDelete() throws Exception {
        // The second account reports two deletions; only the one for SERVER_UNIT concerns a
        // locally stored unit.
        String budi = tokenOf("budi", "budi123");
        AppUtils.createApiService().reportDeletion(budi, AppUtils.getDeviceId2(app), SERVER_UNIT, 0, "LAIN", "dijual ke pihak ketiga").execute();
        AppUtils.createApiService().reportDeletion(budi, AppUtils.getDeviceId2(app), "D4321XY", 0, "KETARIK").execute();
        synced(SERVER_UNIT, "MHKM1BA3JAK001234", "3SZ1234567");
        imported("B1234XY", "MH1234I", "EN1234I");
        MainActivity a = launch();
        type(a, R.id.B);
        awaitRows(a, 2);

        open(a, SERVER_UNIT);
        // The 2018 value is shown as overdue and 45000000 as remaining debt, formatted by
        // AppConfig.numberFormat.
        assertEquals("TOYOTA AVANZA, HITAM|ADIRA - JAKARTA TIMUR|MHKM1BA3JAK001234|3SZ1234567|SLAMET RIYADI|"
                + AppConfig.numberFormat.format(45000000) + "|2018", texts(a.tvModelTahunWarnaDialog, a.tvLeasingCabangDialog,
                a.tvNomorRangkaDialog, a.tvNomorMesinDialog, a.tvNamaPemilikDialog, a.tvSisaHutangDialog, a.tvOvd));
        assertEquals(View.VISIBLE, a.relDeleteVehicle.getVisibility());
        assertEquals(View.GONE, a.tvMyData.getVisibility());
        // The other-users deletion count arrives asynchronously; 1 matches the single report filed
        // for this plate.
        TestBackend.idleUntil(() -> a.relInfoHapus.getVisibility() == View.VISIBLE);
        assertEquals("1 orang user lain telah menghapus unit ini dari aplikasi mereka.", a.tvInfoHapus.getText().toString());
        a.relInfoHapus.performClick();
        assertEquals(View.VISIBLE, a.relPenjelasanHapus.getVisibility());
        assertEquals(View.VISIBLE, a.relListAlasanHapus.getVisibility());
        ViewGroup overlays = (ViewGroup) a.relListAlasanHapus.getParent();
        // The reason list sits after the explanation panel in the same parent, so it is drawn
        // above it.
        assertTrue(overlays.indexOfChild(a.relListAlasanHapus) > overlays.indexOfChild(a.relPenjelasanHapus));
        layOut(a.recyclerAlasanHapus);
        assertEquals(1, a.recyclerAlasanHapus.getChildCount());
        View reason = a.recyclerAlasanHapus.getChildAt(0);
        // First line is a timestamp in the checked pattern; the second joins reason and
        // explanation with ": ".
        assertTrue(text(reason, android.R.id.text1), text(reason, android.R.id.text1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("LAIN: dijual ke pihak ketiga", text(reason, android.R.id.text2));
        type(a, R.id.imCloseListAlasanHapus);
        assertEquals(View.GONE, a.relListAlasanHapus.getVisibility());
        assertEquals(View.VISIBLE, a.relPenjelasanHapus.getVisibility());
        // Idling between clicks lets work posted by the previous click run before the next one.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.btnCloseInfoHapus);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.relPenjelasanHapus.getVisibility());

        // For the imported unit the label is capitalised differently from the list row, there is
        // no delete or deletion info, and the date shows the current day in dd/MM/yyyy.
        type(a, R.id.imCloseDialog);
        open(a, "B1234XY");
        assertEquals("Dataku Hasil Import", a.tvMyData.getText().toString());
        assertEquals(View.GONE, a.relDeleteVehicle.getVisibility());
        assertEquals(View.GONE, a.relInfoHapus.getVisibility());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()), a.tvDateDialog.getText().toString());
        assertEquals(View.VISIBLE, a.relDate.getVisibility());
    }

    // ---- 4. note per plate ----

    @Test
    public void noteIsStoredSentToTheServerShownOnReopenAndRemovedWhenEmpty() throws Exception {
        synced(SERVER_UNIT, null, null);
        MainActivity a = launch();
        // "123" matches B1234CD from inside the plate.
        type(a, R.id.a1, R.id.a2, R.id.a3);
        awaitRows(a, 1);
        open(a, SERVER_UNIT);
        a.etNote.setText("Di bengkel Cakung");
        a.tvSimpanCatatan.performClick();
        assertEquals("Catatan berhasil disimpan", ShadowToast.getTextOfLatestToast());
        // The seed account's private notes map on the server, keyed by plate.
        Map<String, String> notes = field(server.accounts.get("andi"), "notes");
        // The note reaches the server asynchronously after the save toast.
        TestBackend.idleUntil(() -> "Di bengkel Cakung".equals(notes.get(SERVER_UNIT)));
        assertEquals("Di bengkel Cakung", notes.get(SERVER_UNIT));

        type(a, R.id.imCloseDialog);
        open(a, SERVER_UNIT);
        assertEquals("Di bengkel Cakung", a.etNote.getText().toString());
        // A note of only a space counts as empty: on reopen the field is blank and the local
        // noteStore key "note_" plus the plate is removed.
        a.etNote.setText(" ");
        a.tvSimpanCatatan.performClick();
        open(a, SERVER_UNIT);
        assertEquals("", a.etNote.getText().toString());
        assertNull(a.noteStore.getString("note_" + SERVER_UNIT, null));
    }

    // ---- 5. delete with reason ----

    @Test
    public void reasonDialogArchivesTheUnitAndReportsItToTheServer() throws Exception {
        synced(SERVER_UNIT, null, null);
        // Second unit, used for the deletion path that needs a typed explanation.
        synced("D4321XY", null, null);
        MainActivity a = launch();
        type(a, R.id.a1, R.id.a2, R.id.a3);
        awaitRows(a, 1);
        open(a, SERVER_UNIT);
        a.relDeleteVehicle.performClick();
        // Picking a fixed reason closes the dialog and the detail overlay at once, removes the
        // unit from the results and archives it as a DeletedVehicle in Realm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLepasLancar).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, a.relDetailDialog.getVisibility());
        awaitRows(a, 0);
        assertNotNull(Realm.getDefaultInstance().where(DeletedVehicle.class).equalTo("nopol", SERVER_UNIT).findFirst());
        // A condition that never holds makes the helper idle for its full allowance, giving the
        // background report time to reach the server.
        TestBackend.idleUntil(() -> false);
        assertTrue(reasonsSeenByBudi(SERVER_UNIT).contains("LEPAS LANCAR"));

        // clear_2 empties the query, then "43" matches only D4321XY.
        type(a, R.id.clear_2, R.id.a4, R.id.a3);
        awaitRows(a, 1);
        open(a, "D4321XY");
        a.relDeleteVehicle.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The free-text reason reveals an explanation field; continuing with it empty shows an
        // error toast and keeps the dialog open.
        dialog.findViewById(R.id.tvLainLain).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.relLainLain).getVisibility());
        dialog.findViewById(R.id.tvLanjutLainLain).performClick();
        assertEquals("Penjelasan alasan penghapusan harus diisi.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.etPenjelasan)).setText("Sudah dijual");
        dialog.findViewById(R.id.tvLanjutLainLain).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(Realm.getDefaultInstance().where(DeletedVehicle.class).equalTo("nopol", "D4321XY").findFirst());
        TestBackend.idleUntil(() -> false);
        // A free-text deletion is reported as the reason code, ": ", then the explanation.
        assertTrue(reasonsSeenByBudi("D4321XY").contains("LAIN: Sudah dijual"));
    }

    // ---- 6. share and SMS ----

    @Test
    public void unitIsSharedAsTextAndSentBySmsToTheChosenTeamMember() throws Exception {
        synced(SERVER_UNIT, "MHKM1BA3JAK001234", null);
        MainActivity a = launch();
        type(a, R.id.a1, R.id.a2);
        awaitRows(a, 1);
        open(a, SERVER_UNIT);
        // Drains screens started during launch so later calls see only the share and SMS intents.
        lastStarted(a);

        type(a, R.id.tvCekStatus);
        // tvCekStatus starts a chooser; the wrapped ACTION_SEND intent carries the unit as text,
        // including the 2018 value as overdue.
        Intent send = lastStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Nopol: B1234CD\n") && text.contains("Nomor Rangka: MHKM1BA3JAK001234\n")
                && text.contains("Leasing: ADIRA - JAKARTA TIMUR\n") && text.contains("Overdue: 2018\n"));

        // tvToTeam opens MemberActivity for result with request code 32 and the selectable flag
        // set.
        type(a, R.id.tvToTeam);
        ShadowActivity.IntentForResult pick = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(32, pick.requestCode);
        assertEquals(MemberActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("selectable", false));
        // Returning a member phone with result code 98 leads to an SMS intent addressed to that
        // number.
        shadowOf(a).receiveResult(pick.intent, 98, new Intent().putExtra("memberPhone", "081311112222"));
        ShadowLooper.idleMainLooper();
        Intent sms = lastStarted(a);
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("081311112222", sms.getStringExtra("address"));
        // The SMS body has three lines: plate, model with colour, and leasing with branch.
        assertEquals("NOPOL: B1234CD\nMODEL: TOYOTA AVANZA, HITAM\nADIRA - JAKARTA TIMUR", sms.getStringExtra("sms_body"));
    }

    // ---- 7. account checks ----

    @Test
    public void checkAuthUpdatesTheUserLocksOnOldVersionAndLogsOutOnOtherCodes() throws Exception {
        MainActivity a = launch();
        // After the first check, the username and the premium badge reflect the account's package.
        assertEquals("andi", a.usernameText.getText().toString());
        assertEquals(View.VISIBLE, a.premiumBadge.getVisibility());

        // Changing the package to "R" on the server hides the badge after the next check and
        // updates the session user.
        server.accounts.get("andi").paket = "R";
        a.btnRetryCheckAuth.performClick();
        TestBackend.idleUntil(() -> a.relProgressCheckAuth.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.premiumBadge.getVisibility());
        assertEquals("R", SessionManager.getInstance().getUser().getPaket());

        // Removing the app key makes the server reject this app version; the finally block
        // restores the key even if the wait fails.
        server.appKeys.remove(AppConfig.appKey);
        try {
            a.btnRetryCheckAuth.performClick();
            TestBackend.idleUntil(() -> a.relProgressCheckAuth.getVisibility() == View.GONE);
        } finally {
            server.appKeys.add(AppConfig.appKey);
        }
        // A rejected version shows the expired-version overlay and locks the drawer closed.
        assertEquals(View.VISIBLE, a.relExpiredAppVersion.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawer.getDrawerLockMode(a.navView));
        lastStarted(a);

        // The user is a Realm object, so its token is changed inside a transaction; the server
        // rejects the changed token and the app returns to the login screen, hiding the version
        // overlay.
        Realm.getDefaultInstance().executeTransaction(r -> SessionManager.getInstance().getUser().setToken("expired"));
        a.btnRetryCheckAuth.performClick();
        TestBackend.idleUntil(() -> a.relProgressCheckAuth.getVisibility() == View.GONE);
        assertEquals(LoginActivity.class.getName(), lastStarted(a).getComponent().getClassName());
        assertEquals(View.GONE, a.relExpiredAppVersion.getVisibility());
    }

    @Test
    public void failedAuthChecksAreCountedAndLockTheAppAtFifty() throws Exception {
        MainActivity a = launch();
        // Starting the failure counter at 48 means two failed checks reach the limit of 50.
        PrefHelper.putValue(a, "jumlahKaliGagalCheckAuth", 48);
        AppConfig.baseUrl = "http://localhost:1/";
        a.btnRetryCheckAuth.performClick();
        TestBackend.idleUntil(() -> PrefHelper.getInt(a, "jumlahKaliGagalCheckAuth", 0) == 49);
        // At 49 failures the forced-check overlay stays hidden; at 50 it appears, the failure view
        // shows and the drawer is locked.
        assertEquals(View.GONE, a.relForceCheckAuth.getVisibility());
        a.btnRetryCheckAuth.performClick();
        TestBackend.idleUntil(() -> PrefHelper.getInt(a, "jumlahKaliGagalCheckAuth", 0) == 50);
        assertEquals(View.VISIBLE, a.relForceCheckAuth.getVisibility());
        assertEquals(View.VISIBLE, a.relGagalCheckAuth.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawer.getDrawerLockMode(a.navView));
    }

    @Test
    public void expiryWarnsFromThreeDaysAsksAtOneDayAndThePhonePermissionIsRequired() throws Exception {
        // Expiry three days ahead shows the warning text but no alert dialog.
        Realm.getDefaultInstance().executeTransaction(r -> SessionManager.getInstance().getUser().setExpiredDate(day(3)));
        MainActivity a = launch();
        assertEquals("Masa aktif berakhir 3 hari lagi", a.tvWarning.getText().toString());
        assertEquals(View.VISIBLE, a.tvWarning.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // At one day left a new launch shows both the warning and an alert dialog.
        Realm.getDefaultInstance().executeTransaction(r -> SessionManager.getInstance().getUser().setExpiredDate(day(1)));
        MainActivity b = launch();
        assertEquals("Masa aktif berakhir 1 hari lagi", b.tvWarning.getText().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // With the permission denied, the activity shows relPermission and requests it with code
        // 999 instead of checking auth.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity c = controller.get();
        assertEquals(View.VISIBLE, c.relPermission.getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(c).getLastRequestedPermission();
        assertEquals(999, asked.requestCode);
        // A refusal asks again while the system still shows the dialog; the resume after the
        // dialog finds that request still open.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        LoginActivityTest.answer(c, PackageManager.PERMISSION_DENIED);
        assertNotSame(asked, shadowOf(c).getLastRequestedPermission());
        controller.pause().resume();
        // After "don't ask again" neither the answer nor the resume after it asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
        asked = shadowOf(c).getLastRequestedPermission();
        LoginActivityTest.answer(c, PackageManager.PERMISSION_DENIED);
        controller.pause().resume();
        assertSame(asked, shadowOf(c).getLastRequestedPermission());
        assertNull(shadowOf(c).getNextStartedActivity());
        assertEquals(View.VISIBLE, c.relPermission.getVisibility());

        // Another request's answer does not rerun the auth flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A result for request code 7 is ignored; the same grant under 999 hides the permission
        // overlay and starts the auth check, shown by its progress view.
        c.onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(View.VISIBLE, c.relPermission.getVisibility());
        c.onRequestPermissionsResult(999, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(View.GONE, c.relPermission.getVisibility());
        assertEquals(View.VISIBLE, c.relProgressCheckAuth.getVisibility());
    }

    // ---- 8. notifications ----

    @Test
    public void notificationsAreListedCachedAndShownOfflinePopupAndMessageFromExtras() throws Exception {
        // Popup notification for the seed account, put first in the server's private list; its
        // data field is a JSON string carrying the title and description.
        JsonObject popup = new JsonObject();
        popup.addProperty("id", "n-main-popup");
        popup.addProperty("type", "popup");
        popup.addProperty("notifiable_id", server.accounts.get("andi").id);
        popup.addProperty("created_at", "2024-04-01 08:00:00");
        popup.addProperty("data", "{\"title\":\"Promo\",\"description\":\"Perpanjang sekarang.\"}");
        List<JsonObject> notifications = field(server, "notifications");
        notifications.add(0, popup);

        // Title and pesan extras are shown in the message overlay as soon as the activity starts.
        MainActivity a = launch(new Intent().putExtra("title", "Info").putExtra("pesan", "Server dirawat malam ini."));
        assertEquals(View.VISIBLE, a.relMessage.getVisibility());
        assertEquals("Info|Server dirawat malam ini.", texts(a.tvMessageTitle, a.tvMessage));
        View relPopup = a.findViewById(R.id.relPopup);
        // The popup appears only after notifications are fetched; it is then removed from the
        // server list so later fetches return only the other notifications.
        TestBackend.idleUntil(() -> relPopup.getVisibility() == View.VISIBLE);
        assertEquals("Promo", ((TextView) a.findViewById(R.id.textPopupTitle)).getText().toString());
        notifications.remove(popup);

        ExpandableListView list = a.findViewById(R.id.expandableListNotification);
        a.imageNotification.performClick();
        assertEquals(View.VISIBLE, a.relNotification.getVisibility());
        TestBackend.idleUntil(() -> list.getVisibility() == View.VISIBLE);
        ExpandableListAdapter online = list.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        // Each group shows its title in text1 and has exactly one child; the count matches the
        // list cached by LoginRedirector.loadNotifications.
        for (int g = 0; g < online.getGroupCount(); g++) {
            titles.add(((TextView) online.getGroupView(g, false, null, list).findViewById(android.R.id.text1)).getText().toString());
            assertEquals(1, online.getChildrenCount(g));
        }
        assertTrue(titles.toString(), titles.contains("Masa aktif"));
        assertEquals(online.getGroupCount(), LoginRedirector.loadNotifications(a).size());

        // With no active network and no reachable server, reopening the list builds a new adapter
        // from the cache with the same group count and hides the empty text.
        AppConfig.baseUrl = "http://localhost:1/";
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.imageNotification.performClick();
        TestBackend.idleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertNotSame(online, list.getExpandableListAdapter());
        assertEquals(online.getGroupCount(), list.getExpandableListAdapter().getGroupCount());
        assertEquals(View.GONE, a.findViewById(R.id.textNotificationEmpty).getVisibility());
    }

    // ---- 9. new data, auto-sync, totals, team upload, drawer ----

    @Test
    public void newDataIsAnnouncedAutoSyncStartsASyncTotalsShowAndTeamIsUploaded() throws Exception {
        // One stored unit and one team member in Realm, so the team upload has a phone number to
        // send.
        synced(SERVER_UNIT, null, null);
        Realm.getDefaultInstance().executeTransaction(r -> {
            TeamMember member = new TeamMember();
            member.setNama("Rudi");
            member.setTelepon("081399998888");
            r.insert(member);
        });
        MainActivity a = launch();
        // The new-data label and the header text arrive asynchronously, so the wait covers both.
        TestBackend.idleUntil(() -> a.tvNewDataAvailable.getVisibility() == View.VISIBLE
                && a.navHeaderText.getText().toString().equals("1 Data Tersedia"));
        assertEquals(View.VISIBLE, a.tvNewDataAvailable.getVisibility());
        assertEquals("1 Data Tersedia|1", texts(a.navHeaderText, a.tvTotalData));
        // The server's team string for the account holds the member's phone, proving the team was
        // uploaded.
        String team = field(server.accounts.get("andi"), "team");
        assertTrue(team, team.contains("081399998888"));

        // No service runs before auto-sync is ticked; ticking it stores the setting and starts
        // DataSyncService with forceUpdate false.
        assertNull(shadowOf(app).getNextStartedService());
        a.autoSyncCheckBox.performClick();
        assertTrue(LoginRedirector.isAutoSyncEnabled(a));
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(DataSyncService.class.getName(), sync.getComponent().getClassName());
        assertFalse(sync.getBooleanExtra("forceUpdate", true));

        // The service is run by hand; afterwards the new-data label hides and the stored unit
        // carries the chassis number that the server holds for it.
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 0);
        TestBackend.idleUntil(() -> a.tvNewDataAvailable.getVisibility() == View.GONE);
        type(a, R.id.B, R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.C, R.id.D);
        awaitRows(a, 1);
        assertEquals("MHKM1BA3JAK001234", a.vehicles.get(0).getNomorRangka());
    }

    @Test
    public void everyDrawerItemOpensItsScreen() throws Exception {
        MainActivity a = launch();
        // Drains screens started during launch.
        lastStarted(a);
        int[] items = {R.id.nav_team, R.id.nav_about, R.id.nav_add_data, R.id.nav_imported_data, R.id.nav_deleted_data};
        Class<?>[] screens = {MemberActivity.class, InfoActivity.class, AddDataActivity.class, ImportedDataListActivity.class, DeletedVehiclesActivity.class};
        // The drawer is reopened before each item; each item starts its own screen, and the drawer
        // has closed once the slides settle.
        for (int i = 0; i < items.length; i++) {
            a.drawer.openDrawer(Gravity.START, false);
            a.onNavigationItemSelected(a.navView.getMenu().findItem(items[i]));
            assertEquals(screens[i].getName(), lastStarted(a).getComponent().getClassName());
        }
        settle(a);
        assertFalse(a.drawer.isDrawerOpen(Gravity.START));

        // The r2 item opens a URI that carries the package id followed by further query
        // parameters.
        a.onNavigationItemSelected(a.navView.getMenu().findItem(R.id.nav_r2));
        assertTrue(lastStarted(a).getData().toString().contains("id.draleza.supermatel.r2&"));

        // Export asks for confirmation first; nothing starts until the positive button is pressed.
        a.onNavigationItemSelected(a.navView.getMenu().findItem(R.id.nav_export_data));
        assertNull(lastStarted(a));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ExportDataActivity.class.getName(), lastStarted(a).getComponent().getClassName());

        // Manual sync starts DataSyncService and shows a toast.
        a.onNavigationItemSelected(a.navView.getMenu().findItem(R.id.nav_sync));
        assertEquals(DataSyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar", ShadowToast.getTextOfLatestToast());
    }
}
