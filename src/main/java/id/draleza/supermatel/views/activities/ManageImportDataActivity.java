/*
 * Shows the imported-file groups from VehicleDatabase2 in a list and, after a confirm dialog,
 * deletes every imported row of a tapped file. fileGroups is the adapter's backing list, and
 * loadFileGroups refills it in place and then notifies the adapter. The adapter must therefore
 * exist before the first load.
 */
package id.draleza.supermatel.views.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.db.VehicleDatabase2;
import app.support.AppUtils;

import id.draleza.supermatel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists each imported file with its number of rows; tapping a file deletes all of its rows after a
 * confirm.
 */
public class ManageImportDataActivity extends AppCompatActivity {

    /**
     * Shared with the adapter, so change it in place: giving it a new list would leave the adapter
     * showing the old one.
     */
    public List<HashMap<String, Object>> fileGroups = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_import_data);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each group map has the keys "filename" and "count" (VehicleDatabase2.getFileGroups).
        adapter = new SimpleAdapter(this, fileGroups, R.layout.item_import_file,
                new String[]{"filename", "count"}, new int[]{R.id.tvFileName, R.id.tvFileCount});
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> confirmDelete((String) fileGroups.get(position).get("filename")));

        // Runs only after the adapter is set, because loadFileGroups calls
        // adapter.notifyDataSetChanged().
        loadFileGroups();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void loadFileGroups() {
        // Clearing first makes a reload replace the groups instead of appending duplicates.
        fileGroups.clear();
        fileGroups.addAll(VehicleDatabase2.getInstance(this).getFileGroups());
        adapter.notifyDataSetChanged();
    }

    public final void confirmDelete(final String filename) {
        AppUtils.showConfirmDialog(this, "PERINGATAN!!!", "Apakah anda yakin akan menghapus semua data import dari file " + filename + "?",
                "YA", "BATAL", (dialog, which) -> {
                    VehicleDatabase2.getInstance(this).deleteImportedByFile(filename);
                    // Reloads so the deleted file's group disappears from the list.
                    loadFileGroups();
                }, (dialog, which) -> {
                    dialog.dismiss();
                });
    }
}
