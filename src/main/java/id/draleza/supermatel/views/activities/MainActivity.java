/*
 * Main search screen of a vehicle lookup app. The user types a Nopol, Noka or Nosin on on-screen
 * keypads, each keystroke queries two local vehicle databases on a background thread, and tapping
 * a result opens a detail panel with notes, sharing, SMS to a team member and local deletion with
 * a reason. Every onResume re-checks the phone-state permission, and only a granted permission
 * leads on to the remote auth check (loadUserInfo) and the new-data check (checkNewData). Failed
 * auth checks are counted in preferences and lock the screen at 50. Data sync runs in
 * DataSyncService; this activity starts it, mirrors its progress and receives its outcome as
 * EventBus events while registered between onStart and onStop.
 */
package id.draleza.supermatel.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import app.core.AppConfig;
import app.core.SessionManager;
import app.db.VehicleDatabase;
import app.db.VehicleDatabase2;
import app.core.events.SyncResultEvent;
import app.core.events.SyncStartEvent;
import app.net.ApiService;
import app.support.AppLogger;
import app.support.AppUtils;
import app.support.LoginRedirector;
import app.core.support.PermissionHelper;
import app.core.support.PrefHelper;
import app.core.ui.adapter.NotificationListAdapter;
import app.core.ui.base.BaseActivity;

import app.db.proxy.RealmResults;

