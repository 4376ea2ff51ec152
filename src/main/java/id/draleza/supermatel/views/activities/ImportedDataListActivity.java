/*
 * Shows the stored vehicle records from VehicleDatabase2 in a searchable list and lets the user
 * edit, delete or bulk-delete them. Tapping a row sets selectedVehicle and opens the form filled
 * with that record, and submitForm or tvHapusVehicle then acts on it. importedVehicles is shared
 * with the adapter, so each loadVehicles call refills that list and asks the adapter to redraw.
 * Notes are kept apart from the records in noteStore, keyed by the record's nopol. Bulk deletes
 * run on a worker thread and post their UI updates back with runOnUiThread.
 */
package id.draleza.supermatel.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SessionManager;
import app.db.VehicleDatabase2;
import app.support.AppUtils;

import app.db.proxy.Realm;

import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;
import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.User;
import id.draleza.supermatel.models.VehicleImported;
import id.draleza.supermatel.views.adapters.ImportedVehicleListAdapter;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class ImportedDataListActivity extends AppCompatActivity {

    @BindView(R.id.etNopol)
    public EditText etNopol;
    @BindView(R.id.etModelKendaraan)
    public EditText etModelKendaraan;
    @BindView(R.id.etLeasing)
    public EditText etLeasing;
    @BindView(R.id.etTahun)
    public EditText etTahun;
    @BindView(R.id.etWarna)
    public EditText etWarna;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * Same list instance given to the adapter in onCreate; loadVehicles adds results here, then
     * calls adapter.refreshItems so the rows match.
     */
    public List<VehicleImported> importedVehicles = new ArrayList<>();

    @BindView(R.id.tvTambahkan)
    public TextView tvTambahkan;
    @BindView(R.id.relNewDataForm)
    public RelativeLayout relNewDataForm;
    @BindView(R.id.relNodata)
    public RelativeLayout relNoData;
    @BindView(R.id.tvBatal)
    public TextView tvBatal;
    @BindView(R.id.tvHapusVehicle)
    public TextView tvHapusVehicle;

    public VehicleImported selectedVehicle = null; // instance of vehicle being edited
    /**
     * A tap only remembers the row and opens the form. Nothing is saved until tvTambahkan is
     * pressed, which runs submitForm.
     */
    public ImportedVehicleListAdapter.OnItemClickListener itemClickListener = new ImportedVehicleListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(VehicleImported vehicle) {
            selectedVehicle = vehicle;
            fillForm(vehicle);
        }
    };
    @BindView(R.id.etFilter)
    public EditText etFilter;
    @BindView(R.id.imageButtonSearch)
    public ImageButton imageButtonSearch;
    public TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Every keystroke re-queries the database with the whole current text. An empty
        // CharSequence is passed as its string form, and loadVehicles hands it to searchImported.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // keyword changed, query again
            if (s == null || s.equals("") || s.equals(" ")) {
                loadVehicles(null);
            } else {
                loadVehicles(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleFilter();
        }
    };

    /**
     * Created in onCreate. Holds notes under keys of the form "note_" + nopol, read by fillForm
     * and written by saveNote.
     */
    public lib.shared.prefs.NoteStore noteStore;

    public ImportedVehicleListAdapter adapter;

    @BindView(R.id.etCabang)
    public EditText etCabang;
    @BindView(R.id.tvHapusAll)
    public TextView tvHapusAll;
    @BindView(R.id.relHapusAll)
    public RelativeLayout relHapusAll;
    @BindView(R.id.btnImport)
    public Button btnImport;
    @BindView(R.id.linTambahImport)
    public LinearLayout linTambahImport;
    @BindView(R.id.etNoka)
    public EditText etNoka;
    @BindView(R.id.etNosin)
    public EditText etNosin;
    @BindView(R.id.etAtasNama)
    public EditText etAtasNama;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.etSaldo)
    public EditText etSaldo;
    @BindView(R.id.tvAturImport)
    public TextView tvAturImport;
    @BindView(R.id.tvImportDataCount)
    public TextView tvImportDataCount;
    @BindView(R.id.relProgressHapus)
    public RelativeLayout relProgressHapus;
    @BindView(R.id.tvHapusInput)
    public TextView tvHapusInput;
    @BindView(R.id.tvHapusImport)
    public TextView tvHapusImport;
    /**
     * Shared by the three bulk-delete buttons. The view id selects the type string, which
     * confirmDelete uses both for the dialog text and for the delete branch.
     */
    private View.OnClickListener bulkDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
            // Any other view id only vibrates, because no branch matches and no dialog opens.
            if (v.getId() == R.id.tvHapusAll) {
                confirmDelete("ALL");
            } else if (v.getId() == R.id.tvHapusInput) {
                confirmDelete("INPUT");
            } else if (v.getId() == R.id.tvHapusImport) {
                confirmDelete("IMPORT");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the fullscreen flags, so this screen shows the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_imported_data_list);

        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        noteStore = new lib.shared.prefs.NoteStore(this);

        // No rows are loaded here. onResume, which runs after onCreate, does the first
        // loadVehicles.
        adapter = new ImportedVehicleListAdapter(this, importedVehicles);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        tvTambahkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        // With no row selected there is nothing to delete, so the click is ignored.
        tvHapusVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVehicle == null) {
                    return;
                }
                deleteVehicle(selectedVehicle);
            }
        });

        // Cancel hides the form and leaves edit mode. It empties six fields, while etNoka,
        // etNosin, etAtasNama, etNote and etSaldo keep their text until fillForm runs again.
        tvBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relNewDataForm.setVisibility(View.GONE);
                etNopol.setText(null);
                etModelKendaraan.setText(null);
                etLeasing.setText(null);
                etTahun.setText(null);
                etWarna.setText(null);
                etCabang.setText(null);
                selectedVehicle = null;
            }
        });

        imageButtonSearch.setOnClickListener(searchClickListener);
        tvHapusAll.setOnClickListener(bulkDeleteClickListener);
        tvHapusInput.setOnClickListener(bulkDeleteClickListener);
        tvHapusImport.setOnClickListener(bulkDeleteClickListener);
        etFilter.addTextChangedListener(filterWatcher);

        // The bulk-delete bar is shown only to premium users. The same User.isPremium flag is
        // passed to searchImported in loadVehicles.
        if (User.isPremium()) {
            relHapusAll.setVisibility(View.VISIBLE);
        } else {
            relHapusAll.setVisibility(View.GONE);
        }

        tvAturImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ImportedDataListActivity.this, ManageImportDataActivity.class);
                startActivity(intent);
            }
        });
        // The count is loaded once per onCreate and is not refreshed after deletes in this class.
        loadImportCount();
    }

    @OnClick(R.id.btnImport)
    public void onImportClick() {
        Intent intent = new Intent(this, ImportDataActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the screen, so changes made in ImportDataActivity or
        // ManageImportDataActivity appear. The current filter text is kept.
        loadVehicles(etFilter.getText().toString());
    }

    public final void clearFormFields() {
        etNopol.setText(null);
        etModelKendaraan.setText(null);
        etCabang.setText(null);
        etLeasing.setText(null);
        etTahun.setText(null);
        etWarna.setText(null);
    }

    /**
     * Runs on the worker thread started by confirmDelete. It opens, commits and closes its own
     * Realm instance, then also empties the imported table in VehicleDatabase2.
     */
    public final void deleteAllVehicles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Vehicle.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        // Called after the Realm transaction has committed, so the Realm rows are removed even if
        // this call fails.
        VehicleDatabase2.getInstance(this).deleteAllImported();
    }

    public final void deleteImportedVehicles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<Vehicle> query = realm.where(Vehicle.class);
        // deletion status 3 marks records imported by earlier versions; imports now live in
        // kendaraan_import, which is emptied below
        query.equalTo("deletionStatus", 3);
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        VehicleDatabase2.getInstance(this).deleteAllImported();
    }

    public final void deleteInputVehicles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<Vehicle> query = realm.where(Vehicle.class);
        // Deletes every Vehicle whose deletionStatus is not 3. This is the complement of the query
        // in deleteImportedVehicles, and unlike that method it leaves VehicleDatabase2 untouched.
        query.notEqualTo("deletionStatus", 3);
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Counts on a new thread to keep the database call off the UI thread, and posts only the
     * setText back to it.
     */
    public final void loadImportCount() {
        new Thread() {
            @Override
            public void run() {
                final int count = VehicleDatabase2.getInstance(ImportedDataListActivity.this).countImported();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvImportDataCount.setText("Jumlah Data: " + String.valueOf(count));
                    }
                });
            }
        }.start();
    }

    public final boolean isFieldEmpty(EditText et) {
        // Whitespace-only text such as "   " counts as empty, because of the trim.
        return (et.getText() == null || et.getText().toString() == null || et.getText().toString().trim().isEmpty());
    }

    /**
     * The checks run in order: nopol, model, leasing, then duplicate nopol. The first failure
     * shows a toast and returns false, so only one message appears at a time.
     */
    public final boolean validateForm() {
        if (isFieldEmpty(etNopol)) {
            Toast.makeText(this, "Nopol tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isFieldEmpty(etModelKendaraan)) {
            Toast.makeText(this, "Model kendaraan tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isFieldEmpty(etLeasing)) {
            Toast.makeText(this, "Leasing tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // check nopol duplicate if adding instead of editing
        if (selectedVehicle == null && SessionManager.findByNopol(etNopol.getText().toString()) != null) {
            // The duplicate check is skipped when editing, because etNopol is disabled in edit
            // mode and the record keeps its own nopol.
            Toast.makeText(this, "Sudah ada kendaaraan dengan nopol " + etNopol.getText().toString() + ".", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public final void submitForm() {
        if (validateForm()) {
            // Only an existing vehicle is saved here. When selectedVehicle is null, the form is
            // still cleared and closed; a failed save keeps the form open with the user's edits.
            if (selectedVehicle != null) { // update the vehicle instead of creating a new one
                if (!saveVehicle(selectedVehicle)) {
                    return;
                }
            }

            clearFormFields();
            relNewDataForm.setVisibility(View.GONE);
            imageButtonSearch.setVisibility(View.VISIBLE);
            btnImport.setVisibility(View.VISIBLE);
            linTambahImport.setVisibility(View.VISIBLE);
            selectedVehicle = null; // discard editing instance
            loadVehicles(null); // refresh the list
        }
    }

    /**
     * Uses etFilter's visibility as the toggle state. Hiding it reloads all rows unfiltered, but
     * the typed text stays in etFilter and is reused by onResume.
     */
    public final void toggleFilter() {
        if (etFilter.getVisibility() == View.GONE) {
            etFilter.setVisibility(View.VISIBLE);
            imageButtonSearch.setImageResource(R.drawable.delete);
        } else {
            etFilter.setVisibility(View.GONE);
            imageButtonSearch.setImageResource(R.drawable.search);
            loadVehicles(null);
        }
    }

    public final void deleteVehicle(final VehicleImported vehicle) {
        // Removes only the record from VehicleDatabase2. A note stored under its nopol in
        // noteStore stays in place.
        VehicleDatabase2.getInstance(this).deleteImported(vehicle);

        relNewDataForm.setVisibility(View.GONE);
        // The reload keeps the current filter. selectedVehicle is left as it was and is replaced
        // on the next row tap.
        loadVehicles(etFilter.getText().toString());
    }

    public final void confirmDelete(final String type) {
        // The message is chosen from the same type strings as the delete branch. For example,
        // "INPUT" gives the second message, and an unknown type gives an empty message.
        AppUtils.showConfirmDialog(ImportedDataListActivity.this, "PERINGATAN!!!",
                type.equals("ALL") ? "Apakah anda yakin akan menghapus semua data hasil INPUT dan IMPORT anda?" :
                        type.equals("INPUT") ? "Apakah anda yakin akan menghapus semua data hasil INPUT anda?" :
                                type.equals("IMPORT") ? "Apakah anda yakin akan menghapus semua data hasil IMPORT anda?" : "",
                "YA", "BATAL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress overlay is shown on the UI thread before the worker starts,
                        // and it stays up until the posted Runnable hides it.
                        relProgressHapus.setVisibility(View.VISIBLE);
                        // The deletes run off the UI thread because they hold database
                        // transactions. No view is touched inside this run method.
                        new Thread() {
                            @Override
                            public void run() {
                                if (type.equals("ALL")) {
                                    deleteAllVehicles();
                                } else if (type.equals("INPUT")) {
                                    deleteInputVehicles();
                                } else if (type.equals("IMPORT")) {
                                    deleteImportedVehicles();
                                }
                                // View updates must happen on the UI thread, so hiding the overlay
                                // and reloading are posted here after the delete finishes.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        relProgressHapus.setVisibility(View.GONE);
                                        loadVehicles(null);
                                    }
                                });
                            }
                        }.start();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel dialog
                        dialog.dismiss();
                    }
                }
        );
    }

    public final void loadVehicles(String filter) {
        // Clears the adapter first so results from a previous query are not appended to. The query
        // is always by the "Nopol" column.
        adapter.clearItems();

        List<VehicleImported> vehiclesImported = VehicleDatabase2.getInstance(this)
                .searchImported("Nopol", filter, User.isPremium()); // query vehicles list

        // A null or empty result shows relNoData and leaves the list as clearItems left it.
        if (vehiclesImported != null && vehiclesImported.size() > 0) {
            importedVehicles.addAll(vehiclesImported);
            adapter.refreshItems();
            relNoData.setVisibility(View.GONE);
        } else {
            // no results
            relNoData.setVisibility(View.VISIBLE);
        }
    }

    public void fillForm(VehicleImported vehicle) {
        if (vehicle != null) {
            etNopol.setText(vehicle.getNopol());
            etModelKendaraan.setText(vehicle.getModel());
            etLeasing.setText(vehicle.getCompany());
            etTahun.setText(String.valueOf(vehicle.getYear()));
            etWarna.setText(vehicle.getWarna());
            etCabang.setText(vehicle.getCabang());

            // Disabling nopol while editing keeps the noteStore key and the duplicate check tied
            // to the record being edited.
            etNopol.setEnabled(false);

            etNoka.setText(vehicle.getNomorRangka());
            etNosin.setText(vehicle.getNomorMesin());
            etAtasNama.setText(vehicle.getNamaPenghutang());
            // Saldo is filled only when positive. A zero or negative balance leaves etSaldo empty.
            if (vehicle.getSisaHutang() > 0) {
                etSaldo.setText(AppUtils.formatDecimal(vehicle.getSisaHutang()));
            } else {
                etSaldo.setText(null);
            }
            etNote.setText(null);

            // Notes are kept in noteStore under "note_" + nopol, for example "note_B1234XY", not
            // in the vehicle record.
            String note = noteStore.getString("note_" + vehicle.getNopol(), null);
            etNote.setText(note);

            // The button label tells the user whether submitForm will update a record or not. A
            // null vehicle switches the form back to add mode.
            tvTambahkan.setText("UBAH");
        } else {
            etNopol.setEnabled(true);
            tvTambahkan.setText("TAMBAHKAN");
        }

        // show the form
        relNewDataForm.setVisibility(View.VISIBLE);
    }

    /**
     * A null nopol returns without touching noteStore. The text written is read from etNote, not
     * from the note argument.
     */
    public final void saveNote(String nopol, String note) {
        // Without a nopol there is no key, so nothing is stored.
        if (nopol == null) {
            return;
        }

        // Blank text removes the key instead of storing an empty note, so fillForm later reads
        // null and shows an empty field.
        if (AppUtils.isBlank(note)) {
            noteStore.remove("note_" + nopol);
        } else {
            noteStore.putString("note_" + nopol, etNote.getText().toString());
        }
    }

    public final boolean saveVehicle(final VehicleImported vehicle) {
        // The form values are copied onto the selected object in memory before any check. A failed
        // saldo parse below therefore leaves these fields already changed on the object.
        vehicle.setCompany(etLeasing.getText().toString());
        vehicle.setModel(etModelKendaraan.getText().toString());
        vehicle.setWarna(etWarna.getText().toString());

        vehicle.setNomorRangka(etNoka.getText().toString());
        vehicle.setNomorMesin(etNosin.getText().toString());
        vehicle.setNamaPenghutang(etAtasNama.getText().toString());

        // Blank saldo keeps the old value. "1500000" parses to 1500000.0, while text such as
        // "1.500.000" throws, shows the toast and returns false, so submitForm keeps the form
        // open.
        try {
            if (etSaldo.getText() != null &&
                    !AppUtils.isBlank(etSaldo.getText().toString())) {
                vehicle.setSisaHutang(Double.parseDouble(etSaldo.getText().toString()));
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Gagal menyimpan data. Periksa angka saldo yang anda masukkan", Toast.LENGTH_LONG).show();
            return false;
        }

        // Runs only after saldo has parsed, so a rejected saldo leaves the stored note unchanged.
        saveNote(vehicle.getNopol(), etNote.getText().toString());

        // A blank year keeps the value the record already has.
        if (!isFieldEmpty(etTahun)) {
            vehicle.setYear(Integer.parseInt(etTahun.getText().toString()));
        }

        vehicle.setCabang(etCabang.getText().toString());
        // Every save through this form marks the record as added by the user, including records
        // that first came from an import file.
        vehicle.setAddedByUser(true);

        // The note is read back from noteStore after saveNote, so the immutable copy carries the
        // note that was just stored.
        ImmutableVehicle immutableVehicle = ImmutableVehicle.fromImportedVehicle(vehicle,
                noteStore.getString("note_" + vehicle.getNopol(), null));

        List<ImmutableVehicle> vehicles = new ArrayList<>();
        vehicles.add(immutableVehicle);

        // The one-element list is inserted with the record's own file value, and the boolean
        // result of that insert becomes this method's result.
        return VehicleDatabase2.getInstance(this)
                .insertImported(vehicles, vehicle.getFile());
    }
}
