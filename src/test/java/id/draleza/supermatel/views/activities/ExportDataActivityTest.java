/*
 * Stores one vehicle in Realm and one imported entry, opens ExportDataActivity from the drawer and
 * waits for its result text. It then reads the two CSV files written to the app's external files
 * directory. Every value is quoted and separated by commas, so a comma inside a value, as in the
 * company seeded here, stays within its quotes.
 */
package id.draleza.supermatel.views.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.db.proxy.Realm;
import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ExportDataActivityTest {

    @Test
    public void exportWritesDataAndDataImportAsCsvAndSaysWhere() throws Exception {
        // Empties earlier imports so the import file holds a header and exactly one row.
        ImportDataActivityTest.clearImports();
        Realm.getDefaultInstance().executeTransaction(r -> {
            Vehicle v = r.createObject(Vehicle.class, "EX1AB");
            v.setModel("AVANZA");
            v.setCompany("ADIRA, TBK");
            v.setSisaHutang(15000000);
        });
        ImportedDataListActivityTest.imported("/sdcard/x.xlsx", "EX2CD");
        ExportDataActivity a = ImportDataActivityTest.launch(ImportDataActivityTest.fromDrawer(false, R.id.nav_export_data), ExportDataActivity.class);
        TestBackend.idleUntil(() -> a.tvExportResult.getText().toString().startsWith("Data telah"));

        File dir = a.getExternalFilesDir(null);
        assertEquals("Data telah diexport ke " + dir.getAbsolutePath(), a.tvExportResult.getText().toString());
        // The same message is also shown as a toast.
        assertEquals(a.tvExportResult.getText().toString(), ShadowToast.getTextOfLatestToast());
        List<String> data = Files.readAllLines(new File(dir, "Data.csv").toPath());
        assertEquals(List.of("\"nopol\",\"model\",\"warna\",\"nomor_rangka\",\"nomor_mesin\",\"tahun\",\"leasing\",\"cabang\",\"nama_penghutang\",\"sisa_hutang\"",
                "\"EX1AB\",\"AVANZA\",\"\",\"\",\"\",\"0\",\"ADIRA, TBK\",\"\",\"\",\"15000000\""), data);
        List<String> imported = Files.readAllLines(new File(dir, "Data Import.csv").toPath());
        assertEquals(2, imported.size());
        // Compares the row only up to its last comma, leaving the final column out of the check.
        assertEquals("\"EX2CD\",\"AVANZA\",\"\",\"\",\"2018\",\"ADIRA\",\"JAKARTA\",\"\",\"0\",\"/sdcard/x.xlsx\"", imported.get(1).substring(0, imported.get(1).lastIndexOf(',')));
    }
}
