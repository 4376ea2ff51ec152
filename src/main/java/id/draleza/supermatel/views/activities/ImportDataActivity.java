/*
 * Lets a signed-in user pick a spreadsheet, read vehicle rows from its first sheet in the template
 * layout, preview them in a list, and save them to the local vehicle database along with per-plate
 * notes. On create it checks the session locally and then with the server. An auth panel covers
 * the screen until the server accepts the user; a 403 shows a premium panel, and other failures
 * send the user to login. The picker result starts a worker thread that checks the header row,
 * parses the rows and hands them to the shared vehicles list on the UI thread. A confirmed save
 * runs a second worker that stores notes and rows and reports back on the UI thread, while the
 * importing flag makes back navigation ask for confirmation between a successful read and a
 * successful save.
 */
package id.draleza.supermatel.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.SessionManager;
import app.db.VehicleDatabase2;
import app.support.AppLogger;
import app.support.AppUtils;

import id.draleza.supermatel.R;
import id.draleza.supermatel.api.models.BaseApiResponseModel;
import id.draleza.supermatel.models.ImmutableVehicle;
import id.draleza.supermatel.models.User;
import id.draleza.supermatel.views.adapters.ImportDataListAdapterImmutable;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ButterKnife binds the views in onCreate, so every bound field is null until bind runs. Both
 * worker threads touch views only through runOnUiThread helpers such as updateProgress,
 * showImportMessage, onReadDataFinished and onSaveFinished.
 */
