/*
 * Exercises AddDataActivity as reached from MainActivity's drawer. It covers listing the user's
 * vehicles stored in Realm, filtering, adding and editing through the form, deleting single rows
 * and in bulk, and opening import. The static helpers are shared with other activity tests, so
 * launch keeps the launched MainActivity in static fields. Each test empties the Realm tables in
 * setUp, seeds rows with put and opens the screen through open. Rows put with deletionStatus 3 are
 * hidden from a non-premium list, survive the delete-input action and are removed by the
 * delete-import action.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.SessionManager;
import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.DeletedVehicle;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.db.models.Vehicle;
import lib.shared.prefs.NoteStore;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class AddDataActivityTest {

    /**
     * Static so other test classes can reuse the activity that launch starts.
     */
    static ActivityController<MainActivity> mainController;
    static MainActivity main;

    /** Logs in an active account and launches the app. */
    static void launch(boolean premium) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // premium decides which delete actions AddDataActivity shows: only the input one without
        // it, all three with it.
        TestBackend.loginActive(premium);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    /** Picks a drawer item of the launched app; returns the intent MainActivity started. */
    static Intent fromDrawer(int navId) {
        // Clears earlier started activities so the returned intent belongs to this drawer pick.
        shadowOf(main).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    static void clearStore() {
        // All three tables are emptied in one transaction, so each test starts with no stored
        // vehicles, deleted vehicles or team members.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.where(Vehicle.class).findAll().deleteAllFromRealm();
            r.where(DeletedVehicle.class).findAll().deleteAllFromRealm();
            r.where(TeamMember.class).findAll().deleteAllFromRealm();
        });
    }

    static void put(String nopol, int deletionStatus) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            // The plate is passed to createObject as the object's key, and the other fields are
            // set inside the same transaction.
            Vehicle v = r.createObject(Vehicle.class, nopol);
            v.setModel("AVANZA");
            v.setCompany("ADIRA");
            v.setDeletionStatus(deletionStatus);
        });
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the button posted, so callers see the list after the
        // change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<AddDataActivity> controller;

    /**
     * Goes through the drawer instead of building the activity directly, and asserts that the
     * drawer really targets AddDataActivity.
     */
    AddDataActivity open(boolean premium) throws Exception {
        launch(premium);
        Intent intent = fromDrawer(R.id.nav_add_data);
        assertEquals(AddDataActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(AddDataActivity.class, intent).setup();
        return controller.get();
    }

    static List<String> listed(AddDataActivity a) {
        List<String> nopols = new ArrayList<>();
        for (Vehicle v : a.vehicles) nopols.add(v.getNopol());
        Collections.sort(nopols);
        // Besides returning the sorted plates, checks that the adapter shows as many rows and that
        // the empty-state view is visible exactly when the list is empty.
        assertEquals(nopols.size(), a.recyclerview.getAdapter().getItemCount());
        assertEquals(nopols.isEmpty() ? View.VISIBLE : View.GONE, a.relNoData.getVisibility());
        return nopols;
    }

    @Before
    public void setUp() {
        clearStore();
    }

    @Test
    public void myDataListsOwnVehiclesSearchesAndReloadsAfterEveryChange() throws Exception {
        put("AB1XY", 0);
        put("AB2IM", 3);
        put("CD3ZZ", 0);
        AddDataActivity a = open(false);
        // The row with status 3 is left out of a non-premium list.
        assertEquals(List.of("AB1XY", "CD3ZZ"), listed(a));
        assertEquals(View.VISIBLE, a.tvHapusInput.getVisibility());
        assertEquals(View.GONE, a.tvHapusAll.getVisibility());
        assertEquals(View.GONE, a.tvHapusImport.getVisibility());

        a.imageButtonSearch.performClick();
        assertEquals(View.VISIBLE, a.etFilter.getVisibility());
        assertEquals(R.drawable.delete, shadowOf(a.imageButtonSearch.getDrawable()).getCreatedFromResId());
        // Lowercase ab matches AB1XY, so the filter ignores case; zz9 matches nothing and shows
        // the empty state.
        a.etFilter.setText("ab");
        assertEquals(List.of("AB1XY"), listed(a));
        a.etFilter.setText("zz9");
        assertEquals(List.of(), listed(a));
        a.etFilter.setText("");
        // With the text cleared, pressing the button again hides the field, restores the search
        // icon and shows the full list.
        a.imageButtonSearch.performClick();
        assertEquals(View.GONE, a.etFilter.getVisibility());
        assertEquals(R.drawable.search, shadowOf(a.imageButtonSearch.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("AB1XY", "CD3ZZ"), listed(a));

        put("EF4QQ", 0);
        // A row added while the screen is open appears after pause and resume, so the list is
        // reloaded on resume.
        controller.pause().resume();
        assertEquals(List.of("AB1XY", "CD3ZZ", "EF4QQ"), listed(a));

        shadowOf(Looper.getMainLooper()).idle();
        // A long press on the first row asks for confirmation; afterwards one row is gone from the
        // list, and the store holds two rows not marked with status 3.
        a.recyclerview.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        assertEquals(2, listed(a).size());
        assertEquals(2, Realm.getDefaultInstance().where(Vehicle.class).notEqualTo("deletionStatus", 3).findAll().size());
    }

    @Test
    public void addValidatesTheFormAndStoresAVehicleTheMainSearchFinds() throws Exception {
        put("AB1XY", 0);
        AddDataActivity a = open(false);
        a.btnTambah.performClick();
        assertEquals(View.VISIBLE, a.relNewDataForm.getVisibility());
        assertEquals("TAMBAHKAN", a.tvTambahkan.getText().toString());

        // Each click with an empty field toasts the first missing one, in the order plate, model,
        // leasing.
        a.tvTambahkan.performClick();
        assertEquals("Nopol tidak boleh kosong.", ShadowToast.getTextOfLatestToast());
        // ab 1xy in lowercase with a space is caught as a duplicate of AB1XY, so the plate is
        // normalised before the duplicate check.
        a.etNopol.setText("ab 1xy");
        a.tvTambahkan.performClick();
        assertEquals("Model kendaraan tidak boleh kosong.", ShadowToast.getTextOfLatestToast());
        a.etModelKendaraan.setText("XENIA");
        a.tvTambahkan.performClick();
        assertEquals("Leasing tidak boleh kosong.", ShadowToast.getTextOfLatestToast());
        a.etLeasing.setText("BCA");
        a.tvTambahkan.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sudah ada"));

        a.etNopol.setText(" b 1234 xy");
        assertEquals(InputType.TYPE_CLASS_NUMBER, a.etTahun.getInputType() & InputType.TYPE_MASK_CLASS);
        // A twelve-digit year and a non-numeric balance are entered; the save fails with a toast,
        // the form stays open, and nothing is stored.
        a.etTahun.setText("201920192019");
        a.etNote.setText("lunas");
        a.etSaldo.setText("12jt");
        a.tvTambahkan.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal menyimpan"));
        assertEquals(View.VISIBLE, a.relNewDataForm.getVisibility());
        // The input b 1234 xy is looked up as B1234XY, with spaces removed and letters uppercased.
        assertNull(SessionManager.findByNopol("B1234XY"));

        a.etSaldo.setText("1500000");
        // With only the balance corrected, the save succeeds and the overlong year ends up stored
        // as 2019.
        a.tvTambahkan.performClick();
        assertEquals(View.GONE, a.relNewDataForm.getVisibility());
        Vehicle v = SessionManager.findByNopol("B1234XY");
        assertEquals("XENIA", v.getModel());
        assertEquals(2019, v.getYear());
        assertEquals(1500000.0, v.getSisaHutang(), 0);
        // The note goes to NoteStore under note_ plus the plate, not into the vehicle row.
        assertEquals("lunas", new NoteStore(a).getString("note_B1234XY", null));
        assertEquals(List.of("AB1XY", "B1234XY"), listed(a));

        // MainActivity's search finds the new vehicle as well.
        main.tvNopol.setText("B1234");
        main.searchVehicles();
        TestBackend.idleUntil(() -> !main.vehicles.isEmpty());
        assertEquals("B1234XY", main.vehicles.get(0).getNopol());
    }

    @Test
    public void tappingARowEditsThatVehicleWithTheNopolLocked() throws Exception {
        put("EF4ZZ", 0);
        put("EF5GH", 0);
        // Only the first row carries a balance, so the next checks show whether the form is
        // refilled per row or keeps the previous row's balance.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(Vehicle.class).equalTo("nopol", "EF4ZZ").findFirst().setSisaHutang(7000000));
        AddDataActivity a = open(false);
        a.recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("7000000", a.etSaldo.getText().toString());
        a.tvBatal.performClick();
        a.recyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        // After cancel, the second row shows an empty balance, so fields are refilled for each
        // row.
        assertEquals("", a.etSaldo.getText().toString());
        // Editing locks the plate field, and the button reads UBAH instead of TAMBAHKAN.
        assertFalse(a.etNopol.isEnabled());
        assertEquals("EF5GH", a.etNopol.getText().toString());
        assertEquals("AVANZA", a.etModelKendaraan.getText().toString());
        assertEquals("UBAH", a.tvTambahkan.getText().toString());

        a.etModelKendaraan.setText("INNOVA");
        a.etSaldo.setText("2500000");
        a.tvTambahkan.performClick();
        assertEquals(View.GONE, a.relNewDataForm.getVisibility());
        Vehicle v = SessionManager.findByNopol("EF5GH");
        assertEquals("INNOVA", v.getModel());
        assertEquals(2500000.0, v.getSisaHutang(), 0);
        // Still two rows, so the edit updated EF5GH in place rather than adding one.
        assertEquals(2, Realm.getDefaultInstance().where(Vehicle.class).findAll().size());
    }

    @Test
    public void bulkDeletesEachKindAfterConfirmingAndImportOpensImportData() throws Exception {
        put("GH1IN", 0);
        put("GH2IM", 3);
        put("GH3IN", 0);
        put("GH4IM", 3);
        AddDataActivity a = open(true);
        assertEquals(4, listed(a).size());
        assertEquals(View.VISIBLE, a.tvHapusAll.getVisibility());
        assertEquals(View.VISIBLE, a.tvHapusImport.getVisibility());

        Realm store = Realm.getDefaultInstance();
        store.beginTransaction(); // holds the worker until the progress view is checked
        a.tvHapusInput.performClick();
        confirm();
        // The progress view shows while the worker is held.
        assertEquals(View.VISIBLE, a.relProgressHapus.getVisibility());
        store.commitTransaction();
        TestBackend.idleUntil(() -> a.relProgressHapus.getVisibility() == View.GONE);
        // Delete-input removed only the rows without status 3.
        assertEquals(List.of("GH2IM", "GH4IM"), listed(a));

        put("GH5IN", 0);
        // Also adds an entry to VehicleDatabase2 through the import test's helper; delete-import
        // clears that entry and the status-3 rows, keeping GH5IN.
        ImportedDataListActivityTest.imported("/sdcard/a.xlsx", "IJ7IM");
        a.tvHapusImport.performClick();
        confirm();
        TestBackend.idleUntil(() -> a.relProgressHapus.getVisibility() == View.GONE);
        assertEquals(List.of("GH5IN"), listed(a));
        assertEquals(List.of(), VehicleDatabase2.getInstance(a).getAllImported());

        put("GH6IM", 3);
        ImportedDataListActivityTest.imported("/sdcard/a.xlsx", "IJ8IM");
        // Delete-all removes every Realm row and every imported entry.
        a.tvHapusAll.performClick();
        confirm();
        TestBackend.idleUntil(() -> a.relProgressHapus.getVisibility() == View.GONE);
        assertEquals(List.of(), listed(a));
        assertEquals(List.of(), VehicleDatabase2.getInstance(a).getAllImported());

        a.btnImport.performClick();
        // btnImport starts ImportDataActivity.
        assertEquals(ImportDataActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