import id.draleza.supermatel.R;
import id.draleza.supermatel.api.models.BaseApiResponseModel;
import id.draleza.supermatel.api.models.NotificationModel;
import id.draleza.supermatel.api.models.UnitDetailData;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.db.models.User;
import id.draleza.supermatel.models.TimContact;
import id.draleza.supermatel.models.Vehicle;
import id.draleza.supermatel.services.DataSyncService;
import id.draleza.supermatel.views.adapters.InfoHapusListAdapter;
import id.draleza.supermatel.views.adapters.VehicleListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Keyboard layouts, cycled by the imHideKeyboard click in numeric order 0, 1, 2, 3 and back to
     * 0. updateKeyboardMode has one case per value, so a new layout needs both a constant here and
     * a matching switch case, and it must be the highest value for the wrap-around check in
     * handleClick to keep working.
     */
    private static final int TOP_KEYBOARD = 0;
    private static final int TOP_NUMPAD_2_ROWS = 1;
    private static final int TOP_NUMPAD_3_ROWS = 2;
    private static final int TOP_SEARCH_KEYBOARD = 3;

    /**
     * Created lazily by the first showVehicleDetail call and then reused for every vehicle; each
     * click listener from createDeleteInfoClickListener replaces its list before the list panel is
     * shown.
     */
    public InfoHapusListAdapter infoHapusAdapter;
    /**
     * Nopol of the vehicle currently in the detail panel, set by showVehicleDetail. It forms the
     * key "note_" + nopol in noteStore, and saveNote and deleteVehicle do nothing while it is
     * still null.
     */
    public String selectedNopol;
    /**
     * Created in onCreate only after the session check passes, so it stays null on the
     * redirect-to-login path.
     */
    public lib.shared.prefs.NoteStore noteStore;
    /**
     * A fresh Vehicle filled field by field in showVehicleDetail; buildVehicleInfoText,
     * shareVehicleInfo and deleteVehicle all work from this object rather than from the list item.
     */
    public Vehicle selectedVehicle;

    @BindView(R.id.btnCloseInfoHapus)
    public Button btnCloseInfoHapus;
    @BindView(R.id.btnRePermission)
    public Button btnRePermission;
    @BindView(R.id.btnRetryCheckAuth)
    public Button btnRetryCheckAuth;
    @BindView(R.id.btnUpdateApp)
    public Button btnUpdateApp;
    @BindView(R.id.crdFilter)
    public CardView crdFilter;
    @BindView(R.id.del)
    public ImageView del;
    @BindView(R.id.del_2)
    public ImageView del_2;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.etNopol)
    public EditText etNopol;
    @BindView(R.id.tvNote)
    public EditText etNote;
    @BindView(R.id.imCloseDialog)
    public ImageView imCloseDialog;
    @BindView(R.id.imCloseInfo)
    public ImageView imCloseInfo;
    @BindView(R.id.imCloseListAlasanHapus)
    public ImageView imCloseListAlasanHapus;
    @BindView(R.id.imCloseMessage)
    public ImageView imCloseMessage;
    @BindView(R.id.imFilter)
    public ImageView imFilter;
    @BindView(R.id.imHideKeyboard)
    public ImageView imHideKeyboard;
    @BindView(R.id.imNavicon)
    public ImageView imNavicon;
    @BindView(R.id.imShowHideKeyboard)
    public ImageView imShowHideKeyboard;
    @BindView(R.id.imShowKeyboard)
    public ImageView imShowKeyboard;
    @BindView(R.id.imageCloseNotification)
    public ImageView imageCloseNotification;
    @BindView(R.id.imageNotification)
    public ImageView imageNotification;
    @BindView(R.id.keyLine2)
    public LinearLayout keyLine2;
    @BindView(R.id.keyLine3)
    public LinearLayout keyLine3;
    @BindView(R.id.keyLine4)
    public LinearLayout keyLine4;
    @BindView(R.id.linNumpad)
    public LinearLayout linNumpad;
    @BindView(R.id.linNumpad_2)
    public LinearLayout linNumpad_2;
    @BindView(R.id.nav_view)
    public NavigationView navView;
    @BindView(R.id.progressBar2)
    public ProgressBar progressBar;
    @BindView(R.id.progressInfoHapus)
    public ProgressBar progressInfoHapus;
    @BindView(R.id.recyclerAlasanHapus)
    public RecyclerView recyclerAlasanHapus;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.relDate)
    public RelativeLayout relDate;
    @BindView(R.id.relDeleteVehicle)
    public RelativeLayout relDeleteVehicle;
    @BindView(R.id.relDetailDialog)
    public RelativeLayout relDetailDialog;
    @BindView(R.id.relExpiredAppVersion)
    public RelativeLayout relExpiredAppVersion;
    @BindView(R.id.relForceCheckAuth)
    public RelativeLayout relForceCheckAuth;
    @BindView(R.id.relGagalCheckAuth)
    public RelativeLayout relGagalCheckAuth;
    @BindView(R.id.relInfo)
    public RelativeLayout relInfo;
    @BindView(R.id.relInfoDialog)
    public RelativeLayout relInfoDialog;
    @BindView(R.id.relInfoHapus)
    public RelativeLayout relInfoHapus;
    @BindView(R.id.relKeyboard)
    public RelativeLayout relKeyboard;
    @BindView(R.id.relListAlasanDelete)
    public RelativeLayout relListAlasanHapus;
    @BindView(R.id.relLoading)
    public RelativeLayout relLoading;
    @BindView(R.id.relMessage)
    public RelativeLayout relMessage;
    @BindView(R.id.relNotification)
    public RelativeLayout relNotification;
    @BindView(R.id.relPenjelasanHapus)
    public RelativeLayout relPenjelasanHapus;
    @BindView(R.id.relPermission)
    public RelativeLayout relPermission;
    @BindView(R.id.relProgressCheckAuth)
    public RelativeLayout relProgressCheckAuth;
    @BindView(R.id.relTopBigNumpad2Rows)
    public RelativeLayout relTopNumpad2Rows;
    @BindView(R.id.relTopBigNumpad)
    public RelativeLayout relTopNumpad3Rows;
    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.rootRel)
    public RelativeLayout rootRel;
    /**
     * appVersionText, premiumBadge, autoSyncCheckBox, usernameText and navHeaderText live in the
     * navigation header, which ButterKnife does not bind here; onCreate looks them up in header
     * view 0 after the session check, so they stay null on the redirect path.
     */
    public TextView appVersionText;
    @BindView(R.id.spinner)
    public Spinner spinner;
    public RelativeLayout premiumBadge;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvCekStatus)
    public TextView tvCekStatus;
    @BindView(R.id.tvDataFound)
    public TextView tvDataFound;
    @BindView(R.id.tvDate)
    public TextView tvDateDialog;
    @BindView(R.id.tvFilter)
    public TextView tvFilter;
    @BindView(R.id.tvHapusDrPencarian)
    public TextView tvHapusDrPencarian;
    @BindView(R.id.tvInfoHapus)
    public TextView tvInfoHapus;
    @BindView(R.id.tvLeasingCabangDialog)
    public TextView tvLeasingCabangDialog;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvMessageTitle)
    public TextView tvMessageTitle;
    @BindView(R.id.tvModelTahunWarnaDialog)
    public TextView tvModelTahunWarnaDialog;
    @BindView(R.id.tvMyData)
    public TextView tvMyData;
    @BindView(R.id.tvNamaPemilikDialog)
    public TextView tvNamaPemilikDialog;
    @BindView(R.id.tvNewDataAvailable)
    public TextView tvNewDataAvailable;
    @BindView(R.id.tvNomorMesinDialog)
    public TextView tvNomorMesinDialog;
    @BindView(R.id.tvNomorRangkaDialog)
    public TextView tvNomorRangkaDialog;
    @BindView(R.id.tvNopol)
    public TextView tvNopol;
    @BindView(R.id.tvNopolDialog)
    public TextView tvNopolDialog;
    @BindView(R.id.tvOvd)
    public TextView tvOvd;
    @BindView(R.id.tvSelengkapnya)
    public TextView tvSelengkapnya;
    @BindView(R.id.tvSimpanCatatan)
    public TextView tvSimpanCatatan;
    @BindView(R.id.tvSisaHutangDialog)
    public TextView tvSisaHutangDialog;
    @BindView(R.id.tvSyncProgress)
    public TextView tvSyncProgress;
    @BindView(R.id.tvTotalData)
    public TextView tvTotalData;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    public CheckBox autoSyncCheckBox;
    public TextView usernameText;
    public TextView navHeaderText;
    /**
     * Built in setupVehicleList around the same vehicles list instance, so searchNopol can add
     * results to vehicles and call notifyDataSetChanged to show them.
     */
    public VehicleListAdapter vehicleAdapter;

    /**
     * Set by onCreate when the stored session is not usable. onResume then returns right after
     * handleAuthFailures, because onCreate returned before creating the adapters, header views and
     * listeners that the rest of onResume relies on.
     */
    public boolean redirectedToLogin = false;

    /**
     * Created during construction of the activity, on the main thread, so the Runnables that
     * loadTotalCount and searchNopol post from their worker threads run on the UI thread where
     * views may be touched.
     */
    public Handler handler = new Handler();
    public Timer searchTimer = new Timer();

    /**
     * Starts true, so showKeyboardLayout does nothing until hideKeyboardLayout has collapsed the
     * keypad once. onBackPressed also reads it to collapse the keypad before leaving the screen.
     */
    public boolean keyboardShown = true;

    // Set once the phone permission is refused with "don't ask again". checkPhonePermission then
    // stops asking: each request would be refused at once and onResume would ask again, without end.
    public boolean phonePermissionDenied;

    /**
     * Result list shared with vehicleAdapter; searchVehicles clears it for an empty field and
     * searchNopol refills it on the UI thread.
     */
    public List<Vehicle> vehicles = new ArrayList<>();

    /**
     * Column to search, passed unchanged to both database searches. The default equals the first
     * spinner entry, and the spinner listener overwrites it with the text of whichever entry is
     * chosen.
     */
    public String searchField = "Nopol";

    public int keyboardMode = TOP_KEYBOARD;

    /**
     * Positive action of the near-expiry dialog shown from onResume. It dismisses the dialog and
     * sends a prefilled message through AppUtils.sendWhatsAppMessage that includes the username
     * currently shown in the navigation header, so the text depends on loadUserInfo having filled
     * usernameText.
     */
    public DialogInterface.OnClickListener contactAdminListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
            String user_name = usernameText.getText().toString();
            AppUtils.sendWhatsAppMessage(MainActivity.this, "Admin, mohon info soal perpanjangan supermatel R4 untuk ID " + user_name + ".");
        }
    };

    public final void openDeletedVehicles() {
        startActivity(new Intent(this, DeletedVehiclesActivity.class));
    }

    public final void openExportData() {
        startActivity(new Intent(this, ExportDataActivity.class));
    }

    public final void openImportedData() {
        startActivity(new Intent(this, ImportedDataListActivity.class));
    }

    public final void openAbout() {
        startActivity(new Intent(this, InfoActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK empties the task, so pressing back on
     * the login screen cannot return here. The "msg" extra is only non-null when a stored user
     * exists and is inactive; callers must invoke this before clearing the user, as onCreate does,
     * or the inactive-account message is lost.
     */
    public final void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        String msg = null;
        if (SessionManager.getInstance().getUser() != null) {
            if (!SessionManager.getInstance().getUser().isActive()) {
                msg = "Akun anda saat ini sedang tidak aktif. Hubungi admin untuk keterangan lebih lanjut.";
            }
        }
        bundle.putString("msg", msg);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the member list in selectable mode with request code 32; onActivityResult waits for
     * result code 98 from that screen and then texts the chosen member the vehicle currently shown
     * in the detail panel.
     */
    public final void pickTeamMember() {
        Intent intent = new Intent(this, MemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectable", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 32);
    }

    /**
     * Same member screen with "selectable" false and plain startActivity, so no result comes back
     * to onActivityResult.
     */
    public final void openTeamMembers() {
        Intent intent = new Intent(this, MemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectable", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Uploads at most once every 24 hours. The timestamp is stored right after the
     * upload is queued, not after the server confirms it, so a failed upload also waits a day.
     */
    public final void uploadTeamContactsDaily() {
        // A missing key reads as 0, so the first call after install or after preferences are
        // cleared always passes the 24-hour check and uploads.
        long lastSimpanTim = PrefHelper.getLong(this, "lastSimpanTim", 0);
        if ((System.currentTimeMillis() - lastSimpanTim) >= DateUtils.DAY_IN_MILLIS) {
            uploadTeamContacts();
            PrefHelper.putValue(this, "lastSimpanTim", System.currentTimeMillis());
        }
    }

    public final void hideNumpad2Row() {
        linNumpad_2.setVisibility(View.GONE);
    }

    /**
     * Collapses the keypad by forcing its height to 0 instead of changing visibility, and clears
     * the margins of the results container. The keyboardShown guard makes repeated calls cheap
     * no-ops.
     */
    public final void hideKeyboardLayout() {
        if (!keyboardShown) return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.setMargins(0,0,0,0);
        relativeLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) relKeyboard.getLayoutParams();
        params2.height = 0;
        relKeyboard.setLayoutParams(params2);
        keyboardShown = false;

    }

    public final void hideNumpad() {
        linNumpad.setVisibility(View.GONE);
    }

    public final void hideDelButton() {
        del.setVisibility(View.GONE);
    }

    public final void hideTopNumpad2Rows() {
        relTopNumpad2Rows.setVisibility(View.GONE);
    }

    public final void hideTopNumpad3Rows() {
        relTopNumpad3Rows.setVisibility(View.GONE);
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network;
     * showNotificationDialog uses the result to choose between an empty message and the
     * notifications cached on the device.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm =
            (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                isConnected = activeNetwork.isConnected();
            }
        }
        return isConnected;
    }

    /**
     * Blocks the screen once the stored count of failed auth checks reaches 50: the force-check
     * and failure panels are shown, the drawer is locked closed and an analytics event is logged.
     * Below 50 both panels are hidden and the drawer unlocked. Example: after the 50th consecutive
     * onFailure in loadUserInfo the counter reads 50 and the screen locks until a code-200
     * response resets it to 0. Runs on every onResume and after every failed check.
     */
    public final boolean handleAuthFailures() {
        int counter = PrefHelper.getInt(this, "jumlahKaliGagalCheckAuth", 0);
        if (counter >= 50) { // authentication failure
            showViews(relForceCheckAuth, relGagalCheckAuth);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    navView);

            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("ForceCheckAuth"));
            return true;
        } else {
            hideViews(relForceCheckAuth, relGagalCheckAuth);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    navView);
        }

        return false;
    }

    /**
     * Common path for every key press, clear and delete. It gives a 25 ms vibration, and an empty
     * field clears the list and shows 0 without touching the databases; any other text goes to
     * searchNopol.
     */
    public final void searchVehicles() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(25);

        String nopol = tvNopol.getText().toString();
        if (nopol == null || nopol.isEmpty()){
            if (searchTimer != null)
                searchTimer.cancel();
            vehicles.clear();
            vehicleAdapter.clearVehicles();
            tvDataFound.setText("0");
            return;
        }

        searchNopol(nopol);
    }

    /**
     * Shows a counting message in the navigation header and, while a sync is running, returns
     * leaving that message in place. Otherwise the count is read on a worker thread: a cached
     * value of 0 is treated as missing, so the database is counted and the cache refilled, which
     * means an empty database is recounted on every call.
     */
    public final void loadTotalCount() {
        navHeaderText.setText("Menghitung jumlah data...");
        if (SessionManager.getInstance().isSyncing()) return;
        new Thread() {
            @Override
            public void run() {
                int count = LoginRedirector.getCachedCount(MainActivity.this);
                if (count == 0) {
                    count = VehicleDatabase.getInstance(MainActivity.this).countVehicles();
                    LoginRedirector.setCachedCount(MainActivity.this, count);
                }

                final int total = count;
                // Back on the UI thread the total is formatted with AppConfig.numberFormat for
                // both the counter and the header; a total of 0 replaces the header text with a
                // prompt to update the data.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvTotalData.setText(AppConfig.numberFormat.format(total));
                        if (total == 0) {
                            navHeaderText.setText("Klik \"Perbarui Data\"");
                        } else {
                            navHeaderText.setText(AppConfig.numberFormat.format(total) + " Data Tersedia");
                        }
                    }
                });
            }
        }.start();

    }

    /**
     * onCreate calls this before setupSearchSpinner because the spinner's selection listener calls
     * vehicleAdapter.setLabelMode and searchVehicles, which need the adapter to exist.
     */
    public final void setupVehicleList() {
        vehicleAdapter = new VehicleListAdapter(this, vehicles);
        vehicleAdapter.setClickListener(new VehicleListAdapter.OnVehicleClickListener() {
            @Override
            public void onVehicleSelected(Vehicle vehicle) {
                showVehicleDetail(vehicle);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(vehicleAdapter);
    }

    /**
     * The entry texts double as the searchField values handed to the databases, so they must match
     * what VehicleDatabase and VehicleDatabase2 accept.
     */
    public final void setupSearchSpinner() {
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("Nopol");
        spinnerArray.add("Noka");
        spinnerArray.add("Nosin");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the field resets the search: for example choosing "Noka" sets
                // searchField to "Noka", relabels the adapter, empties the input, sets the hint to
                // "Cari Noka" and calls searchVehicles, which with empty text just clears the
                // results.
                searchField = (String) parent.getItemAtPosition(position);

                vehicleAdapter.setLabelMode(searchField);

                tvNopol.setText(null);
                tvNopol.setHint("Cari " + searchField);
                searchVehicles();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public final void showNumpad2Row() {
        linNumpad_2.setVisibility(View.VISIBLE);
    }

    /**
     * Built fresh on every tap of relDeleteVehicle. The three fixed reasons delete straight away
     * with a null explanation, the free-text reason "LAIN" needs a non-blank explanation first,
     * and cancel only closes the dialog.
     */
    public final void showDeleteReasonDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alasan_dialog);
        dialog.setTitle(null);

        TextView tvLepasLancar = dialog.findViewById(R.id.tvLepasLancar);
        TextView tvKetarik = dialog.findViewById(R.id.tvKetarik);
        TextView tvLelang = dialog.findViewById(R.id.tvLelang);
        TextView tvLainLain = dialog.findViewById(R.id.tvLainLain);

        final RelativeLayout relLainLain = dialog.findViewById(R.id.relLainLain);
        final EditText etPenjelasan = dialog.findViewById(R.id.etPenjelasan);
        TextView tvLanjutLainLain = dialog.findViewById(R.id.tvLanjutLainLain);

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tvLepasLancar) {
                    deleteVehicle("LEPAS LANCAR", null);
                } else if (view.getId() == R.id.tvKetarik) {
                    deleteVehicle("KETARIK", null);
                } else if (view.getId() == R.id.tvLelang) {
                    deleteVehicle("LELANG", null);
                } else if (view.getId() == R.id.tvLainLain) {
                    // Reveals the explanation box and returns early, so the dialog stays open for
                    // typing and the detail panel is not hidden.
                    relLainLain.setVisibility(View.VISIBLE);
                    return;
                } else if (view.getId() == R.id.tvLanjutLainLain) {
                    final String penjelasan = etPenjelasan.getText().toString();
                    // Whitespace-only text counts as empty; the toast is shown and the dialog
                    // stays open with the typed text.
                    if (penjelasan == null || penjelasan.trim().length() == 0) {
                        Toast.makeText(MainActivity.this, "Penjelasan alasan penghapusan harus diisi.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    deleteVehicle("LAIN", penjelasan);
                } else if (view.getId() == R.id.tvCancel) {
                    dialog.dismiss();
                    return;
                }

                // Reached only after one of the deletion branches; both the dialog and the detail
                // panel close because the selected vehicle has just been archived.
                dialog.dismiss();

                hideDetailDialog();
            }
        };

        tvLepasLancar.setOnClickListener(l);
        tvKetarik.setOnClickListener(l);
        tvLelang.setOnClickListener(l);
        tvCancel.setOnClickListener(l);
        tvLainLain.setOnClickListener(l);
        tvLanjutLainLain.setOnClickListener(l);

        dialog.show();
    }

    /**
     * Reverse of hideKeyboardLayout: the keypad height goes back to WRAP_CONTENT so it takes the
     * size of its visible keypad panel.
     */
    public final void showKeyboardLayout() {
        if (keyboardShown) return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.setMargins(0,0,0,0);
        relativeLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) relKeyboard.getLayoutParams();
        params2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        relKeyboard.setLayoutParams(params2);
        keyboardShown = true;
    }

    public final void showNumpad() {
        linNumpad.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the activity's launch intent; the message panel appears only when both "title" and
     * "pesan" extras are present, and then the status-bar notification with id 99 is cancelled as
     * well.
     */
    public final void showMessageFromIntent() {
        // if everything is okay to use the app, let's check the intent from notification
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("title") && bundle.containsKey("pesan")) {
                tvMessageTitle.setText(bundle.getString("title"));
                tvMessage.setText(bundle.getString("pesan"));
                relMessage.setVisibility(View.VISIBLE);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(99);
            }
        }
    }

    /**
     * Asks the server for a popup notification and shows it only when the body is non-null and its
     * data list is not empty; title and description are read from getItem().getData(). Failures
     * are only printed. The close icon and a tap anywhere on the popup both hide it; these
     * listeners are attached at once, independent of the response.
     */
    public void loadPopupNotification() {
        ApiService api = AppUtils.createApiService();
        retrofit2.Call<NotificationModel> notifications = api.getPopupNotifications(SessionManager.getInstance().getToken2(), AppUtils.getDeviceId2(this));
        final RelativeLayout popupLayout = findViewById(R.id.relPopup);
        notifications.enqueue(new retrofit2.Callback<NotificationModel>() {
            @Override
            public void onResponse(retrofit2.Call<NotificationModel> call, retrofit2.Response<NotificationModel> response) {
                if (response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        TextView titleView = popupLayout.findViewById(R.id.textPopupTitle);
                        TextView descView = popupLayout.findViewById(R.id.textPopupDescription);

                        titleView.setText(response.body().getItem().getData().get("title"));
                        descView.setText(response.body().getItem().getData().get("description"));
                        popupLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<NotificationModel> call, Throwable t) {
                System.out.println("onFailure");
                System.out.println(t.getMessage());
                System.out.println(Arrays.toString(t.getStackTrace()));
            }
        });

        ImageView close = popupLayout.findViewById(R.id.imageClosePopup);
        close.setOnClickListener(v -> {
            popupLayout.setVisibility(View.GONE);
        });

        popupLayout.setOnClickListener(v -> {
            popupLayout.setVisibility(View.GONE);
        });
    }

    public final void showDelButton() {
        del.setVisibility(View.VISIBLE);
    }

    public final void showTopNumpad2Rows() {
        relTopNumpad2Rows.setVisibility(View.VISIBLE);
    }

    public final void showTopNumpad3Rows() {
        relTopNumpad3Rows.setVisibility(View.VISIBLE);
    }

    /**
     * Only non-empty notes are also sent to the team through AppUtils.saveTeamNote; clearing a note
     * stays on the device.
     */
    public final void saveNote() {
        // Without a selected vehicle there is no key to store under, so nothing is saved and no
        // toast appears.
        if (selectedNopol == null) return;

        // An empty note deletes the key, so the next showVehicleDetail for this Nopol reads null
        // and shows an empty field. The success toast is shown in both branches.
        if (AppUtils.isEmpty(etNote)) {
            noteStore.remove("note_" + selectedNopol);
        } else {
            noteStore.putString("note_" + selectedNopol, etNote.getText().toString());

            AppUtils.saveTeamNote(selectedNopol, etNote.getText().toString(),
                    SessionManager.getInstance().getUser().getId(),
                    AppUtils.getDeviceId2(this));
        }

        Toast.makeText(MainActivity.this, "Catatan berhasil disimpan", Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts each stored TeamMember into a TimContact.Contact carrying nama and telepon,
     * serializes the whole TimContact with Gson and posts it with the user's id. Example: two
     * members give one JSON object whose contacts list has two entries; with no members nothing is
     * sent.
     */
    public final void uploadTeamContacts() {
        RealmResults<TeamMember> contacts = SessionManager.getTeamMembers();
        TimContact timContact = new TimContact();

        if (contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                TeamMember tm = contacts.get(i);
                String nomor = tm.getTelepon();
                String nama = tm.getNama();
                TimContact.Contact c = new TimContact.Contact();
                c.nama = nama;
                c.telepon = nomor;
                timContact.contacts.add(c);
            }
        }

        if (timContact.contacts.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(timContact);
            String id = String.valueOf(SessionManager.getInstance().getUser().getId());
            postTeamContacts(id, json);
        }
    }

    /**
     * In every known mode exactly one of the four keypad panels (numpad, two-row numpad, top two
     * rows, top three rows) is visible. The del button is shown only in TOP_KEYBOARD and
     * TOP_SEARCH_KEYBOARD and hidden in both numpad modes. An unknown value leaves all views as
     * they are.
     */
    public final void updateKeyboardMode() {
        switch (keyboardMode) {
            case TOP_KEYBOARD: {
                hideNumpad2Row();
                hideTopNumpad2Rows();
                hideTopNumpad3Rows();
                showNumpad();
                showDelButton();
                break;
            }
            case TOP_SEARCH_KEYBOARD: {
                hideNumpad2Row();
                showTopNumpad2Rows();
                hideTopNumpad3Rows();
                hideNumpad();
                showDelButton();
                break;
            }

            case TOP_NUMPAD_2_ROWS: {
                showNumpad2Row();
                hideTopNumpad2Rows();
                hideTopNumpad3Rows();
                hideNumpad();
                hideDelButton();
                break;
            }
            case TOP_NUMPAD_3_ROWS: {
                hideNumpad2Row();
                hideTopNumpad2Rows();
                showTopNumpad3Rows();
                hideNumpad();
                hideDelButton();
                break;
            }


            default: {break;}
        }
    }

    /**
     * Click dispatcher keyed by view id. Each character key appends to the search field and
     * immediately calls searchVehicles, so a search starts on every keystroke; searchNopol drops
     * the results of earlier keystrokes once the text has moved on.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            // Each digit has four ids, one per copy of the key, and all copies append the same
            // character.
            case R.id.a0:
            case R.id.a0_2:
            case R.id.a0_3:
            case R.id.a0_4: {
                tvNopol.append("0");
                searchVehicles();
                return;
            }
            case R.id.a1:
            case R.id.a1_2:
            case R.id.a1_3:
            case R.id.a1_4: {
                tvNopol.append("1");
                searchVehicles();
                return;
            }

            case R.id.a2:
            case R.id.a2_2:
            case R.id.a2_3:
            case R.id.a2_4: {
                tvNopol.append("2");
                searchVehicles();
                return;
            }
            case R.id.a3:
            case R.id.a3_2:
            case R.id.a3_3:
            case R.id.a3_4: {
                tvNopol.append("3");
                searchVehicles();
                return;
            }
            case R.id.a4:
            case R.id.a4_2:
            case R.id.a4_3:
            case R.id.a4_4: {
                tvNopol.append("4");
                searchVehicles();
                return;
            }
            case R.id.a5:
            case R.id.a5_2:
            case R.id.a5_3:
            case R.id.a5_4: {
                tvNopol.append("5");
                searchVehicles();
                return;
            }
            case R.id.a6:
            case R.id.a6_2:
            case R.id.a6_3:
            case R.id.a6_4: {
                tvNopol.append("6");
                searchVehicles();
                return;
            }
            case R.id.a7:
            case R.id.a7_2:
            case R.id.a7_3:
            case R.id.a7_4: {
                tvNopol.append("7");
                searchVehicles();
                return;
            }
            case R.id.a8:
            case R.id.a8_2:
            case R.id.a8_3:
            case R.id.a8_4:{
                tvNopol.append("8");
                searchVehicles();
                return;
            }
            case R.id.a9:
            case R.id.a9_2:
            case R.id.a9_3:
            case R.id.a9_4: {
                tvNopol.append("9");
                searchVehicles();
                return;
            }
            // Letters have a single id each and behave like the digits.
            case R.id.A: {tvNopol.append("A"); searchVehicles(); return;}
            case R.id.B: {tvNopol.append("B"); searchVehicles(); return;}
            case R.id.C: {tvNopol.append("C"); searchVehicles(); return;}
            case R.id.D: {tvNopol.append("D"); searchVehicles(); return;}
            case R.id.E: {tvNopol.append("E"); searchVehicles(); return;}
            case R.id.F: {tvNopol.append("F"); searchVehicles(); return;}
            case R.id.G: {tvNopol.append("G"); searchVehicles(); return;}
            case R.id.H: {tvNopol.append("H"); searchVehicles(); return;}
            case R.id.I: {tvNopol.append("I"); searchVehicles(); return;}
            case R.id.J: {tvNopol.append("J"); searchVehicles(); return;}
            case R.id.K: {tvNopol.append("K"); searchVehicles(); return;}
            case R.id.L: {tvNopol.append("L"); searchVehicles(); return;}
            case R.id.M: {tvNopol.append("M"); searchVehicles(); return;}
            case R.id.N: {tvNopol.append("N"); searchVehicles(); return;}
            case R.id.O: {tvNopol.append("O"); searchVehicles(); return;}
            case R.id.P: {tvNopol.append("P"); searchVehicles(); return;}
            case R.id.Q: {tvNopol.append("Q"); searchVehicles(); return;}
            case R.id.R: {tvNopol.append("R"); searchVehicles(); return;}
            case R.id.S: {tvNopol.append("S"); searchVehicles(); return;}
            case R.id.T: {tvNopol.append("T"); searchVehicles(); return;}
            case R.id.U: {tvNopol.append("U"); searchVehicles(); return;}
            case R.id.V: {tvNopol.append("V"); searchVehicles(); return;}
            case R.id.W: {tvNopol.append("W"); searchVehicles(); return;}
            case R.id.X: {tvNopol.append("X"); searchVehicles(); return;}
            case R.id.Y: {tvNopol.append("Y"); searchVehicles(); return;}
            case R.id.Z: {tvNopol.append("Z"); searchVehicles(); return;}

            // Tapping the field or either show control only expands the keypad; the current
            // keyboardMode is kept.
            case R.id.linShowKeyboard:
            case R.id.tvNopol:
            case R.id.imShowKeyboard: {showKeyboardLayout(); return;}
            // Advances to the next layout and wraps: from TOP_SEARCH_KEYBOARD (3) the increment
            // gives 4, which is above 3, so the mode returns to TOP_KEYBOARD (0). The keypad is
            // then expanded in case it was collapsed.
            case R.id.imHideKeyboard: {
                keyboardMode++;
                if (keyboardMode > TOP_SEARCH_KEYBOARD) keyboardMode = TOP_KEYBOARD;
                updateKeyboardMode();
                showKeyboardLayout();
                return;
            }
            // Removes one character and searches again; long presses on del and del_2, set up in
            // onCreate, clear the whole field instead.
            case R.id.del_3:
            case R.id.del_2:
                case R.id.del: {
                    deleteLastChar();
                    searchVehicles();
                    return;
                }
            case R.id.imClear:
            case R.id.clear:
            case R.id.clear_2: {
                clearSearchField();
                searchVehicles();
                return;
            }
            // Share, team SMS and close act on the vehicle currently in the detail panel.
            case R.id.imCloseDialog: {hideDetailDialog(); return;}
            case R.id.tvCekStatus: {shareVehicleInfo(); return;}
            case R.id.tvToTeam: {pickTeamMember(); return;}

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pick started by pickTeamMember with request 32 and result 98 is handled; the
        // returned extras are expected to hold "memberPhone".
        if (resultCode == 98 && requestCode == 32) {
            sendSms(data.getExtras().getString("memberPhone"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer per press in a fixed priority: drawer, deletion-reason list,
        // deletion explanation, the message panel, info dialog, detail panel, notification panel,
        // keypad, popup, and only then the default behaviour. The list and explanation panels are
        // opened together, so two presses close both.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (relListAlasanHapus.getVisibility() == View.VISIBLE) {
            hideViews(relListAlasanHapus);
        } else if (relPenjelasanHapus.getVisibility() == View.VISIBLE) {
            hideViews(relPenjelasanHapus);
        } else if (relMessage.getVisibility() == View.VISIBLE) {
            // do nothing
        } else if (relInfoDialog.getVisibility() == View.VISIBLE) {
            relInfoDialog.setVisibility(View.GONE);
        } else if (relDetailDialog.getVisibility() == View.VISIBLE) {
            hideDetailDialog();
        } else if (relNotification.getVisibility() == View.VISIBLE) {
            relNotification.setVisibility(View.GONE);
        } else if (keyboardShown) {
            hideKeyboardLayout();

        } else {
            RelativeLayout relPopup = findViewById(R.id.relPopup);
            if (relPopup.getVisibility() == View.VISIBLE) {
                relPopup.setVisibility(View.GONE);
                return;
            }
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btnCloseInfoHapus)
    public void onCLoseInfoHapus() {
        hideViews(relPenjelasanHapus);
    }

    @OnClick(R.id.imCloseListAlasanHapus)
    public void onCloseListAlasanHapus() {
        relListAlasanHapus.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears fullscreen and requests visible system UI so the status bar shows on this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Session gate: without a stored user, or with one that is inactive or logged out, the
        // screen redirects and returns before any other setup.
        if (SessionManager.getInstance().getUser() == null
            || !SessionManager.getInstance().getUser().isActive()
                || !SessionManager.getInstance().getUser().isLoggedIn()
                ) {

            // redirectToLogin runs first because it reads the stored user to build the
            // inactive-account message; clearUser afterwards would otherwise leave that message
            // null.
            redirectToLogin();
            SessionManager.getInstance().clearUser();
            SessionManager.getInstance().clearLocalData(this);
            LoginRedirector.clearRedirectFlag(this);

            // Everything after this return (note store, header views, adapters, listeners) stays
            // uninitialised, which is why onResume checks this flag before touching them.
            redirectedToLogin = true;

            return;
        }

        noteStore = new lib.shared.prefs.NoteStore(this);

        // The header is looked up by index 0, so the layout must keep these views in the first
        // header of navView.
        navHeaderText = navView.getHeaderView(0).findViewById(R.id.tvNavHeaderText);
        usernameText = navView.getHeaderView(0).findViewById(R.id.tvUsername);
        appVersionText = navView.getHeaderView(0).findViewById(R.id.tvVersion);
        premiumBadge = navView.getHeaderView(0).findViewById(R.id.relPremiumBadge);
        autoSyncCheckBox = navView.getHeaderView(0).findViewById(R.id.checkBoxAutoSync);

        // A missing package entry only prints the trace and leaves the version text unchanged.
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            appVersionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        PermissionHelper.setup(this, this);


        navView.setNavigationItemSelectedListener(this);

        relInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relInfoDialog.setVisibility(View.VISIBLE);


            }
        });


        imCloseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relInfoDialog.setVisibility(View.GONE);
            }
        });

        imCloseMessage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {relMessage.setVisibility(View.GONE);}
        });

        tvSimpanCatatan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveNote();
            }
        });


        relDeleteVehicle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDeleteReasonDialog();
            }
        });


        // Long press on either del key clears the whole field; returning true consumes the event
        // so a normal click is not also delivered.
        del_2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clearSearchField();
                searchVehicles();
                return true;
            }
        });

        del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clearSearchField();
                searchVehicles();
                return true;
            }
        });

        navView.setItemIconTintList(null);

        imNavicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu icon toggles the drawer from the left edge.
                if (!drawer.isDrawerOpen(Gravity.LEFT)) {drawer.openDrawer(Gravity.LEFT);}
                else {drawer.closeDrawer(Gravity.LEFT);}
            }
        });

        btnUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActivityNotFoundException is caught so a device without a browser stays on this
                // screen.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/download"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // Re-runs the permission check; once phonePermissionDenied is set this only shows the
        // panel and toast again, since checkPhonePermission no longer asks.
        btnRePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {checkPhonePermission();}
        });


        imageCloseNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relNotification.setVisibility(View.GONE);
            }
        });

        relNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relNotification.setVisibility(View.GONE);
            }
        });

        // The stored auto-sync setting is applied before the listener is attached, so restoring it
        // does not trigger the listener.
        boolean autoSyncEnabled = LoginRedirector.isAutoSyncEnabled(this);
        autoSyncCheckBox.setChecked(autoSyncEnabled);

        autoSyncCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value is saved first because checkNewData reads it to decide whether to
                // start a sync. Enabling triggers an immediate check, but only when the
                // phone-state permission is granted or the OS version has no runtime permissions.
                LoginRedirector.setAutoSyncEnabled(MainActivity.this, isChecked);
                if (isChecked) {
                    // check if app has permission to read phone data
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasReadPhoneStatePermission = MainActivity.this
                                .checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                        if (hasReadPhoneStatePermission == PackageManager.PERMISSION_GRANTED) {
                            checkNewData();
                        }
                    } else {
                        checkNewData();
                    }
                }
            }
        });

        // Startup steps that need the header views and the bound layout; setupVehicleList must
        // precede setupSearchSpinner.
        loadPopupNotification();
        showMessageFromIntent();
        initDefaults();
        setupVehicleList();
        setupSearchSpinner();

        AppUtils.scheduleDataCheck(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(SyncResultEvent ev) {
        // if event is sticky, it means it is received ONCE at the moment of subscription, and then immediately
        // the sticky event must be REMOVED otherwise it will BE RECEIVED over and over again
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(ev);

        // Success hides the new-data banner. Code 202 opens an update dialog whose confirm starts
        // a forced sync unless DataSyncService is already running. Any other failure shows the
        // event's message, or a default message when it is null or blank.
        if (ev.success) {
            Toast.makeText(this, "Sinkronisasi data berhasil. Data diperbarui.", Toast.LENGTH_LONG).show();
            tvNewDataAvailable.setVisibility(View.GONE);
        } else if (!ev.success && ev.code == 202) {
            AppUtils.showUpdateDialog(this, null, ev.message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (AppUtils.isServiceRunning(MainActivity.this, DataSyncService.class)) {
                        Toast.makeText(MainActivity.this, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar", Toast.LENGTH_SHORT).show();
                    } else {
                        startSync(true);
                        Toast.makeText(MainActivity.this, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }  else {
            if (ev.message == null || ev.message.trim().equals(""))
                AppUtils.showMessageDialog(this, null,"Maaf. Sinkronisasi data gagal. Silahkan coba beberapa saat lagi.");
            else
                AppUtils.showMessageDialog(this, null,ev.message);
        }

        // Whatever the result, the progress indicators are hidden and the total count and current
        // search are refreshed so the screen reflects the updated databases.
        tvSyncProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // refresh vehicle count:
        loadTotalCount();
        searchVehicles();
        reportSyncResult(ev);
    }

    @OnClick(R.id.tvSelengkapnya)
    public void onInfoLengkapClick() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privpol.html"));
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 999 comes from checkPhonePermission; other codes and cancelled requests (no
        // results) are left alone. A refusal asks again only while the system still shows the
        // dialog.
        if (requestCode == 999 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On a grant the user info and new-data checks that checkPhonePermission would have
            // run are started here, and the permission panel is hidden.
            loadUserInfo();
            checkNewData();
            relPermission.setVisibility(View.GONE);
        } else if (requestCode == 999 && grantResults.length > 0) {
            Log.e("ID", "MainActivity ditolak");
            phonePermissionDenied = !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
            checkPhonePermission();
        }

        // Every result, including other request codes, is also handed to PermissionHelper.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the redirect check; this is safe because ButterKnife binds the views in
        // onCreate before the session gate returns.
        handleAuthFailures();

        if (redirectedToLogin) {
            return;
        }

        // periksa izin telepon:
        checkPhonePermission();

        SessionManager sm = SessionManager.getInstance();
        User user = sm.getUser();
        if (user == null) {
            return;
        }

        // kalkulasi masa berlaku akun:
        if (user.getExpiredDate() != null) {
            // An expiry date that is missing or fails to parse skips the warning, the dialog and
            // the daily contact upload.
            Date expiredDate = AppUtils.parseDate(user.getExpiredDate());
            if (expiredDate != null) {
                Date now = new Date();
                // elapsedTime truncates toward zero, and the +1 turns a partial day into a whole
                // one. Example: 2.5 days left gives 2, then 3, so the warning text is shown but no
                // dialog. 0.5 days left gives 0, then 1, and the dialog appears. 1.5 days past
                // expiry gives -1, then 0, which also triggers the dialog.
                long difference = elapsedTime(now, expiredDate, TimeUnit.DAYS);

                difference = difference + 1;
                AppLogger.log("Expired in " + difference + "days");

                // At 3 or fewer days the warning line is shown; at 1 or fewer the contact-admin
                // dialog is shown again on every resume.
                if (difference <= 3) {
                    tvWarning.setText("Masa aktif berakhir " + difference + " hari lagi");
                    tvWarning.setVisibility(View.VISIBLE);
                    if (difference <= 1) {
                        AppUtils.showConfirmDialog(MainActivity.this, "Mohon Perhatian",
                                "Masa berlaku ID anda tinggal kurang dari " + difference + " lagi." +
                                        " Mohon segera menghubungi admin untuk melakukan perpanjangan.", "Hubungi Admin","Nanti Saja",
                                contactAdminListener, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                    }
                } else
                    tvWarning.setVisibility(View.GONE);

                // Only reached when an expiry date was parsed, so users without one never upload
                // team contacts from here.
                uploadTeamContactsDaily();
            }
        }

        // cek status pembaruan data
        if (AppUtils.isServiceRunning(this, DataSyncService.class)) {
            tvSyncProgress.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            tvSyncProgress.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            SessionManager.getInstance().setSyncing(false);
        }

        loadTotalCount();
    }

    @OnClick(R.id.btnRetryCheckAuth)
    public void onRetryCheckAuthClick() {
        showViews(relProgressCheckAuth);
        hideViews(relGagalCheckAuth);
        checkPhonePermission();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart means a sticky SyncResultEvent posted while the screen was
        // stopped is delivered when it starts again. SyncStartEvent is received only while
        // registered, which is why onResume also checks the service state itself.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSyncStartEvent(SyncStartEvent event) {
        // The event alone does not show progress; the service must actually be running when it
        // arrives.
        if (AppUtils.isServiceRunning(this, DataSyncService.class)) {
            tvSyncProgress.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final String buildVehicleInfoText() {
        // Returns null when no vehicle has been selected, which shareVehicleInfo reports with a
        // snackbar.
        if (selectedVehicle == null) { return null; }

        StringBuilder builder = new StringBuilder();
        builder.append("Dikirim melalui Aplikasi Supermatel. -> https://app.example/download").append("\n");
        builder.append("\n"); // separator
        builder.append("Nopol: " + selectedVehicle.getNopol()).append("\n");
        builder.append("Model Unit: " + selectedVehicle.getModel()).append("\n");
        builder.append("Nomor Rangka: " + selectedVehicle.getNomorRangka()).append("\n");
        builder.append("Nomor Mesin: " + selectedVehicle.getNomorMesin()).append("\n");
        // Leasing is printed as company and cabang joined by " - ". The year line appears only
        // when getYear is above 0, and the text ends with a blank separator line.
        builder.append("Leasing: " + selectedVehicle.getCompany() + " - " + selectedVehicle.getCabang()).append("\n");
        if (selectedVehicle.getYear() > 0) { builder.append("Overdue: " + selectedVehicle.getYear()).append("\n"); }
        builder.append("\n"); // separator

        return builder.toString();
    }

    public final void shareVehicleInfo() {
        String info = buildVehicleInfoText();
        if (info == null) {
            Snackbar.make(rootRel, "Gagal membaca informasi detail unit.", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
        // time; an analytics event is logged after launching.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Info Unit Supermatel");
        i.putExtra(android.content.Intent.EXTRA_TEXT, info);
        startActivity(Intent.createChooser(i, "Kirim Melalui"));

        com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Share Nopol"));
    }

    public final void loadUserInfo() {
        // The progress panel is shown before the local check. If that check redirects, the panel
        // stays up; otherwise the checkAuth response or failure hides it.
        showViews(relProgressCheckAuth);
        hideViews(relGagalCheckAuth);
        if (SessionManager.getInstance().getUser() == null
           || !SessionManager.getInstance().getUser().isActive()
            || !SessionManager.getInstance().getUser().isLoggedIn()
                ) {

            redirectToLogin();

            return;
        }

        // The username and premium badge are set from local state first and then refreshed from
        // the server response.
        usernameText.setText(SessionManager.getInstance().getUser().getUsername());
        if (id.draleza.supermatel.models.User.isPremium()) {
            premiumBadge.setVisibility(View.VISIBLE);
        } else {
            premiumBadge.setVisibility(View.GONE);
        }

        ApiService apiService = AppUtils.createApiService();

        apiService.checkAuth(SessionManager.getInstance().getToken2(), AppUtils.getDeviceId2(this)).enqueue(new retrofit2.Callback<BaseApiResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseApiResponseModel> call, retrofit2.Response<BaseApiResponseModel> response) {
                hideViews(relProgressCheckAuth);
                // A response without a body hides the progress panel and changes nothing else: no
                // counter update and no redirect.
                if (response.body() == null) {
                    return;
                }

                id.draleza.supermatel.models.User current_user = response.body().getUser();
                BaseApiResponseModel.Message msg = response.body().getStatus();
                boolean somethingWrong = AppUtils.ensureLoggedIn(MainActivity.this, current_user);
                // The success path needs status 200 and a true result from
                // AppUtils.ensureLoggedIn. It saves the returned user, refreshes the name and
                // badge from getPaket ("P" means the badge is shown), resets the failure counter
                // and unlocks the screen.
                if (msg.getCode() == 200 && somethingWrong) {
                    if (current_user != null) {
                        // update user data:
                        SessionManager.saveUser(current_user);
                        MainActivity.this.usernameText.setText(current_user.getUsername());
                    }

                    if (current_user.getPaket().toUpperCase().equals("P")) {
                        premiumBadge.setVisibility(View.VISIBLE);
                    } else {
                        premiumBadge.setVisibility(View.GONE);
                    }

                    // The only place the failure counter goes back to 0, so intermittent successes
                    // keep handleAuthFailures from ever reaching 50.
                    PrefHelper.putValue(MainActivity.this, "jumlahKaliGagalCheckAuth", 0);

                    hideViews(relForceCheckAuth);
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, navView);
                } else if (msg.getCode() == 205) {
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("StopedByOldVersion"));
                    relExpiredAppVersion.setVisibility(View.VISIBLE);
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navView);
                    // update user data:
                    SessionManager.saveUser(current_user);
                    MainActivity.this.usernameText.setText(current_user.getUsername());
                    if (current_user.getPaket().toUpperCase().equals("P")) {
                        premiumBadge.setVisibility(View.VISIBLE);
                    } else {
                        premiumBadge.setVisibility(View.GONE);
                    }
                } else {
                    // Any other status, including 200 when ensureLoggedIn returns false, clears
                    // the shown name and sends the user to login.
                    relExpiredAppVersion.setVisibility(View.GONE);
                    MainActivity.this.usernameText.setText("");
                    redirectToLogin();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseApiResponseModel> call, Throwable t) {
                // gagal check otentikasi
                hideViews(relProgressCheckAuth);
                AppLogger.log("gagal checkAuth: " + t.getMessage());

                // Each network failure adds one to the stored counter and re-evaluates the lock at
                // once. Example: a stored 49 becomes 50 and handleAuthFailures blocks the screen.
                int counterAuthFailure = PrefHelper.getInt(MainActivity.this, "jumlahKaliGagalCheckAuth", 0);
                counterAuthFailure++;
                PrefHelper.putValue(MainActivity.this, "jumlahKaliGagalCheckAuth", counterAuthFailure);

                handleAuthFailures();
            }
        });

    }

    @OnClick(R.id.imageNotification)
    public void showNotificationDialog() {
        // The panel opens immediately with only the spinner visible; the list or the empty text
        // replaces it when the request ends.
        relNotification.setVisibility(View.VISIBLE);

        ApiService api = AppUtils.createApiService();
        retrofit2.Call<NotificationModel> notifications = api.getNotifications(SessionManager.getInstance().getToken2(), AppUtils.getDeviceId2(this));


        ExpandableListView notificationList = findViewById(R.id.expandableListNotification);
        ProgressBar progressBar = findViewById(R.id.progressBarNotification);
        TextView emptyText = findViewById(R.id.textNotificationEmpty);

        progressBar.setVisibility(View.VISIBLE);
        notificationList.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);

        notifications.enqueue(new retrofit2.Callback<NotificationModel>() {
            @Override
            public void onResponse(retrofit2.Call<NotificationModel> call, retrofit2.Response<NotificationModel> response) {
                progressBar.setVisibility(View.GONE);
                // A non-successful HTTP status or missing body is treated like an empty result.
                if (response.isSuccessful() && response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        ArrayList<NotificationModel.Notification> data = response.body().getData();

                        // Successful lists are cached so they can be shown later when the device
                        // is offline.
                        LoginRedirector.saveNotifications(MainActivity.this, data);

                        // Every notification goes into the group list, and dataChild collects all
                        // notifications that share an id. Example: three items with ids a, b, a
                        // give a three-entry list and a map with a holding the first and third and
                        // b holding the second.
                        List<NotificationModel.Notification> dataList = new ArrayList<>();
                        Map<String, List<NotificationModel.Notification>> dataChild = new HashMap<>();

                        for (NotificationModel.Notification not :
                                data) {

                            dataList.add(not);
                            if (!dataChild.containsKey(not.getId())) {
                                dataChild.put(not.getId(), new ArrayList<>());
                            }

                            Objects.requireNonNull(dataChild.get(not.getId())).add(not);
                        }

                        NotificationListAdapter adapter = new NotificationListAdapter(MainActivity.this, dataList, dataChild);
                        notificationList.setAdapter(adapter);
                        notificationList.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                    } else {
                        notificationList.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    notificationList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<NotificationModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                notificationList.setVisibility(View.GONE);
                // A failure while a network is available shows the empty text; only when offline
                // are the cached notifications from the last success grouped the same way and
                // shown.
                boolean connected = isNetworkConnected();
                if (connected) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    // load data that has been saved in device persistent storage
                    ArrayList<NotificationModel.Notification> data = LoginRedirector.loadNotifications(MainActivity.this);
                    if (data != null && !data.isEmpty()) {

                        List<NotificationModel.Notification> dataList = new ArrayList<>();
                        Map<String, List<NotificationModel.Notification>> dataChild = new HashMap<>();

                        for (NotificationModel.Notification not :
                                data) {

                            dataList.add(not);
                            if (!dataChild.containsKey(not.getId())) {
                                dataChild.put(not.getId(), new ArrayList<>());
                            }

                            Objects.requireNonNull(dataChild.get(not.getId())).add(not);
                        }

                        NotificationListAdapter adapter = new NotificationListAdapter(MainActivity.this, dataList, dataChild);
                        notificationList.setAdapter(adapter);
                        notificationList.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Same local session gate as loadUserInfo; an unusable session redirects without calling the
     * server.
     */
    public final void checkNewData() {
        if (SessionManager.getInstance().getUser() == null
            || !SessionManager.getInstance().getUser().isActive()
                || !SessionManager.getInstance().getUser().isLoggedIn()
                ) {

            redirectToLogin();

            return;
        }

        String token2 = SessionManager.getInstance().getToken2();
        String deviceId2 = AppUtils.getDeviceId2(this);

        ApiService api = AppUtils.createApiService();
        // The last sync time from LoginRedirector lets the server decide whether newer data
        // exists.
        retrofit2.Call<BaseApiResponseModel> response = api.checkNewData(token2, deviceId2, LoginRedirector.getLastSyncTime(this));
        response.enqueue(new retrofit2.Callback<BaseApiResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<BaseApiResponseModel> call, retrofit2.Response<BaseApiResponseModel> response) {
                BaseApiResponseModel resp = response.body();
                if (resp == null) {
                    tvNewDataAvailable.setVisibility(View.GONE);
                } else if (resp.getStatus().getCode() == 200) { // data baru tersedia
                    tvNewDataAvailable.setVisibility(View.VISIBLE);

                    // jika auto-sync diaktifkan, maka lakukan pembaruan otomatis:
                    boolean sync = LoginRedirector.isAutoSyncEnabled(MainActivity.this);
                    if (sync && !AppUtils.isServiceRunning(MainActivity.this, DataSyncService.class)) {
                        startSync(false);
                    }
                } else {
                    tvNewDataAvailable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseApiResponseModel> call, Throwable t) {
                tvNewDataAvailable.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Entry point for the user and new-data checks: only with READ_PHONE_STATE granted do
     * loadUserInfo and checkNewData run. Before Android M the permission is granted at install, so
     * they run directly. Because onResume calls this, both network checks repeat on every resume.
     */
    public final void checkPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPhoneStatePermission = this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                // Without the permission the panel and a long toast appear on every call, while
                // the system request is made only until phonePermissionDenied has been set.
                relPermission.setVisibility(View.VISIBLE);

                Toast.makeText(this, "Anda harus klik \"Izinkan / Allow\" untuk melanjutkan. Anda akan log out jika tidak memilih mengizinkan.", Toast.LENGTH_LONG).show();
                if (!phonePermissionDenied)
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        999);
            } else {
                relPermission.setVisibility(View.GONE);
                MainActivity.this.loadUserInfo();
                MainActivity.this.checkNewData();
            }
        } else {
            MainActivity.this.relPermission.setVisibility(View.GONE);
            MainActivity.this.loadUserInfo();
            MainActivity.this.checkNewData();

        }
    }

    public final void clearSearchField() {
        tvNopol.setText("");
    }

    public final void hideDetailDialog() {
        relDetailDialog.setVisibility(View.GONE);
    }

    public final void deleteLastChar() {
        // Empty text is left alone; otherwise one character is dropped from the end, for example
        // "B12" becomes "B1".
        if (tvNopol.getText().length() == 0) return;
        tvNopol.setText(tvNopol.getText().toString().substring(0, tvNopol.getText().length() - 1));

    }

    public final void openAddData() {
        Intent i = new Intent(this, AddDataActivity.class);
        startActivity(i);
    }

    public final void openR2App() {
        // Launches the other app by package name if installed; when it is not, a view intent for
        // its store page is used instead, so startActivity always receives an intent.
        Intent i = getPackageManager().getLaunchIntentForPackage("id.draleza.supermatel.r2");
        if (i == null) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=id.draleza.supermatel.r2&pcampaignid=web_share"));
        }

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public final void postTeamContacts(String userId, String contacts) {
        String token2 = SessionManager.getInstance().getToken2();
        ApiService api = AppUtils.createApiService();
        // Fire-and-forget: both callbacks are empty, so the result is not checked or retried here,
        // and uploadTeamContactsDaily has already stored its timestamp.
        api.saveTeam(token2, AppUtils.getDeviceId2(this), userId, contacts).enqueue(new retrofit2.Callback<BaseApiResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<BaseApiResponseModel> call, Throwable t) {

            }

            @Override
            public void onResponse(retrofit2.Call<BaseApiResponseModel> call, retrofit2.Response<BaseApiResponseModel> response) {

            }
        });
    }

    public final void sendSms(String phone) {
        // The SMS body is built from the detail panel's text views, so this only makes sense while
        // showVehicleDetail has filled them; onActivityResult calls it right after a member is
        // picked from that panel.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", phone);
        intent.putExtra("sms_body", "NOPOL: " + tvNopolDialog.getText().toString() + '\n'
                + "MODEL: " + tvModelTahunWarnaDialog.getText().toString() + '\n'
                + tvLeasingCabangDialog.getText().toString());
        startActivity(intent);

        com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("SMS Ke Tim"));
    }

    public final void searchNopol(final String nopol) {

        // While SessionManager.isSyncing() is true no search runs and only a wait message is
        // shown. onResume sets this flag to false once DataSyncService is not running.
        if (SessionManager.getInstance().isSyncing()) {
            Toast.makeText(this, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
            return;
        }

        // The adapter is cleared before the query so old results vanish at once while the worker
        // runs.
        vehicleAdapter.clearVehicles();

        searchTimer.cancel();

        searchTimer = new Timer();
        new Thread() {
            @Override
            public void run() {
                // The premium flag and the decoded query are used identically for both databases.
                // Imported results (VehicleDatabase2) are placed ahead of the main database
                // results in the combined list.
                boolean isPremium = id.draleza.supermatel.models.User.isPremium();

                List<Vehicle> vehicleResult = VehicleDatabase.getInstance(MainActivity.this)
                        .searchVehicles(searchField, AppUtils.decodeValue(nopol), isPremium);
                List<Vehicle> importedResult = VehicleDatabase2.getInstance(MainActivity.this)
                        .searchVehicles(searchField, AppUtils.decodeValue(nopol), isPremium);
                List<Vehicle> results = new ArrayList<>();
                results.addAll(importedResult);
                results.addAll(vehicleResult);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field may have changed or been cleared while the query ran. Then these
                        // results are dropped: the newer text's own search fills the list, and an
                        // emptied field stays cleared.
                        if (tvNopol.getText().toString() == null
                                || !tvNopol.getText().toString().equals(nopol)) {
                            return;
                        }

                        // After the stale check the list is replaced with the new results and the
                        // counter is set from their size, shown as "50+" at 50 or more. Example:
                        // 73 results show "50+", 12 results show "12".
                        tvDataFound.setText(String.valueOf(vehicles.size()));
                        vehicleAdapter.clearVehicles();
                        vehicles.addAll(results);
                        vehicleAdapter.notifyDataSetChanged();
                        if (results.size() >= 50) {
                            tvDataFound.setText(String.valueOf(50) + "+");
                        } else {
                            tvDataFound.setText(String.valueOf(results.size()));
                        }
                    }
                });
            }
        }.start();


    }

    public final void deleteVehicle(String reason, String explanation) {
        // Both the Nopol and the copied vehicle must have been set by showVehicleDetail; otherwise
        // nothing is archived or reported.
        if (selectedNopol == null) return;
        if (selectedVehicle == null) return;

        // The vehicle is archived locally first, so it leaves the results immediately whatever the
        // outcome of the server report; searchVehicles re-runs the current search to refresh the
        // visible list.
        VehicleDatabase.getInstance(this).archiveVehicle(selectedVehicle, reason);
        Toast.makeText(this, "Unit dihapus. Lihat unit-unit yang telah anda hapus di menu \"Data Terhapus\"", Toast.LENGTH_LONG).show();
        searchVehicles();
        reportDeletion(selectedVehicle, reason, explanation);
    }

    public final void reportDeletion(Vehicle vehicle, String reason, String explanation) {
        ApiService api = AppUtils.createApiService();
        // The six-argument call is used only when an explanation exists, which in the reason
        // dialog is the "LAIN" choice.
        retrofit2.Call<ResponseBody> call = explanation != null
                ? api.reportDeletion(SessionManager.getInstance().getToken2(), AppUtils.getDeviceId2(this), vehicle.getNopol(), 0, reason, explanation)
                : api.reportDeletion(SessionManager.getInstance().getToken2(), AppUtils.getDeviceId2(this), vehicle.getNopol(), 0, reason);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

            }
        });
    }

    public final void showVehicleDetail(Vehicle vehicle) {
        // The detail panel is reused for every vehicle, so the deletion-info views from the
        // previous vehicle are reset before new data is shown.
        relInfoHapus.setVisibility(View.GONE);
        relInfoHapus.setOnClickListener(null);
        progressInfoHapus.setVisibility(View.GONE);
        tvInfoHapus.setText("");
        relListAlasanHapus.setVisibility(View.GONE);
        if (infoHapusAdapter == null) {
            infoHapusAdapter = new InfoHapusListAdapter(this, new ArrayList<>());
            recyclerAlasanHapus.setLayoutManager(new LinearLayoutManager(this));
            recyclerAlasanHapus.setAdapter(infoHapusAdapter);
        }

        selectedNopol = vehicle.getNopol();
        // A fresh Vehicle is filled field by field, so later changes to the search list do not
        // replace the selection.
        selectedVehicle = new Vehicle();

        selectedVehicle.setNopol(vehicle.getNopol());
        selectedVehicle.setModel(vehicle.getModel());
        selectedVehicle.setCompany(vehicle.getCompany());
        selectedVehicle.setCabang(vehicle.getCabang());
        selectedVehicle.setNomorMesin(vehicle.getNomorMesin());
        selectedVehicle.setNomorRangka(vehicle.getNomorRangka());
        selectedVehicle.setNamaPenghutang(vehicle.getNamaPenghutang());
        selectedVehicle.setSisaHutang(vehicle.getSisaHutang());
        selectedVehicle.setWarna(vehicle.getWarna());
        selectedVehicle.setYear(vehicle.getYear());
        selectedVehicle.setAddedByUser(vehicle.isAddedByUser());
        selectedVehicle.setAddedOn(vehicle.getAddedOn());
        selectedVehicle.setDeletionStatus(vehicle.getDeletionStatus());

        // Vehicles the user added themselves cannot be deleted from this panel; they get a label
        // instead, and deletion status 3 selects the first label text.
        if (selectedVehicle.isAddedByUser()) {
            relDeleteVehicle.setVisibility(View.GONE);
            tvMyData.setVisibility(View.VISIBLE);
            if (selectedVehicle.getDeletionStatus() == 3)
                tvMyData.setText("Dataku Hasil Import");
            else
                tvMyData.setText("Dataku Input Manual");
        } else {
            relDeleteVehicle.setVisibility(View.VISIBLE);
            tvMyData.setVisibility(View.GONE);
            tvMyData.setText(null);
        }

        // The model line is the model alone, or the model followed by ", " and the colour when the
        // colour is not blank; for example model M and colour W show "M, W".
        String modeltahun = vehicle.getModel();
        int year = 0;
        if (vehicle.getYear() > 0) {
            year = vehicle.getYear();

        }
        String warna = "";
        if (vehicle.getWarna () != null && !vehicle.getWarna().trim().isEmpty()) {
            warna = vehicle.getWarna();
            modeltahun = modeltahun + ", " + warna;
        }
        String leasingCabang = vehicle.getCompany() + " - " + vehicle.getCabang();
        String sisahutang = "-";
        // Zero or negative debt shows "-"; blank frame and engine numbers also fall back to "-".
        if (vehicle.getSisaHutang() > 0.0) {
            sisahutang = AppConfig.numberFormat.format(vehicle.getSisaHutang());
        }
        String no_rangka = "-";
        if (vehicle.getNomorRangka () != null && !vehicle.getNomorRangka().trim().isEmpty()) {
            no_rangka = vehicle.getNomorRangka();
        }
        String no_mesin = "-";
        if (vehicle.getNomorMesin() != null && !vehicle.getNomorMesin().trim().isEmpty()) {
            no_mesin = vehicle.getNomorMesin();
        }
        String nama_pemilik = "-";
        if (vehicle.getNamaPenghutang() != null && !vehicle.getNamaPenghutang().isEmpty()) {
            nama_pemilik = vehicle.getNamaPenghutang();
        }
        tvNopolDialog.setText(vehicle.getNopol());
        tvModelTahunWarnaDialog.setText(modeltahun);
        tvLeasingCabangDialog.setText(leasingCabang);
        tvNomorRangkaDialog.setText(no_rangka);
        tvNomorMesinDialog.setText(no_mesin);
        tvNamaPemilikDialog.setText(nama_pemilik);
        tvSisaHutangDialog.setText(sisahutang);
        // The date row stays hidden unless the added-on value parses below.
        tvDateDialog.setText("");
        relDate.setVisibility(View.GONE);

        String rawdate = null;
        if (vehicle.getAddedOn() != null) {
            String date = "";
            // Only the part before the first space is used, and it must split on "-" into exactly
            // three pieces, which are reversed: a value shaped "Y-M-D hh:mm" becomes "D/M/Y". Any
            // other shape leaves the row hidden.
            if (!vehicle.getAddedOn().equals("")
                    && !vehicle.getAddedOn().equals(" ")) {
                if (vehicle.getAddedOn().split(" ").length >0) {
                    date = vehicle.getAddedOn().split(" ")[0];
                }

                rawdate = date;
                String[] arrdate = rawdate.split("-");
                if (rawdate != null && arrdate.length == 3) {
                    rawdate = arrdate[2] + "/" + arrdate[1] + "/"  + arrdate[0];
                    tvDateDialog.setText(rawdate);
                    relDate.setVisibility(View.VISIBLE);
                }
            }
        }

        // Loads the note saved under "note_" + nopol; a missing note gives null, which empties the
        // field.
        String note = noteStore.getString("note_" + selectedNopol, null);

        etNote.setText(note);

        if (year > 0) {
            tvOvd.setText(""+ year );
        } else {
            tvOvd.setText("");
        }

        // Only vehicles not added by the user and with deletion status other than 3 ask the server
        // how many other users deleted them. The panel is shown right away below, and the count
        // appears when the response arrives.
        if (!vehicle.isAddedByUser() && vehicle.getDeletionStatus() != 3) {
            try {
                retrofit2.Call<UnitDetailData> info = AppUtils.createApiService().getUnitDetail(SessionManager.getInstance().getToken2(),
                        AppUtils.getDeviceId2(this), vehicle.getNopol());
                info.enqueue(new retrofit2.Callback<UnitDetailData>() {
                    @Override
                    public void onResponse(retrofit2.Call<UnitDetailData> call, retrofit2.Response<UnitDetailData> response) {
                        // The deletion info is shown only for status 200 with data and a non-empty
                        // deletion list; the count goes into the text and a click opens the list
                        // of reasons.
                        if (response != null && response.body() != null && response.body().getStatus() != null
                                && response.body().getStatus().getCode() == 200 && response.body().data != null) {
                            UnitDetailData data = response.body();
                            if (data.data != null && data.data.getPenghapusan() != null
                                    && data.data.getPenghapusan().size() > 0) {
                                int infoCount = data.data.getPenghapusan().size();
                                relInfoHapus.setVisibility(View.VISIBLE);
                                tvInfoHapus.setText(infoCount + " orang user lain telah menghapus unit ini dari aplikasi mereka.");
                                relInfoHapus.setOnClickListener(createDeleteInfoClickListener(data));
                            } else {
                                relInfoHapus.setVisibility(View.GONE);
                                tvInfoHapus.setText("");
                            }

                            progressInfoHapus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UnitDetailData> call, Throwable t) {
                        progressInfoHapus.setVisibility(View.GONE);
                        AppLogger.log(t.getMessage());
                        t.printStackTrace();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        relDetailDialog.setVisibility(View.VISIBLE);



    }

    /**
     * Captures the response for this vehicle; on click the adapter's list is replaced with its
     * deletion entries and both the explanation and list panels are shown together.
     */
    public final View.OnClickListener createDeleteInfoClickListener(UnitDetailData unitData) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoHapusAdapter.infos = unitData.data.getPenghapusan();
                infoHapusAdapter.notifyDataSetChanged();
                showViews(relPenjelasanHapus, relListAlasanHapus);
            }
        };
    }

    /**
     * Returns date2 minus date1 in the given unit; TimeUnit.convert truncates toward zero, so 47
     * hours give 1 day and minus 30 hours give -1.
     */
    public final long elapsedTime(Date date1, Date date2, TimeUnit timeUnit) {
        long diffInMillies = date2.getTime() - date1.getTime();
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

         if (id == R.id.nav_sync) {
             // check if sync service is running:
             if (AppUtils.isServiceRunning(MainActivity.this, DataSyncService.class)) {
                 Toast.makeText(MainActivity.this, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar", Toast.LENGTH_SHORT).show();
             } else {
                 startSync(false);
                 Toast.makeText(MainActivity.this, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi statusbar", Toast.LENGTH_SHORT).show();
             }
        }
         else if (id == R.id.nav_team) {
             openTeamMembers();
        }
         else if (id == R.id.nav_r2) {
            openR2App();
        }
         else if (id == R.id.nav_about) {
            openAbout();
        }
         else if (id == R.id.nav_add_data) {
            openAddData();
        }
        else if (id == R.id.nav_imported_data) {
            openImportedData();
        }
         else if (id == R.id.nav_export_data) {
             // Export asks for confirmation first; only the confirm action opens the export
             // screen.
             AppUtils.showConfirmDialog(MainActivity.this, "Yakin mau export data?",
                     "\"Data\" dan \"Data Import\" akan diexport ke dalam format .csv", "Export", "Batal",
                     (dialog, which) -> {
                         openExportData();
                     }, (dialog, which) -> {
                         dialog.dismiss();
                     });
        }
        else if (id == R.id.nav_deleted_data) {
            openDeletedVehicles();
        }

        // The drawer closes and true is returned for every item, including ids with no branch
        // above.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public final void startSync(boolean forceUpdate) {
        // Progress is shown immediately rather than waiting for a SyncStartEvent.
        tvSyncProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = new Intent(MainActivity.this, DataSyncService.class);
        Bundle extras = new Bundle();
        // forceUpdate is true only when the user confirms the update dialog for sync result code
        // 202; the menu entry and auto-sync pass false.
        extras.putBoolean("forceUpdate", forceUpdate);
        intent.putExtras(extras);
        // From Android O the service is started through ContextCompat.startForegroundService;
        // older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidx.core.content.ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
    }

    public final void reportSyncResult(SyncResultEvent ev) {
        // Code 202 is logged as neither success nor failure, matching the separate update-dialog
        // branch in onEvent.
        if (ev.success) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Sync Sukses"));
        } else if (ev.code != 202) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Sync Gagal"));
        }
    }

    public final void initDefaults() {}

}
