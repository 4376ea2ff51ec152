/*
 * Tests the imported-data list and the per-file management screen against rows put straight into
 * VehicleDatabase2, without reading a spreadsheet. setUp clears imports through
 * ImportDataActivityTest.clearImports, then inserts two plates under /sdcard/a.xlsx and one under
 * /sdcard/b.xlsx. Each test therefore starts with three rows in two file groups. listed reads the
 * screen's rows and checks the adapter and empty panel against them, and tap opens a row's edit
 * form by plate.
 */
package id.draleza.supermatel.views.activities;

import static id.draleza.supermatel.views.activities.ImportDataActivityTest.clearImports;
import static id.draleza.supermatel.views.activities.ImportDataActivityTest.confirm;
import static id.draleza.supermatel.views.activities.ImportDataActivityTest.fromDrawer;
import static id.draleza.supermatel.views.activities.ImportDataActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;
import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.VehicleImported;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ImportedDataListActivityTest {

    /**
     * Every plate gets the same fixed model, leasing, city and other values, and all are inserted
     * under the given file path, which forms that file's group.
     */
    static void imported(String file, String... nopols) {
        List<ImmutableVehicle> rows = new ArrayList<>();
        for (String nopol : nopols) rows.add(new ImmutableVehicle(nopol, "AVANZA", "ADIRA", "JAKARTA", null, null, null, 2018, 0, null, 3));
        VehicleDatabase2.getInstance(RuntimeEnvironment.getApplication()).insertImported(rows, file);
    }

    /**
     * Sorts the plates from importedVehicles, then asserts that the adapter shows as many rows and
     * that the empty-state panel is visible only when there are none.
     */
    static List<String> listed(ImportedDataListActivity a) {
        List<String> nopols = new ArrayList<>();
        for (VehicleImported v : a.importedVehicles) nopols.add(v.getNopol());
        Collections.sort(nopols);
        assertEquals(nopols.size(), a.recyclerview.getAdapter().getItemCount());
        assertEquals(nopols.isEmpty() ? View.VISIBLE : View.GONE, a.relNoData.getVisibility());
        return nopols;
    }

    /**
     * Idling first gives the RecyclerView its view holders; the index in importedVehicles is used
     * as the adapter position.
     */
    static void tap(ImportedDataListActivity a, String nopol) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < a.importedVehicles.size(); i++) {
            if (a.importedVehicles.get(i).getNopol().equals(nopol)) a.recyclerview.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
    }

    @Before
    public void setUp() throws Exception {
        clearImports();
        imported("/sdcard/a.xlsx", "AB1XY", "CD2ZZ");
        imported("/sdcard/b.xlsx", "EF3QQ");
    }

    @Test
    public void premiumUsersFilterEditDeleteAndBulkDeleteImportedData() throws Exception {
        // One Realm vehicle with deletion status 0 and one with status 3. The bulk delete below
        // removes only the status-3 one.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.createObject(Vehicle.class, "GH1IN").setDeletionStatus(0);
            r.createObject(Vehicle.class, "GH2IM").setDeletionStatus(3);
        });
        ImportedDataListActivity a = launch(fromDrawer(true, R.id.nav_imported_data), ImportedDataListActivity.class);
        // The count text fills asynchronously, so the test waits for it before asserting.
        TestBackend.idleUntil(() -> a.tvImportDataCount.getText().toString().equals("Jumlah Data: 3"));
        assertEquals("Jumlah Data: 3", a.tvImportDataCount.getText().toString());
        assertEquals(List.of("AB1XY", "CD2ZZ", "EF3QQ"), listed(a));
        a.imageButtonSearch.performClick();
        // The lower-case "zz" still matches CD2ZZ.
        a.etFilter.setText("zz");
        assertEquals(List.of("CD2ZZ"), listed(a));

        tap(a, "CD2ZZ");
        assertEquals(View.VISIBLE, a.relNewDataForm.getVisibility());
        // An existing row opens in edit mode: the plate is locked, the button reads UBAH and the
        // year field takes numbers only.
        assertFalse(a.etNopol.isEnabled());
        assertEquals("UBAH", a.tvTambahkan.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, a.etTahun.getInputType() & InputType.TYPE_MASK_CLASS);
        a.etModelKendaraan.setText("gran max");
        // A balance with dot separators is rejected: the form stays open and the database keeps
        // AVANZA. Plain digits are then accepted.
        a.etSaldo.setText("2.500.000");
        a.tvTambahkan.performClick();
        assertEquals(View.VISIBLE, a.relNewDataForm.getVisibility());
        assertEquals("gran max", a.etModelKendaraan.getText().toString());
        assertEquals("AVANZA", VehicleDatabase2.getInstance(a).searchImported("Nopol", "CD2ZZ", true).get(0).getModel());
        a.etSaldo.setText("2500000");
        a.tvTambahkan.performClick();
        assertEquals(View.GONE, a.relNewDataForm.getVisibility());
        VehicleImported edited = VehicleDatabase2.getInstance(a).searchImported("Nopol", "CD2ZZ", true).get(0);
        // The model is saved in upper case, and the row keeps its file.
        assertEquals("GRAN MAX", edited.getModel());
        assertEquals(2500000, edited.getSisaHutang(), 0);
        assertEquals("/sdcard/a.xlsx", edited.getFile());

        a.etFilter.setText("");
        tap(a, "EF3QQ");
        // An empty balance field is saved as 0.
        assertEquals("", a.etSaldo.getText().toString());
        a.tvTambahkan.performClick();
        assertEquals(0, VehicleDatabase2.getInstance(a).searchImported("Nopol", "EF3QQ", true).get(0).getSisaHutang(), 0);
        tap(a, "AB1XY");
        a.tvHapusVehicle.performClick();
        assertEquals(View.GONE, a.relNewDataForm.getVisibility());
        assertEquals(List.of("CD2ZZ", "EF3QQ"), listed(a));

        // After the confirmed bulk delete the list is empty, and in Realm only GH1IN (status 0)
        // remains.
        a.tvHapusImport.performClick();
        confirm();
        TestBackend.idleUntil(() -> a.relProgressHapus.getVisibility() == View.GONE);
        assertEquals(List.of(), listed(a));
        assertEquals(List.of("GH1IN"), List.of(Realm.getDefaultInstance().where(Vehicle.class).findAll().get(0).getNopol()));
        assertEquals(1, Realm.getDefaultInstance().where(Vehicle.class).findAll().size());
    }

    @Test
    public void nonPremiumUsersSeeNoImportedRowsAndNoBulkDelete() throws Exception {
        // For a non-premium account the three inserted rows are not listed, and the bulk-delete
        // control is hidden.
        ImportedDataListActivity a = launch(fromDrawer(false, R.id.nav_imported_data), ImportedDataListActivity.class);
        assertEquals(List.of(), listed(a));
        assertEquals(View.GONE, a.relHapusAll.getVisibility());
    }

    @Test
    public void manageImportsListsEachFileWithItsCountAndDeletesAFileAfterConfirm() throws Exception {
        ImportedDataListActivity a = launch(fromDrawer(true, R.id.nav_imported_data), ImportedDataListActivity.class);
        a.tvAturImport.performClick();
        ManageImportDataActivity m = launch(shadowOf(a).getNextStartedActivity(), ManageImportDataActivity.class);
        ListView files = m.findViewById(R.id.listview);
        // The groups follow the inserted order with their counts: a.xlsx has 2 rows, b.xlsx has 1.
        assertEquals(List.of(Map.of("filename", "/sdcard/a.xlsx", "count", 2), Map.of("filename", "/sdcard/b.xlsx", "count", 1)), m.fileGroups);
        ShadowLooper.idleMainLooper();
        assertEquals("2", ((TextView) files.getChildAt(0).findViewById(R.id.tvFileCount)).getText().toString());

        // Deleting the first group after confirming leaves only b.xlsx in the list, in the adapter
        // and in the database.
        files.performItemClick(null, 0, 0);
        confirm();
        assertEquals(List.of(Map.of("filename", "/sdcard/b.xlsx", "count", 1)), m.fileGroups);
        assertEquals(1, files.getAdapter().getCount());
        assertEquals(1, VehicleDatabase2.getInstance(m).countImported());
    }
}
