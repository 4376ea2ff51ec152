package id.draleza.supermatel.views.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.db.VehicleDatabase2;
import app.db.proxy.Realm;
import app.support.AppUtils;

import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * Writes "Data" (the user's own vehicles) and "Data Import" (the imported rows) as .csv files into
 * the app's external files folder, then shows where they are.
 */
public class ExportDataActivity extends AppCompatActivity {

    public TextView tvExportResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvExportResult = findViewById(R.id.tvExportResult);

        // The whole import table can be large, so the files are written off the main thread and
        // only the result is shown on it.
        new Thread() {
            @Override
            public void run() {
                String message;
                try {
                    File dir = getExternalFilesDir(null);
                    exportData(new File(dir, "Data.csv"));
                    exportImportedData(new File(dir, "Data Import.csv"));
                    message = "Data telah diexport ke " + dir.getAbsolutePath();
                } catch (IOException e) {
                    message = "Gagal export data. " + e.getMessage();
                }
                final String result = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvExportResult.setText(result);
                        Toast.makeText(ExportDataActivity.this, result, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * One row per stored vehicle, with the columns of the kendaraan table. Runs on its own Realm
     * instance, since it is called from a worker thread.
     */
    public final void exportData(File file) throws IOException {
        PrintWriter writer = new PrintWriter(file, "UTF-8");
        writer.println(toCsvLine("nopol", "model", "warna", "nomor_rangka", "nomor_mesin", "tahun", "leasing", "cabang", "nama_penghutang", "sisa_hutang"));
        Realm realm = Realm.getDefaultInstance();
        for (Vehicle v : realm.where(Vehicle.class).findAll()) {
            writer.println(toCsvLine(v.getNopol(), v.getModel(), v.getWarna(), v.getNomorRangka(), v.getNomorMesin(), v.getYear(),
                    v.getCompany(), v.getCabang(), v.getNamaPenghutang(), v.getSisaHutang()));
        }
        realm.close();
        writer.close();
    }

    /**
     * One row per imported row, values as stored, in the column order getAllImported reads them.
     */
    public final void exportImportedData(File file) throws IOException {
        String[] columns = {"nopol", "model", "nomor_rangka", "nomor_mesin", "tahun", "leasing", "cabang", "nama_penghutang", "sisa_hutang", "file", "date"};
        PrintWriter writer = new PrintWriter(file, "UTF-8");
        writer.println(toCsvLine((Object[]) columns));
        for (HashMap<String, Object> row : VehicleDatabase2.getInstance(this).getAllImported()) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            writer.println(toCsvLine(values));
        }
        writer.close();
    }

    /**
     * Every value is quoted (inner quotes doubled), so commas in names stay inside their cell. A
     * null becomes an empty cell, and amounts are written in plain digits (15000000, not 1.5E7
     * or 15000000.0).
     */
    public static String toCsvLine(Object... values) {
        StringBuilder line = new StringBuilder();
        for (Object value : values) {
            if (line.length() > 0) {
                line.append(',');
            }
            String text = value == null ? "" : value instanceof Double ? AppUtils.formatDecimal((Double) value) : value.toString();
            line.append('"').append(text.replace("\"", "\"\"")).append('"');
        }
        return line.toString();
    }
}
