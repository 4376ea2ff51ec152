/*
 * Manages the user's own vehicle records: a list read from the local database, a form that adds or
 * edits one record, a filter on nopol, and bulk deletion. The field selectedVehicle sets the
 * form's mode. An item click sets it and fills the form, while cancel and a successful submit
 * clear it. Every change ends in loadVehicles, which refills the vehicles list that the adapter
 * shows, and non-premium users only see records whose deletionStatus is not 3. Notes live outside
 * the database, in a NoteStore keyed by "note_" plus the nopol. Bulk deletes run on a worker
 * thread after a confirm dialog.
 */
package id.draleza.supermatel.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SessionManager;
import app.support.AppUtils;

import app.db.VehicleDatabase2;
import app.db.proxy.RealmResults;
import app.db.proxy.Realm;
import app.db.proxy.Case;

import lib.shared.prefs.NoteStore;

import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.Vehicle;
import id.draleza.supermatel.models.User;
import id.draleza.supermatel.views.adapters.MyDataRealmAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddDataActivity extends AppCompatActivity {

    @BindView(R.id.relNewDataForm)
    public RelativeLayout relNewDataForm;

    @BindView(R.id.relNodata)
    public RelativeLayout relNoData;

    @BindView(R.id.etNopol)
    public EditText etNopol;

    @BindView(R.id.etModelKendaraan)
    public EditText etModelKendaraan;

    @BindView(R.id.etCabang)
    public EditText etCabang;

    @BindView(R.id.etLeasing)
    public EditText etLeasing;

    @BindView(R.id.etTahun)
    public EditText etTahun;

    @BindView(R.id.etWarna)
    public EditText etWarna;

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

    @BindView(R.id.tvTambahkan)
    public TextView tvTambahkan;

    @BindView(R.id.tvBatal)
    public TextView tvBatal;

    @BindView(R.id.btnTambah)
    public Button btnTambah;

    @BindView(R.id.btnImport)
    public Button btnImport;

    @BindView(R.id.imageButtonSearch)
    public ImageButton imageButtonSearch;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.linTambahImport)
    public LinearLayout linTambahImport;

    @BindView(R.id.tvHapusAll)
    public TextView tvHapusAll;

    @BindView(R.id.tvHapusInput)
    public TextView tvHapusInput;

    @BindView(R.id.tvHapusImport)
    public TextView tvHapusImport;

    @BindView(R.id.relHapusAll)
    public RelativeLayout relHapusAll;

    @BindView(R.id.relProgressHapus)
    public RelativeLayout relProgressHapus;

    @BindView(R.id.etFilter)
    public EditText etFilter;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * The same list instance is handed to the adapter in onCreate, so loadVehicles fills it in
     * place instead of replacing it.
     */
    public List<Vehicle> vehicles = new ArrayList<>();
    public MyDataRealmAdapter adapter;
    /**
     * Null means the form is in add mode and non-null means edit mode. It is read by validateForm
     * and submitForm, and it must be reset to null whenever the form closes.
     */
    public Vehicle selectedVehicle = null;
    /**
     * Holds per-vehicle notes under the key "note_" plus the nopol. saveNote and fillForm must
     * build that key the same way.
     */
    public NoteStore noteStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System UI flags and the full-screen flag are cleared, so the status bar stays visible on
        // this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_data);

        ButterKnife.bind(this);

        noteStore = new NoteStore(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A delete made from a row reloads the whole unfiltered list, so any text still in the
        // filter box no longer applies to what is shown.
        adapter = new MyDataRealmAdapter(this, vehicles, false);
        adapter.setOnDeleteListener(new MyDataRealmAdapter.OnDeleteListener() {
            @Override
            public void onDelete(Vehicle vehicle) {
                loadVehicles(null);
            }
        });
        adapter.setOnItemClickListener(new MyDataRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Vehicle vehicle) {
                selectedVehicle = vehicle;
                fillForm(vehicle);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        btnTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a cancel or a submit, selectedVehicle is null, so this button normally
                // opens the form in add mode.
                fillForm(selectedVehicle);
            }
        });
        tvTambahkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        // Cancelling clears every field and resets the selection so that the next open is in add
        // mode and shows nothing of the vehicle that was open.
        tvBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relNewDataForm.setVisibility(View.GONE);
                imageButtonSearch.setVisibility(View.VISIBLE);
                btnTambah.setVisibility(View.VISIBLE);
                btnImport.setVisibility(View.VISIBLE);
                linTambahImport.setVisibility(View.VISIBLE);
                clearFormFields();
                selectedVehicle = null;
            }
        });

        imageButtonSearch.setOnClickListener(searchClickListener);
        etFilter.addTextChangedListener(filterWatcher);
        tvHapusAll.setOnClickListener(deleteClickListener);
        tvHapusInput.setOnClickListener(deleteClickListener);
        tvHapusImport.setOnClickListener(deleteClickListener);

        // Non-premium users get only the delete option for input data. This matches loadVehicles,
        // which hides records with deletionStatus 3 from them.
        if (User.isPremium()) {
            tvHapusImport.setVisibility(View.VISIBLE);
            tvHapusAll.setVisibility(View.VISIBLE);
        } else {
            tvHapusImport.setVisibility(View.GONE);
            tvHapusAll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnImport)
    public void onImportClick() {
        startActivity(new Intent(this, ImportDataActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back key and reports the item as handled.
        if (id == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on resume makes changes made by ImportDataActivity appear. A non-blank filter
        // is kept and its box stays open, while a blank one shows the full list with the box
        // hidden.
        if (etFilter != null && etFilter.getText() != null && !AppUtils.isBlank(etFilter.getText().toString())) {
            loadVehicles(etFilter.getText().toString());
            etFilter.setVisibility(View.VISIBLE);
        } else {
            loadVehicles(null);
            etFilter.setVisibility(View.GONE);
        }
    }

    public final void clearFormFields() {
        etNopol.setText(null);
        etModelKendaraan.setText(null);
        etCabang.setText(null);
        etLeasing.setText(null);
        etTahun.setText(null);
        etWarna.setText(null);
        etNoka.setText(null);
        etNosin.setText(null);
        etAtasNama.setText(null);
        etSaldo.setText(null);
        etNote.setText(null);
    }

    /**
     * Clears every record in the default database and then the imported store as well, so nothing
     * is left from either the input or the import paths.
     */
    public final void deleteAllVehicles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Vehicle.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        VehicleDatabase2.getInstance(this).deleteAllImported();
    }

    public final void deleteImportedVehicles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // deletionStatus 3 marks units imported by earlier versions; imports now live in
        // kendaraan_import, which is emptied below
        realm.where(Vehicle.class).equalTo("deletionStatus", 3).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        VehicleDatabase2.getInstance(this).deleteAllImported();
    }

    /**
     * Removes exactly the records that deleteImportedVehicles keeps, so running both is the same
     * as clearing the whole database. The imported store is left untouched here.
     */
    public final void deleteInputVehicles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.where(Vehicle.class).notEqualTo("deletionStatus", 3).findAll().deleteAllFromRealm();

        realm.commitTransaction();

        realm.close();
    }

    /**
     * Creates the record keyed by the normalized nopol, fills it from the form, and commits. It
     * returns false only on a bad saldo, and in that case the half-made record is deleted inside
     * the same transaction, so nothing is stored. For example, "b 1234 xy " becomes "B1234XY"
     * after upper-casing, trimming, and removing inner spaces.
     */
    public final boolean saveNewVehicle() {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();

        Vehicle vehicle = db.createObject(Vehicle.class, etNopol.getText().toString().toUpperCase().trim().replace(" ", ""));
        vehicle.setCompany(etLeasing.getText().toString());
        vehicle.setModel(etModelKendaraan.getText().toString());
        vehicle.setWarna(etWarna.getText().toString());
        vehicle.setNomorRangka(etNoka.getText().toString());
        vehicle.setNomorMesin(etNosin.getText().toString());
        vehicle.setNamaPenghutang(etAtasNama.getText().toString());

        try {
            // A blank saldo leaves sisaHutang at whatever the new object starts with. Text such as
            // "12.500,00" makes Double.parseDouble throw, which takes the failure branch.
            if (etSaldo.getText() != null && !AppUtils.isBlank(etSaldo.getText().toString())) {
                vehicle.setSisaHutang(Double.parseDouble(etSaldo.getText().toString()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Gagal menyimpan data. Periksa angka saldo yang anda masukkan", Toast.LENGTH_LONG).show();
            db.where(Vehicle.class).equalTo("nopol", vehicle.getNopol()).findAll().deleteAllFromRealm();
            db.commitTransaction();
            db.close();
            return false;
        }

        // The note is written to the NoteStore at once and is not part of the database
        // transaction.
        saveNote(vehicle.getNopol(), etNote.getText().toString());

        // Year is set only when the field has text other than whitespace.
        if (!isFieldEmpty(etTahun)) vehicle.setYear(Integer.parseInt(etTahun.getText().toString()));
        vehicle.setCabang(etCabang.getText().toString());
        vehicle.setAddedByUser(true);
        db.copyToRealm(vehicle);
        db.commitTransaction();
        db.close();

        return true;
    }

    /**
     * Text made only of whitespace counts as empty, so "   " fails validation the same way as an
     * empty field.
     */
    public final boolean isFieldEmpty(EditText editText) {
        return editText.getText() == null || editText.getText().toString() == null || editText.getText().toString().trim().isEmpty();
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. In this order,
     * nopol is checked before model and model before leasing.
     */
    public final boolean validateForm() {
        if (isFieldEmpty(etNopol)) {
            Toast.makeText(this, "Nopol tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (isFieldEmpty(etModelKendaraan)) {
            Toast.makeText(this, "Model kendaraan tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (isFieldEmpty(etLeasing)) {
            Toast.makeText(this, "Leasing tidak boleh kosong.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The duplicate check runs only in add mode. In edit mode, fillForm has disabled the nopol
        // field, so the key cannot change. The lookup uses the same normalization as
        // saveNewVehicle.
        if (selectedVehicle == null) {
            Vehicle vehicle = SessionManager.findByNopol(etNopol.getText().toString().toUpperCase().trim().replace(" ", ""));
            if (vehicle != null) {
                Toast.makeText(this, "Sudah ada kendaaraan dengan nopol " + etNopol.getText().toString() + ".", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * A failed save returns early and leaves the form open with its text, so the user can correct
     * the saldo. Otherwise, the form closes, add mode is restored, and the list is reloaded
     * without a filter.
     */
    public final void submitForm() {
        if (validateForm()) {

            if (selectedVehicle != null) {

                updateVehicle(selectedVehicle);

            } else {

                if (!saveNewVehicle()) return;
            }

            clearFormFields();
            relNewDataForm.setVisibility(View.GONE);
            imageButtonSearch.setVisibility(View.VISIBLE);
            btnTambah.setVisibility(View.VISIBLE);
            btnImport.setVisibility(View.VISIBLE);
            linTambahImport.setVisibility(View.VISIBLE);

            selectedVehicle = null;

            loadVehicles(null);
        }
    }

    public TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text or a single space shows everything. Any other text is matched
            // case-insensitively as a substring of nopol.
            if (s == null || s.toString().equals("") || s.toString().equals(" ")) {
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
            toggleSearch();
        }
    };

    /**
     * Gives a one-second vibration as a warning, then maps the tapped view to the type string that
     * confirmDelete and its worker thread compare against.
     */
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(1000);

            if (v.getId() == R.id.tvHapusAll) {
                confirmDelete("ALL");
            } else if (v.getId() == R.id.tvHapusInput) {
                confirmDelete("INPUT");
            } else if (v.getId() == R.id.tvHapusImport) {
                confirmDelete("IMPORT");
            }
        }
    };

    /**
     * Closing the search box also drops the filter and reloads everything. Opening it leaves the
     * list as it is until text is typed.
     */
    public final void toggleSearch() {
        if (etFilter.getVisibility() == View.GONE) {
            etFilter.setVisibility(View.VISIBLE);
            imageButtonSearch.setImageResource(R.drawable.delete);
        } else {
            etFilter.setVisibility(View.GONE);
            imageButtonSearch.setImageResource(R.drawable.search);

            loadVehicles(null);
        }
    }

    /**
     * The type must be "ALL", "INPUT" or "IMPORT". Any other value shows an empty message and,
     * once confirmed, deletes nothing but still reloads the list.
     */
    public final void confirmDelete(final String type) {
        String message = "";
        if (type.equals("ALL")) {
            message = "Apakah anda yakin akan menghapus semua data hasil INPUT dan IMPORT anda?";
        } else if (type.equals("INPUT")) {
            message = "Apakah anda yakin akan menghapus semua data hasil INPUT anda?";
        } else if (type.equals("IMPORT")) {
            message = "Apakah anda yakin akan menghapus semua data hasil IMPORT anda?";
        }
        AppUtils.showConfirmDialog(this, "PERINGATAN!!!", message, "YA", "BATAL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                relProgressHapus.setVisibility(View.VISIBLE);

                // Each delete method opens and closes its own database instance on this worker
                // thread. The progress view and the list are changed only through runOnUiThread,
                // because Android views may only be touched on the main thread.
                new Thread() {
                    public void run() {
                        if (type.equals("ALL")) {
                            deleteAllVehicles();
                        } else if (type.equals("INPUT")) {
                            deleteInputVehicles();
                        } else if (type.equals("IMPORT")) {
                            deleteImportedVehicles();
                        }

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
                dialog.dismiss();
            }
        });
    }

    /**
     * The delete-all panel is shown only when no filter is active. The adapter is cleared first,
     * so results are not appended to the previous contents.
     */
    public final void loadVehicles(String filter) {
        if (filter == null) relHapusAll.setVisibility(View.VISIBLE);
        else relHapusAll.setVisibility(View.GONE);

        adapter.clear();

        Realm db = Realm.getDefaultInstance();
        RealmResults results;

        // Four queries cover the cases: with or without a filter, and premium or not. The
        // non-premium ones add the deletionStatus not equal to 3 condition.
        if (filter == null) {
            if (!User.isPremium()) {
                results = db.where(Vehicle.class).notEqualTo("deletionStatus", 3).findAll();
            } else results = db.where(Vehicle.class).findAll();
        } else {
            if (!User.isPremium()) {
                results = db.where(Vehicle.class).contains("nopol", filter, Case.INSENSITIVE)
                        .notEqualTo("deletionStatus", 3).findAll();
            } else {
                results = db.where(Vehicle.class).contains("nopol", filter, Case.INSENSITIVE).findAll();
            }
        }

        // When there are no results, refresh is not called. The no-data view covers the list that
        // was just cleared.
        if (results != null && results.size() > 0) {
            vehicles.addAll(results);
            adapter.refresh();

            relNoData.setVisibility(View.GONE);
        } else {
            relNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null vehicle switches the form to add mode with an editable nopol field and keeps whatever
     * text the fields already hold. A non-null vehicle copies its values in and locks nopol,
     * because the nopol is the record's key.
     */
    public void fillForm(Vehicle vehicle) {
        if (vehicle != null) {
            etNopol.setEnabled(false);
            etNopol.setText(vehicle.getNopol());
            etModelKendaraan.setText(vehicle.getModel());
            etLeasing.setText(vehicle.getCompany());
            // The year is always written out, so a record without a year shows "0".
            etTahun.setText(String.valueOf(vehicle.getYear()));
            etWarna.setText(vehicle.getWarna());
            etCabang.setText(vehicle.getCabang());
            etNoka.setText(vehicle.getNomorRangka());
            etNosin.setText(vehicle.getNomorMesin());
            etAtasNama.setText(vehicle.getNamaPenghutang());

            // A saldo of zero or less is not written, so the field keeps its previous text. That
            // text is empty after clearFormFields.
            if (vehicle.getSisaHutang() > 0) {
                etSaldo.setText(AppUtils.formatDecimal(vehicle.getSisaHutang()));
            }

            etNote.setText(null);
            // The note is read with the same "note_" plus nopol key that saveNote writes. A
            // missing note gives null, which leaves the field empty.
            String note = noteStore.getString("note_" + vehicle.getNopol(), null);
            etNote.setText(note);

            tvTambahkan.setText("UBAH");
        } else {
            etNopol.setEnabled(true);

            tvTambahkan.setText("TAMBAHKAN");
        }

        relNewDataForm.setVisibility(View.VISIBLE);
        imageButtonSearch.setVisibility(View.GONE);
        btnTambah.setVisibility(View.GONE);
        btnImport.setVisibility(View.GONE);
        linTambahImport.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field of the same name. A null one creates a new record from the
     * form's nopol, and otherwise the stored record is found by the selected vehicle's nopol.
     */
    public final void updateVehicle(Vehicle selectedVehicle) {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();

        String nopol = etNopol.getText().toString().toUpperCase().trim().replace(" ", "");
        Vehicle editVehicle;
        if (selectedVehicle == null) {
            editVehicle = db.createObject(Vehicle.class, nopol);
        } else {
            editVehicle = db.where(Vehicle.class).equalTo("nopol", selectedVehicle.getNopol()).findFirst();
        }
        editVehicle.setCompany(etLeasing.getText().toString());
        editVehicle.setModel(etModelKendaraan.getText().toString());
        editVehicle.setWarna(etWarna.getText().toString());
        editVehicle.setNomorRangka(etNoka.getText().toString());
        editVehicle.setNomorMesin(etNosin.getText().toString());
        editVehicle.setNamaPenghutang(etAtasNama.getText().toString());

        try {
            if (etSaldo.getText() != null && !AppUtils.isBlank(etSaldo.getText().toString())) {
                editVehicle.setSisaHutang(Double.parseDouble(etSaldo.getText().toString()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Gagal menyimpan data. Periksa angka saldo yang anda masukkan", Toast.LENGTH_LONG).show();
        }

        saveNote(editVehicle.getNopol(), etNote.getText().toString());

        if (!isFieldEmpty(etTahun)) editVehicle.setYear(Integer.parseInt(etTahun.getText().toString()));
        editVehicle.setCabang(etCabang.getText().toString());
        editVehicle.setAddedByUser(true);
        // The transaction commits the changed fields together with the year and cabang set just
        // above.
        db.copyToRealmOrUpdate(editVehicle);
        db.commitTransaction();
        db.close();
    }

    /**
     * A null nopol stores nothing, and a blank note removes the stored one. The value written is
     * taken from the note field itself.
     */
    public final void saveNote(String nopol, String message) {
        if (nopol == null) return;

        if (AppUtils.isBlank(message)) {
            noteStore.remove("note_" + nopol);
        } else {
            noteStore.putString("note_" + nopol, etNote.getText().toString());
        }
    }

}
