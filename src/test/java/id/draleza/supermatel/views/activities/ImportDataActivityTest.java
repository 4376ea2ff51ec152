/*
 * Robolectric tests that drive the spreadsheet import end to end. They log in through TestBackend,
 * open the imported-data list from MainActivity's drawer and start ImportDataActivity. Apache POI
 * writes workbooks to external storage, and the tests pick them through MyFilePickerActivity. They
 * then check listed rows, toasts, saved records, notes and the test server's import logs. Two
 * static fields carry state between helpers: `logs` is bound by clearImports, and `list` holds the
 * list screen that open launched, which importFromList and the tests reuse. So open must run
 * before importFromList. fromDrawer, launch, confirm and clearImports are also shared with
 * ImportedDataListActivityTest.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import app.core.AppConfig;
import app.core.SessionManager;
import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import backend.BackendServer;
import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;
import id.draleza.supermatel.models.VehicleImported;
import id.draleza.supermatel.views.adapters.VehicleListAdapter;
import lib.shared.prefs.NoteStore;
import testing.TestBackend;

/**
 * setUp clears imported data before each test, so no test sees rows saved by another.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportDataActivityTest {

    /**
     * The ten column names in template order; the import checks them by position, so changing
     * index 1 or 3 yields a message naming column 2 or 4 (1-based).
     */
    static final Object[] HEADER = {"NOPOL", "MODEL", "LEASING", "CABANG", "NOKA", "NOSIN", "NAMA", "OVD", "SALDO", "KETERANGAN"};

    /** Logged in and launched from the launcher, picks a drawer item; returns what MainActivity started. */
    static Intent fromDrawer(boolean premium, int navId) throws Exception {
        // Both permissions are granted before launch so no permission request interrupts
        // MainActivity's startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestBackend.loginActive(premium);
        // setup() runs create, start and resume, so the drawer and its menu exist before an item
        // is picked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started during launch, so the final getNextStartedActivity returns the one
        // caused by the menu item, or null if it started nothing.
        shadowOf(main).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        // The export item shows a dialog first, and its activity only starts after the positive
        // button is pressed.
        if (navId == R.id.nav_export_data) confirm();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Fails fast if the intent targets another screen; a null intent throws here. The screen is
     * built with that intent so its extras reach it.
     */
    static <T extends Activity> T launch(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Idling the main looper after the click runs work the click posted, such as closing the
     * dialog or starting the next step.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clears what the import writes: Realm vehicles, the kendaraan_import database and the server's import log. */
    @SuppressWarnings("unchecked")
    static void clearImports() throws Exception {
        // Removes every Realm Vehicle in one transaction, so tests can later assert that the
        // import wrote nothing there.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(Vehicle.class).findAll().deleteAllFromRealm());
        // Resets the cached VehicleDatabase2 singleton between tests.
        VehicleDatabase2.instance = null;
        SessionManager.getInstance().setSyncing(false);
        // importLogs is private in BackendServer, so reflection reads it from the running server
        // that TestBackend.start() returns. `logs` references that same list, so entries the
        // server appends later are visible to the assertions.
        Field field = BackendServer.class.getDeclaredField("importLogs");
        field.setAccessible(true);
        logs = (List<Map<String, String>>) field.get(TestBackend.start());
        logs.clear();
    }

    /** The import logs the server received. */
    static List<Map<String, String>> logs;

    /**
     * A file on external storage (.xls in the older binary format); rows from 0-based row 1 (column
     * names), data below, row 0 a title; a null row is left out of the sheet.
     */
    static String workbook(String name, Object[]... rows) throws Exception {
        // Saves the workbook to the emulated external storage directory that MyFilePickerActivity
        // lists; the parent directories are created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        // A name ending in ".xls" selects HSSFWorkbook (binary format); any other name selects
        // XSSFWorkbook. Both the workbook and the stream close when the try block ends.
        try (Workbook book = name.endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            // The title fills sheet row 0, so rows[r] goes to sheet row r+1. In missing.xlsx,
            // rows[2] lands on 0-based row 3, which the import reports as row 4.
            sheet.createRow(0).createCell(0).setCellValue("TEMPLATE IMPORT");
            for (int r = 0; r < rows.length; r++) {
                // A null entry leaves its sheet row absent, which gives the gap.xlsx case an empty
                // row between data rows.
                if (rows[r] == null) continue;
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    // Numbers become numeric cells through doubleValue, null cells are not
                    // created, and any other value is cast to String; a non-String object throws
                    // ClassCastException.
                    if (rows[r][c] instanceof Number) row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    else if (rows[r][c] != null) row.createCell(c).setCellValue((String) rows[r][c]);
                }
            }
            book.write(out);
        }
        // pick compares this absolute path with the path the picker returns.
        return file.getAbsolutePath();
    }

    static ImportedDataListActivity list;

    /** Drawer -> imported data -> IMPORT; waits for the account check. */
    static ImportDataActivity open(boolean premium) throws Exception {
        // Stores the list screen in `list` so importFromList and later tests can reuse it.
        list = launch(fromDrawer(premium, R.id.nav_imported_data), ImportedDataListActivity.class);
        return importFromList();
    }

    static ImportDataActivity importFromList() throws Exception {
        // Runs pending list work before the IMPORT button is clicked.
        ShadowLooper.idleMainLooper();
        list.btnImport.performClick();
        ImportDataActivity a = launch(shadowOf(list).getNextStartedActivity(), ImportDataActivity.class);
        // The activity checks the account on entry; the helper waits until that loading panel
        // hides, whatever the result.
        TestBackend.idleUntil(() -> a.relLoadingAuth.getVisibility() == View.GONE);
        return a;
    }

    /**
     * Chooses the file in MyFilePickerActivity, hands its result back and waits until the file is
     * read; the reader thread leaves the listed rows alone, they reach the list on the UI thread.
     */
    static void pick(ImportDataActivity a, String path, int rows) throws Exception {
        ShadowLooper.idleMainLooper();
        a.tvChooseFile.performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // 102 is the request code the import screen uses for the file picker.
        assertEquals(102, request.requestCode);
        MyFilePickerActivity picker = launch(request.intent, MyFilePickerActivity.class);
        // Takes the picker's first content child as its ListView and clicks each item whose text
        // equals the file's name. If nothing matches, no result is set and the path assertion
        // below fails.
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemAtPosition(i).equals(new File(path).getName())) files.performItemClick(null, i, i);
        }
        assertEquals(path, shadowOf(picker).getResultIntent().getStringExtra("fileExtraPath"));
        // Delivers the picker's result to the import screen the way the system would after the
        // picker finishes.
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits up to 10 s for each live thread whose class is nested in ImportDataActivity, which
        // covers the file reader.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getEnclosingClass() == ImportDataActivity.class) t.join(10000);
        }
        // The main looper has not idled yet, so rows posted to the UI thread cannot have arrived.
        // A zero count confirms the reader never filled the adapter itself.
        assertEquals(0, a.recyclerView.getAdapter().getItemCount());
        // A file is done either when it was rejected (data panel hidden) or when its rows are
        // ready (cancel/save bar shown); in both cases the progress panel must be gone.
        TestBackend.idleUntil(() -> a.relProgress.getVisibility() == View.GONE
                && (a.relData.getVisibility() == View.GONE || a.relCancelSave.getVisibility() == View.VISIBLE));
        assertEquals(rows, a.recyclerView.getAdapter().getItemCount());
    }

    static String firstShown(ImportDataActivity a) {
        // Idling lets the RecyclerView lay out, so position 0 has a view holder; without one this
        // throws NullPointerException.
        ShadowLooper.idleMainLooper();
        return ((VehicleListAdapter.ViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0)).tvNopol.getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        clearImports();
    }

    @Test
    public void importReadsTheTemplateWithProgressListsTheRowsAndSavesThem() throws Exception {
        // 151 entries: the header plus 150 data rows.
        Object[][] rows = new Object[151][];
        rows[0] = HEADER;
        // Lower case, a space and hyphens in the plate, and a lower-case model, test
        // normalisation: the plate is expected as B1234XY and the model as AVANZA. OVD and SALDO
        // are numeric cells, and KETERANGAN becomes a note.
        rows[1] = new Object[]{"b 12-34 xy", "avanza", "adira", "jakarta", "NK1", "NS1", "BUDI", 2, 1500000, "unit ditarik"};
        // The remaining rows fill only NOPOL, MODEL and LEASING, the three columns the import
        // requires, with plates IM2X to IM150X.
        for (int i = 2; i < rows.length; i++) rows[i] = new Object[]{"IM" + i + "X", "XENIA", "BCA"};
        String path = workbook("units.xlsx", rows);
        ImportDataActivity a = open(true);
        // For a premium account the auth panel hides once the check passes.
        assertEquals(View.GONE, a.relAuth.getVisibility());

        // The template link opens a viewer intent whose data ends in the template file name.
        a.findViewById(R.id.tvTemplate).performClick();
        Intent template = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, template.getAction());
        assertTrue(template.getDataString().endsWith("/TEMPLATE_IMPORT.xls"));

        pick(a, path, 150);
        assertEquals("Data berhasil dibaca", ShadowToast.getTextOfLatestToast());
        assertEquals("100 / 151 baris", a.tvProgressUpdate.getText().toString());
        assertEquals(150, a.recyclerView.getAdapter().getItemCount());
        assertEquals("B1234XY", firstShown(a));

        // With unsaved rows listed, back asks for confirmation; the negative answer keeps the
        // screen open.
        a.onBackPressed();
        assertEquals("Anda yakin akan menghentikan proses import data?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());

        // Saving needs the dialog confirmed and finishes asynchronously, so the test waits for the
        // success panel.
        a.tvSimpan.performClick();
        confirm();
        TestBackend.idleUntil(() -> a.relSuksesSimpan.getVisibility() == View.VISIBLE);
        assertEquals("Data berhasil disimpan.", ShadowToast.getTextOfLatestToast());
        // Saved rows go to VehicleDatabase2's imported data, while Realm stays empty.
        VehicleImported v = VehicleDatabase2.getInstance(a).searchImported("Nopol", "B1234XY", true).get(0);
        assertEquals("AVANZA", v.getModel());
        assertEquals(1500000, v.getSisaHutang(), 0);
        assertTrue(Realm.getDefaultInstance().where(Vehicle.class).findAll().isEmpty());
        NoteStore notes = new NoteStore(a);
        // The note is stored under "note_" plus the normalised plate; rows without KETERANGAN get
        // no note.
        assertEquals("unit ditarik", notes.getString("note_B1234XY", null));
        assertNull(notes.getString("note_IM2X", null));
        // The file group records the picked path with its 150 rows.
        assertEquals(List.of(Map.of("filename", path, "count", 150)), VehicleDatabase2.getInstance(a).getFileGroups());
        // The server log arrives asynchronously. Only three of its fields are compared, and their
        // values are strings.
        TestBackend.idleUntil(() -> !logs.isEmpty());
        assertEquals(Map.of("rows", "150", "success", "1", "msg", "Data berhasil disimpan."),
                Map.of("rows", logs.get(0).get("rows"), "success", logs.get(0).get("success"), "msg", logs.get(0).get("msg")));

        // Once the data is saved, back finishes at once without asking.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** The main screen's search for a plate prefix: "NOPOL MODEL" per listed row, sorted. */
    static List<String> search(MainActivity main, String prefix) throws Exception {
        // Clearing the result text first lets the wait below detect the new search's answer rather
        // than an older one.
        main.tvDataFound.setText("");
        main.tvNopol.setText(prefix);
        main.searchVehicles();
        TestBackend.idleUntil(() -> main.tvDataFound.getText().length() > 0);
        List<String> rows = new ArrayList<>();
        // This Vehicle is the models type that MainActivity lists, not the db model imported
        // above.
        for (id.draleza.supermatel.models.Vehicle v : main.vehicles) rows.add(v.getNopol() + " " + v.getModel());
        // Sorting makes the comparison independent of the order the search returns.
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void importedUnitsAreFoundOnceFollowTheirEditAndGoWithTheirFile() throws Exception {
        String path = workbook("three.xlsx", HEADER, new Object[]{"IM1AA", "AVANZA", "ADIRA"},
                new Object[]{"IM2AA", "XENIA", "BCA"}, new Object[]{"IM3AA", "JAZZ", "BCA"});
        ImportDataActivity a = open(true);
        pick(a, path, 3);
        a.tvSimpan.performClick();
        confirm();
        TestBackend.idleUntil(() -> a.relSuksesSimpan.getVisibility() == View.VISIBLE);
        // A new MainActivity whose auth check must end before it searches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> main.relProgressCheckAuth.getVisibility() == View.GONE);
        // Each imported plate appears exactly once in the results.
        assertEquals(List.of("IM1AA AVANZA", "IM2AA XENIA", "IM3AA JAZZ"), search(main, "IM"));
        MainActivityTest.open(main, "IM2AA");
        assertEquals("Dataku Hasil Import", main.tvMyData.getText().toString());

        // `list` is still the screen open() launched; editing IM1AA's model there changes what the
        // main search shows.
        list.imageButtonSearch.performClick();
        list.etFilter.setText("IM1");
        ImportedDataListActivityTest.tap(list, "IM1AA");
        list.etModelKendaraan.setText("AYLA");
        list.tvTambahkan.performClick();
        assertEquals(List.of("IM1AA AYLA", "IM2AA XENIA", "IM3AA JAZZ"), search(main, "IM"));

        // Deleting the only file group, after confirming, removes all three units from the main
        // search.
        list.tvAturImport.performClick();
        ManageImportDataActivity m = launch(shadowOf(list).getNextStartedActivity(), ManageImportDataActivity.class);
        ((ListView) m.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        confirm();
        assertEquals(List.of(), search(main, "IM"));
    }

    @Test
    public void checkUserShowsTheServersMessageToNonPremiumAndRetryWhenUnreachable() throws Exception {
        // A non-premium account sees its panel and message, and the server logs the attempt with
        // success "0".
        ImportDataActivity a = open(false);
        assertEquals(View.VISIBLE, a.relNonPremium.getVisibility());
        assertEquals("Import data hanya untuk akun premium yang aktif.", a.tvInfoPremium.getText().toString());
        TestBackend.idleUntil(() -> !logs.isEmpty());
        assertEquals("0", logs.get(0).get("success"));
        a.btnCancel.performClick();
        assertTrue(a.isFinishing());

        // Port 1 on localhost has no server, so the account check fails and the retry panel shows.
        AppConfig.baseUrl = "http://localhost:1/";
        ImportDataActivity b = importFromList();
        assertEquals(View.VISIBLE, b.relErrorAuth.getVisibility());
        TestBackend.loginActive(true);
        // Retrying after an active premium login passes the check and hides the auth panel.
        b.tvCheckAuthRetry.performClick();
        TestBackend.idleUntil(() -> b.relAuth.getVisibility() == View.GONE);
        assertEquals(View.GONE, b.relAuth.getVisibility());
    }

    @Test
    public void aWrongHeaderAMissingRequiredCellOrAFileThatIsNoWorkbookEachShowsItsMessageAndTheNextFileIsListedAfresh() throws Exception {
        // Cloning keeps HEADER intact for the workbooks written after it.
        Object[] header = HEADER.clone();
        header[1] = "TIPE";
        String wrongHeader = workbook("header.xlsx", header, new Object[]{"AB1CD", "AVANZA", "ADIRA"});
        header = HEADER.clone();
        header[3] = "KOTA";
        String wrongCabang = workbook("cabang.xlsx", header, new Object[]{"AB1CD", "AVANZA", "ADIRA"});
        // A model of one space counts as empty and triggers the required-column error.
        String missingModel = workbook("missing.xlsx", HEADER, new Object[]{"AB1CD", "AVANZA", "ADIRA"}, new Object[]{"AB2CD", " ", "ADIRA"});
        // Text in the OVD column (index 7) where a number is expected makes the row unreadable.
        String textOvd = workbook("ovd.xlsx", HEADER, new Object[]{"AB1CD", "AVANZA", "ADIRA"}, new Object[]{"AB2CD", "AVANZA", "ADIRA", null, null, null, null, "dua"});
        File text = new File(Environment.getExternalStorageDirectory(), "notes.xlsx");
        // Plain text under an .xlsx name, which POI cannot open as a workbook.
        Files.writeString(text.toPath(), "NOPOL,MODEL\nAB1CD,AVANZA\n");
        ImportDataActivity a = open(true);
        // A good file is read first, so each rejected file below must leave the list at zero rows
        // rather than keep the earlier ones.
        pick(a, workbook("first.xlsx", HEADER, new Object[]{"AB1CD", "AVANZA", "ADIRA"}), 1);
        assertEquals("AB1CD", firstShown(a));

        pick(a, wrongHeader, 0);
        assertEquals("Kolom ke 2 harus MODEL sesuai dengan file template yang telah ditentukan.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.relData.getVisibility());
        pick(a, wrongCabang, 0);
        assertEquals("Kolom ke 4 harus CABANG sesuai dengan file template yang telah ditentukan.", ShadowToast.getTextOfLatestToast());
        pick(a, missingModel, 0);
        assertEquals("import error: Kolom NOPOL, MODEL dan LEASING wajib diisi. Periksa data anda pada baris ke-4", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.relData.getVisibility());
        pick(a, textOvd, 0);
        assertEquals("import error: Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-4", ShadowToast.getTextOfLatestToast());
        // Scans every logged message, because other logs may arrive in between; String.valueOf
        // turns a missing msg into "null", which cannot match.
        BooleanSupplier loggedRow4 = () -> IntStream.range(0, logs.size()).mapToObj(i -> String.valueOf(logs.get(i).get("msg")))
                .anyMatch(m -> m.startsWith("Gagal") && m.endsWith("baris ke-4"));
        TestBackend.idleUntil(loggedRow4);
        assertTrue(loggedRow4.getAsBoolean());
        pick(a, text.getAbsolutePath(), 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Apakah anda yakin itu file excel?"));
        assertEquals(View.GONE, a.relData.getVisibility());
        // No rejected file wrote anything to Realm.
        assertTrue(Realm.getDefaultInstance().where(Vehicle.class).findAll().isEmpty());
        pick(a, workbook("last.xlsx", HEADER, new Object[]{"EF3GH", "JAZZ", "BCA"}), 1);
        assertEquals("EF3GH", firstShown(a));
        // The older .xls format is read as well.
        pick(a, workbook("template.xls", HEADER, new Object[]{"IJ4KL", "AYLA", "WOM"}), 1);
        assertEquals("Data berhasil dibaca", ShadowToast.getTextOfLatestToast());
        assertEquals("IJ4KL", firstShown(a));
        // The null row leaves an empty sheet row between the two data rows; it is skipped without
        // error and both rows are listed.
        pick(a, workbook("gap.xlsx", HEADER, new Object[]{"MN5OP", "BRIO", "BCA"}, null, new Object[]{"QR6ST", "JAZZ", "BCA"}), 2);
        assertEquals("Data berhasil dibaca", ShadowToast.getTextOfLatestToast());
    }
}