public class ImportDataActivity extends AppCompatActivity {
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnMoreInfo)
    Button btnMoreInfo;

    @BindView(R.id.tvBatal)
    TextView tvBatal;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imageButtonHelp)
    ImageButton imageButtonHelp;

    @BindView(R.id.relErrorAuth)
    RelativeLayout relErrorAuth;

    @BindView(R.id.tvCheckAuthRetry)
    TextView tvCheckAuthRetry;

    @BindView(R.id.relLoadingSimpan)
    RelativeLayout relLoadingSimpan;

    @BindView(R.id.tvChooseFile)
    TextView tvChooseFile;

    /**
     * Shown while a file is being read and hidden by showImportMessage. While both this and
     * relData are visible, back navigation asks for confirmation.
     */
    @BindView(R.id.relProgress)
    RelativeLayout relProgress;

    /**
     * Shown only when the server answers 403, with the server's message in tvInfoPremium.
     */
    @BindView(R.id.relNonPremium)
    RelativeLayout relNonPremium;

    @BindView(R.id.relData)
    RelativeLayout relData;

    @BindView(R.id.tvSimpan)
    TextView tvSimpan;

    /**
     * Holds the save and cancel actions. It is hidden when a new file is picked or a read fails,
     * and shown only after a successful read.
     */
    @BindView(R.id.relCancelSave)
    RelativeLayout relCancelSave;

    @BindView(R.id.tvInfoPremium)
    TextView tvInfoPremium;

    /**
     * Covers the screen from the start of the server check. It is hidden only when the status is
     * 200, ensureLoggedIn is true and a user came back; on 205 it stays visible.
     */
    @BindView(R.id.relAuth)
    RelativeLayout relAuth;

    @BindView(R.id.tvProgressUpdate)
    TextView tvProgressUpdate;

    /**
     * Set visible after a successful save; nothing here hides it again.
     */
    @BindView(R.id.relSuksesSimpan)
    RelativeLayout relSuksesSimpan;

    @BindView(R.id.relLoadingAuth)
    RelativeLayout relLoadingAuth;

    /**
     * Turns cells into the text Excel would display. It is used for both the header check and the
     * row values, so numeric plate cells become text rather than doubles. It is created in
     * onCreate, before any read can start.
     */
    private DataFormatter formatter;
    /**
     * Holds the per-plate notes written during save under the key "note_" plus the normalized
     * plate.
     */
    private lib.shared.prefs.NoteStore noteStore;

    /**
     * Timing markers used only for the debug log lines in readExcelFile and onReadDataFinished.
     */
    private long readStartTime;
    /**
     * Set when a file is picked, so the elapsed-time log covers picking through the end of the
     * read.
     */
    private long elapsedStartTime;

    /**
     * The adapter holds this same list instance, so it must be changed in place, never reassigned.
     * It is cleared in onActivityResult and filled by addAll in a runOnUiThread block, so changes
     * happen only on the UI thread, while saveVehicles reads it from its worker.
     */
    private List<ImmutableVehicle> vehicles = new ArrayList<>();
    /**
     * Path returned by the picker; it is passed to insertImported together with the rows.
     */
    private String filePath;
    /**
     * True from a successful read until a successful save. Picking a new file resets it before the
     * worker finishes, and onReadDataFinished sets it again on success.
     */
    private boolean importing = false;

    private ImportDataListAdapterImmutable adapter;

    /**
     * Positive button of the save confirmation; it saves whatever the vehicles list holds at click
     * time.
     */
    private DialogInterface.OnClickListener confirmSaveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            saveCurrentVehicles();
        }
    };

    /**
     * Reused for every progress update, on the UI thread only.
     */
    private StringBuilder progressText = new StringBuilder();

    /**
     * Static, so it is shared by all instances of this activity. It is written by the save worker
     * and read on the UI thread in onSaveFinished.
     */
    private static int savedCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes sure the window is not fullscreen, so the toolbar and status bar stay visible on
        // this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_import_data);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        formatter = new DataFormatter();

        // The adapter gets the vehicles field itself, which is why clear and addAll followed by
        // notifyDataSetChanged are enough to refresh the list.
        adapter = new ImportDataListAdapterImmutable(this, vehicles, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // These three properties name the Aalto StAX factory classes for POI's XML stream lookup.
        // They are set here, before the first workbook can be opened, because reading starts only
        // from a picker result.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory",
                "com.fasterxml.aalto.stax.InputFactoryImpl");

        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory",
                "com.fasterxml.aalto.stax.OutputFactoryImpl");

        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory",
                "com.fasterxml.aalto.stax.EventFactoryImpl");

        noteStore = new lib.shared.prefs.NoteStore(this);

        // The authorization check runs on every create, so a recreated activity checks with the
        // server again.
        retryCheckAuth();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Confirmation is needed while a read is running (list panel and progress both visible) or
        // while read rows are not yet saved (importing is true).
        if ((relData.getVisibility() == View.VISIBLE && relProgress.getVisibility() == View.VISIBLE) ||
                importing
                ) {
            AppUtils.showConfirmDialog(this,
                    null,
                    "Anda yakin akan menghentikan proses import data?",
                    "Batakan Import",
                    "Lanjukan Import",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Calls the superclass directly so this override's check is skipped
                            // and the screen actually closes.
                            ImportDataActivity.super.onBackPressed();
                            dialogInterface.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

            return;
        }

        super.onBackPressed();
    }

    @OnClick(R.id.tvTemplate)
    public void onTemplateClick() {
        try {
            // Opens the template download in whatever app handles a view intent; if none exists,
            // the catch shows a toast instead of crashing.
            Uri uri = Uri.parse("https://vendor.example/templates/TEMPLATE_IMPORT.xls");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ImportDataActivity.this,
                    "No application can handle this request." +
                            " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG)
                    .show();
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.imageButtonHelp)
    public void onHelpClick() {

    }

    @OnClick(R.id.tvChooseFile)
    public void onChooseFileClick() {
        openFilePicker();
    }

    @OnClick(R.id.tvBatal)
    public void onBatalClick() {
        // Routes through onBackPressed so the same confirmation applies as for the toolbar and
        // hardware back.
        onBackPressed();
    }

    @OnClick(R.id.btnCancel)
    public void onCanelNonPremium() {
        // Leaves straight from the non-premium panel without any confirmation.
        finish();
    }

    @OnClick(R.id.tvCheckAuthRetry)
    public void onRetryCheckAuthClicked() {
        // Runs the full check again, including the local session test that may redirect to login.
        retryCheckAuth();
    }

    @OnClick(R.id.tvSimpan)
    public void onSimpanClick() {
        // Saving starts only from the positive button; the negative button just dismisses the
        // dialog.
        AppUtils.showConfirmDialog(ImportDataActivity.this,
                null,
                "Anda yakin akan menyimpan data unit-unit ini?",
                "Simpan",
                "Batal",
                confirmSaveListener,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    @OnClick(R.id.btnMoreInfo)
    public void showPremiumInformation() {
        Uri uri = Uri.parse("https://vendor.example/premium_help.html");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * request izin READ_EXTERNAL_STORAGE diperlukan untuk membaca file sistem
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so permission is asked again after returning from the picker or
        // from settings if it is still not granted.
        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int request, String permissions[], int[] grantResults) {
        // The screen stays open only if request 888 comes back with its first result granted. Any
        // other outcome logs a failed import with zero rows and finishes the activity.
        if (request == 888 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Log.e("ID", "akses penyimpanan ditolak");
        Toast.makeText(this, "Klik \"Izinkan / Allow\" untuk melanjutkan", Toast.LENGTH_LONG).show();
        logImportResult(false, 0, "akses penyimpanan ditolak");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 is the request code openFilePicker uses. A cancelled picker leaves the current list
        // and panels untouched.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // The old rows are cleared and the adapter told before the read starts, so the
                // list never mixes two files.
                vehicles.clear();
                adapter.notifyDataSetChanged();

                relCancelSave.setVisibility(View.GONE);

                elapsedStartTime = System.currentTimeMillis();

                filePath = data.getStringExtra("fileExtraPath");

                // This only starts the worker thread and returns at once.
                readExcelFile(filePath);

                // This runs before the worker finishes, so onReadDataFinished later decides the
                // final value.
                importing = false;
            }
        }
    }

    private void checkAuthorization() {
        // The server call is made only if the stored user exists, is active and is logged in;
        // otherwise the user goes straight to login.
        if (SessionManager.getInstance().getUser() == null ||
                !SessionManager.getInstance().getUser().isActive() ||
                !SessionManager.getInstance().getUser().isLoggedIn()) {
            openLoginActivity();

            return;
        }

        relAuth.setVisibility(View.VISIBLE);
        relLoadingAuth.setVisibility(View.VISIBLE);
        relErrorAuth.setVisibility(View.GONE);

        // The request sends the session token and device id. Both callbacks run on the main
        // thread, which is why they can change views directly.
        AppUtils.createApiService().checkUser(
                SessionManager.getInstance().getToken2(),
                AppUtils.getDeviceId2(ImportDataActivity.this))
                .enqueue(new Callback<BaseApiResponseModel>() {
                    @Override
                    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
                        relLoadingAuth.setVisibility(View.GONE);

                        // A missing body (for example a non-2xx reply) shows the retry panel
                        // rather than treating the user as rejected.
                        if (response.body() == null) {
                            relErrorAuth.setVisibility(View.VISIBLE);

                            return;
                        }

                        User user = response.body().getUser();
                        BaseApiResponseModel.Message status = response.body().getStatus();

                        // ensureLoggedIn is called for every non-null body before the status is
                        // examined.
                        boolean ensureLoggedIn = AppUtils.ensureLoggedIn(ImportDataActivity.this, user);

                        // Only 200 together with a true ensureLoggedIn opens the screen. A 200
                        // with a false ensureLoggedIn falls through to the branches below and,
                        // unless it matches them, to login.
                        if (status.getCode() == HttpURLConnection.HTTP_OK && ensureLoggedIn) {
                            if (user != null) {
                                SessionManager.saveUser(user);

                                relAuth.setVisibility(View.GONE);
                                relNonPremium.setVisibility(View.GONE);
                            }


                        } else if(status.getCode() == 205) {
                            // A 205 stores the returned user but leaves the auth panel covering
                            // the screen.
                            SessionManager.saveUser(user);
                        } else if (status.getCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            relNonPremium.setVisibility(View.VISIBLE);
                            tvInfoPremium.setText(status.getMessage());

                            logImportResult(false, 0, status.getMessage());
                        } else {
                            openLoginActivity();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
                        relLoadingAuth.setVisibility(View.GONE);
                        relErrorAuth.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void retryCheckAuth() {
        checkAuthorization();
    }

    private void openFilePicker() {
        Intent intent = new Intent(ImportDataActivity.this,
                MyFilePickerActivity.class);
        // The picker is asked for files, not directories. Its answer comes back in
        // onActivityResult under request code 102 with the path in "fileExtraPath".
        intent.putExtra("scope", com.github.developerpaul123.filepickerlibrary.enums.Scope.ALL);
        intent.putExtra("request", com.github.developerpaul123.filepickerlibrary.enums.Request.FILE);
        intent.putExtra("intentExtraFabColorId", android.R.color.holo_green_dark);
        startActivityForResult(intent, 102);
    }

    private void openLoginActivity() {
        Intent intent = new Intent(ImportDataActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from login cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        String loginActivityMessage = null;

        // The msg extra is null unless a stored user exists and is inactive, in which case it
        // carries the reactivation notice.
        if (SessionManager.getInstance().getUser() != null && !SessionManager.getInstance().getUser().isActive()) {
            loginActivityMessage = "Akun anda saat ini sedang tidak aktif. Aktifkan kembali user anda dengan melakukan pembayaran. Klik untuk info lebih lanjut.";
        }

        Bundle bundle = new Bundle();
        bundle.putString("msg", loginActivityMessage);
        intent.putExtras(bundle);

        startActivity(intent);
        finish();
    }

    private void requestStoragePermission() {
        // Runtime permission requests exist only from API 23. On older versions the manifest grant
        // is enough and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 888);
            }
        }
    }

    private void saveCurrentVehicles() {
        saveVehicles(vehicles);
    }

    /**
     * The parameter hides the field of the same name; the worker iterates the list passed in,
     * which is the shared vehicles list.
     */
    private void saveVehicles(final List<ImmutableVehicle> vehicles) {
        relLoadingSimpan.setVisibility(View.VISIBLE);

        // Saving runs off the UI thread. The rows are stored only in kendaraan_import, whose
        // insertImported commits the whole list in one transaction.
        new Thread() {
            @Override
            public void run() {
                super.run();

                // savedCount is reset here so each save reports only its own rows.
                savedCount = 0;

                for (int i = 0; i < vehicles.size(); i++) {
                    ImmutableVehicle v = vehicles.get(i);

                    // Only rows with non-blank KETERANGAN text get a note. Two rows with the same
                    // plate share a key, so the later row's note wins.
                    if (v.getKeterangan() != null &&
                            v.getKeterangan().trim().length() > 0
                            ) {
                        saveNote(v.getNopol(), v.getKeterangan());
                    }
                    savedCount++;
                }

                // The database insert runs after the notes, on the same worker, and its boolean
                // decides the outcome shown on the UI thread.
                onSaveFinished(VehicleDatabase2.getInstance(ImportDataActivity.this).insertImported(vehicles, filePath));
            }
        }.start();
    }

    private void saveNote(String nopol, String text) {
        // Keys use the normalized plate from parseVehicleRow, so "B 1234 CD" and "B1234CD" map to
        // the same note if normalization merges them.
        noteStore.putString("note_" + nopol, text);
    }

    private void onSaveFinished(final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failure text is the default and is replaced only on success. The loading
                // panel is hidden and the result logged on both paths, with savedCount as the row
                // count.
                String logMessage = "Gagal ketika proses simpan";

                if (success) {
                    // Clearing importing on success lets back navigation close the screen without
                    // asking.
                    importing = false;

                    logMessage = "Data berhasil disimpan.";
                    Toast.makeText(ImportDataActivity.this,
                            logMessage,
                            Toast.LENGTH_LONG).show();

                    relSuksesSimpan.setVisibility(View.VISIBLE);
                }

                relLoadingSimpan.setVisibility(View.GONE);

                logImportResult(success,
                        savedCount,
                        logMessage);
            }
        });

    }

    private void onReadDataFinished(final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The marker is reset here, so the first log line measures only this runnable.
                readStartTime = System.currentTimeMillis();

                // On success the list panel stays and the save and cancel actions appear. On
                // failure both are hidden, and the toast from showImportMessage is the only
                // feedback.
                if (success) {
                    importing = true;
                    // This runs after the addAll runnable posted by the worker, because both are
                    // queued to the main thread in that order.
                    adapter.notifyDataSetChanged();

                    relData.setVisibility(View.VISIBLE);
                    relProgress.setVisibility(View.GONE);
                    relCancelSave.setVisibility(View.VISIBLE);
                } else {
                    relData.setVisibility(View.GONE);
                    relCancelSave.setVisibility(View.GONE);
                }

                AppLogger.log("DEBUG TIME onReadDataFinished: " + (System.currentTimeMillis() - readStartTime));
                AppLogger.log("DEBUG TIME elapsedTime: " + (System.currentTimeMillis() - elapsedStartTime));
            }
        });
    }

    /**
     * rows is a multiple of 100, not the exact count. With a last row index of 250 the label reads
     * "100 / 250 baris" and then "200 / 250 baris", and the final 49 rows are never reported.
     */
    private void updateProgress(final int rows, final int totalRows) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressText.setLength(0);

                progressText
                        .append(rows)
                        .append(" / ")
                        .append(totalRows)
                        .append(" baris");

                tvProgressUpdate.setText(progressText.toString());
            }
        });
    }

    /**
     * The panels are switched on the UI thread before the worker starts, so the progress view is
     * showing while the file is parsed.
     */
    private void readExcelFile(final String fileImport) {
        relProgress.setVisibility(View.VISIBLE);

        tvProgressUpdate.setText("...");
        relData.setVisibility(View.VISIBLE);

        new Thread() {
            @Override
            public void run() {
                Workbook workbook = null;
                FileInputStream fis = null;
                // Rows are collected here and handed to the adapter's list on the UI thread.
                final List<ImmutableVehicle> readVehicles = new ArrayList<>();
                // batchCount counts rows since the last progress report, and batchNumber counts
                // reports so far.
                int batchCount = 0;
                int batchNumber = 0;

                try {
                    File fi = new File(fileImport);
                    fis = new FileInputStream(fi);

                    // The older .xls template is read by HSSF, anything else by XSSF; both only read
                    // the file, so closing the workbook leaves it as it was.
                    workbook = FileMagic.valueOf(fi) == FileMagic.OLE2 ? WorkbookFactory.create(fi, null, true)
                            : new XSSFWorkbook(OPCPackage.open(fi, PackageAccess.READ));

                    // The workbook was built from the File itself, not from this stream; the
                    // finally block closes both again quietly.
                    fis.close();

                    // isWorkbookValid shows its own message for a bad header, so this branch only
                    // logs and hides the list.
                    if (!isWorkbookValid(workbook)) {
                        logImportResult(false, 0, "checkWorkbookValidity returns false.");

                        onReadDataFinished(false);

                    } else {
                        Sheet sheet = workbook.getSheetAt(0);

                        // getLastRowNum is the 0-based index of the last row, hence the inclusive
                        // bound below. With a last index of 4, rows 2, 3 and 4 are read, giving
                        // three data rows.
                        int totalRows = sheet.getLastRowNum();

                        readStartTime = System.currentTimeMillis();

                        // baris 0 dan 1 adalah judul template, data mulai dari baris 2
                        for (int i = 2; i < totalRows + 1; i++) {
                            batchCount++;

                            // Every 100th row posts a progress update and asks the VM for a
                            // garbage collection before the counter restarts.
                            if (batchCount >= 100) {
                                batchNumber += 1;
                                updateProgress(100 * batchNumber, totalRows);
                                System.gc();
                                batchCount = 0;
                            }

                            Row row = sheet.getRow(i);

                            // A RowParseException from any single row ends the whole loop and
                            // lands in the catch below. Rows read before it never reach vehicles,
                            // and onReadDataFinished(false) hides the list.
                            ImmutableVehicle vehicle = parseVehicleRow(row);

                            if (vehicle != null) {
                                // A null result means the sheet has no row object at that index,
                                // and it is skipped without error.
                                readVehicles.add(vehicle);
                            }
                        }

                        // This also hides the progress panel.
                        showImportMessage("Data berhasil dibaca");

                        // The parsed rows are handed over on the main thread because the adapter
                        // reads the same list there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vehicles.addAll(readVehicles);
                            }
                        });

                        AppLogger.log("DEBUG TIME input close: " + (System.currentTimeMillis() - readStartTime));

                        onReadDataFinished(true);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();

                    // Classification order matters: any exception on a file whose name does not
                    // end in ".xlsx" gets the template-format message, whatever its real cause,
                    // including a RowParseException.
                    if (ex instanceof IllegalArgumentException ||
                            ex instanceof InvalidFormatException ||
                            !fileImport.toLowerCase().endsWith(".xlsx")) {

                        showImportMessage("Apakah anda yakin itu file excel?  Anda harus memilih file dengan fomat .xls sebagaimana file template yang telah disediakan.");
                        onReadDataFinished(false);

                        logImportResult(false, 0,
                                "Apakah anda yakin itu file excel? " + ex.getMessage());

                    } else if (ex.getMessage().toLowerCase().contains(
                            "InvocationTargetException".toLowerCase())) {
                        showImportMessage("Apakah anda yakin itu file excel? Anda harus memilih file dengan fomat .xls sebagaimana file template yang telah disediakan.");
                        onReadDataFinished(false);

                        logImportResult(false, 0,
                                "Apakah anda yakin itu file excel? " + ex.getMessage());
                    } else {
                        // Everything else, including a RowParseException from an .xlsx file, shows
                        // the raw exception message behind "import error: ".
                        logImportResult(false, 0, ex.getMessage());

                        onReadDataFinished(false);
                        showImportMessage("import error: " + ex.getMessage());
                    }
                } finally {
                    // closeQuietly swallows errors and accepts null, so this is harmless when
                    // opening failed before either object existed.
                    IOUtils.closeQuietly(workbook);
                    IOUtils.closeQuietly(fis);
                }
            }
        }.start();
    }

    /**
     * Safe to call from any thread because it posts to the main thread. Besides the toast it
     * always hides the progress panel, which readExcelFile relies on to end the progress display.
     */
    public void showImportMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relProgress.setVisibility(View.GONE);

                Toast.makeText(ImportDataActivity.this,
                        message,
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Columns 0–9 follow the template order: NOPOL, MODEL, LEASING, CABANG, NOKA, NOSIN, NAMA,
     * OVD, SALDO, KETERANGAN. The method returns a vehicle, null for a blank row, or throws.
     */
    private ImmutableVehicle parseVehicleRow(Row row) throws RowParseException {
        // Only a missing row object returns null. A row that exists but has blank NOPOL, MODEL or
        // LEASING text throws, which aborts the whole read.
        if (row == null) {
            return null;
        }

        Cell cellNopol = row.getCell(0);
        Cell cellModel = row.getCell(1);
        Cell cellLeasing = row.getCell(2);
        Cell cellCabang = row.getCell(3);
        Cell cellNoka = row.getCell(4);
        Cell cellNosin = row.getCell(5);
        Cell cellNama = row.getCell(6);
        Cell cellOvd = row.getCell(7);
        Cell cellSaldo = row.getCell(8);
        Cell cellKeterangan = row.getCell(9);

        // nopol, leasing dan model adalah mandatory
        if (cellNopol != null && cellModel != null && cellLeasing != null &&
                !AppUtils.isBlank(formatter.formatCellValue(cellNopol)) &&
                !AppUtils.isBlank(formatter.formatCellValue(cellModel)) &&
                !AppUtils.isBlank(formatter.formatCellValue(cellLeasing))) {

            ImmutableVehicle vehicle = null;

            try {
                // OVD is truncated to int, so 12.9 becomes 12. getNumericCellValue on a text cell
                // in OVD or SALDO throws, and that is caught below. The plate is normalized before
                // it is stored, and the other text cells keep their displayed text.
                vehicle = new ImmutableVehicle(
                        AppUtils.normalizeAlphanumeric(getCellText(cellNopol)),
                        getCellText(cellModel),
                        getCellText(cellLeasing),
                        cellCabang == null ? null : getCellText(cellCabang),
                        cellNoka == null ? null : getCellText(cellNoka),
                        cellNosin == null ? null : getCellText(cellNosin),
                        cellNama == null ? null : getCellText(cellNama),
                        cellOvd == null ? 0 : (int) cellOvd.getNumericCellValue(),
                        cellSaldo == null ? 0 : cellSaldo.getNumericCellValue(),
                        cellKeterangan != null ? getCellText(cellKeterangan) : null,
                        3);

            } catch (Exception ex) {
                ex.printStackTrace();

                // getRowNum is 0-based, so a failure at row index 5 reports "baris ke-6".
                String msg = "Gagal nerjemahkan dari file menjadi model ImportVehicle: " +
                        ex.getMessage() +
                        " Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-"
                        + (row.getRowNum() + 1);

                AppLogger.log(msg);
                logImportResult(false, 0, msg);

                // The row number is shown 1-based as in a spreadsheet.
                throw new RowParseException(
                        "Terjadi kesalahan dalam membaca data. Periksa data anda pada baris ke-"
                                + (row.getRowNum() + 1));
            }

            return vehicle;
        } else {
            // Also reached when the three cells exist but format to blank text, and logged before
            // the throw.
            String message = "Kolom NOPOL, MODEL dan LEASING wajib diisi. Periksa data anda pada baris ke-"
                    + (row.getRowNum() + 1);
            logImportResult(false, 0, message);

            throw new RowParseException(message);
        }
    }

    private String getCellText(Cell cell) {
        // A missing cell formats to empty text, so a gap in the header row fails the name match
        // instead of throwing.
        return formatter.formatCellValue(cell);
    }

    // periksa apakah kunci-kunci yang ada di dalam Sheet sesuai dengan template
    private boolean isWorkbookValid(Workbook workbook) {
        // Only the first sheet is ever checked or read; other sheets are ignored.
        if (workbook == null || workbook.getSheetAt(0) == null) {
            return false;
        }

        Sheet sheetAt0 = workbook.getSheetAt(0);

        if (!isSheetValid(sheetAt0)) {
            return false;
        }

        return true;
    }

    private boolean isSheetValid(Sheet sheet) {
        // Index 1 is the header row, matching the loop in readExcelFile that starts data at index
        // 2.
        if (sheet.getRow(1) == null) {
            String message = "Judul kolom tidak ditemukan dalam file yang anda pilih. Pengubahan format file template akan mengakibatkan kegagalan import data.";

            logImportResult(false, 0, message);

            showImportMessage(message);
            return false;
        }

        Row row = sheet.getRow(1);

        Cell cellNopol = row.getCell(0);
        Cell cellModel = row.getCell(1);
        Cell cellLeasing = row.getCell(2);
        Cell cellCabang = row.getCell(3);
        Cell cellNoka = row.getCell(4);
        Cell cellNosin = row.getCell(5);
        Cell cellNama = row.getCell(6);
        Cell cellOvd = row.getCell(7);
        Cell cellSaldo = row.getCell(8);
        Cell cellKeterangan = row.getCell(9);


        // Names must match exactly, including case and without surrounding spaces. The first
        // mismatch ends the check, and the column is reported 1-based.
        if (!getCellText(cellNopol).equals("NOPOL")) {
            String message = "Kolom ke "
                    + (0 + 1)
                    + " harus NOPOL sesuai dengan file template yang telah ditentukan.";

            logImportResult(false, 0, message);
            showImportMessage(message);
            return false;
        }

        // From here on, mismatches show a toast but, unlike NOPOL and a missing header row, are
        // not sent through logImportResult.
        if (!getCellText(cellModel).equals("MODEL")) {
            showImportMessage("Kolom ke "
                    + (1 + 1)
                    + " harus MODEL sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellLeasing).equals("LEASING")) {
            showImportMessage("Kolom ke "
                    + (2 + 1)
                    + " harus LEASING sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellCabang).equals("CABANG")) {
            showImportMessage("Kolom ke "
                    + (3 + 1)
                    + " harus CABANG sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellNoka).equals("NOKA")) {
            showImportMessage("Kolom ke "
                    + (4 + 1)
                    + " harus NOKA sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellNosin).equals("NOSIN")) {
            showImportMessage("Kolom ke "
                    + (5 + 1)
                    + " harus NOSIN sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellNama).equals("NAMA")) {
            showImportMessage("Kolom ke "
                    + (6 + 1)
                    + " harus NAMA sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellOvd).equals("OVD")) {
            showImportMessage("Kolom ke "
                    + (7 + 1)
                    + " harus OVD sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellSaldo).equals("SALDO")) {
            showImportMessage("Kolom ke "
                    + (8 + 1)
                    + " harus SALDO sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        if (!getCellText(cellKeterangan).equals("KETERANGAN")) {
            showImportMessage("Kolom ke "
                    + (9 + 1)
                    + " harus KETERANGAN sesuai dengan file template yang telah ditentukan.");
            return false;
        }

        return  true;
    }

    /**
     * Called from both the UI thread and worker threads. It records the current time, the row
     * count, the outcome and the message through AppUtils.sendRecImport.
     */
    private void logImportResult(boolean success, int rows, String message) {
        AppUtils.sendRecImport(ImportDataActivity.this,
                Calendar.getInstance().getTime(),
                rows,
                success,
                message);
    }

    /**
     * A checked exception that carries the user-facing message with the 1-based row number. In
     * readExcelFile it lands in the generic catch and, for .xlsx files, reaches the user through
     * the final branch.
     */
    public static class RowParseException extends Exception {
        public RowParseException(String message) {
            super(message);
        }
    }
}
