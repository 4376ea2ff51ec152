package app.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import app.core.AppConfig;
import app.core.SessionManager;
import app.net.ApiService;

import id.draleza.supermatel.api.models.BaseApiResponseModel;
import id.draleza.supermatel.models.User;
import id.draleza.supermatel.services.DataSyncService;
import id.draleza.supermatel.views.activities.LoginActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens and the vehicle stores.
 */
public class AppUtils {

    /**
     * Key fields (nopol, noka, nosin) are kept in the SQLite vehicle table with each digit and
     * capital letter replaced by the character at the same place in STORED. Each character maps
     * to one character, so substring and prefix searches still work on the stored form, and every
     * stored character sorts before "{".
     */
    private static final String PLAIN = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String STORED = "!\"#$:;<=>@abcdefghijklmnopqrstuvwxyz";

    private static final Callback<BaseApiResponseModel> IGNORE_RESPONSE = new Callback<BaseApiResponseModel>() {
        @Override
        public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        }

        @Override
        public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        }
    };

    /**
     * The stored form of a plain value; null stays null.
     */
    public static String decodeValue(String value) {
        return translate(value, PLAIN, STORED);
    }

    /**
     * The plain form of a stored value. A value already plain is returned as it is.
     */
    public static String encodeValue(String value) {
        return translate(value, STORED, PLAIN);
    }

    private static String translate(String value, String from, String to) {
        if (value == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            int i = from.indexOf(c);
            result.append(i < 0 ? c : to.charAt(i));
        }
        return result.toString();
    }

    /**
     * The leasing company as stored: each digit or capital letter moved forward by the place of
     * the nopol's character at the same position (repeating the nopol).
     */
    public static String shiftKeywordForward(String nopol, String company) {
        return shift(nopol, company, 1);
    }

    public static String shiftKeywordBackward(String encodedNopol, String leasing) {
        return shift(encodedNopol, leasing, -1);
    }

    private static String shift(String key, String value, int direction) {
        if (key == null || key.isEmpty() || value == null) {
            return value;
        }
        StringBuilder result = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            int at = PLAIN.indexOf(value.charAt(i));
            int by = Math.max(PLAIN.indexOf(key.charAt(i % key.length())), 0);
            result.append(at < 0 ? value.charAt(i) : PLAIN.charAt(Math.floorMod(at + direction * by, PLAIN.length())));
        }
        return result.toString();
    }

    /**
     * The phone's id when READ_PHONE_STATE allows reading it, else the Android id, else an id made
     * once for this install.
     */
    public static String getDeviceId2(Context context) {
        String id = null;
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // permission refused; from Android 10 on, only system apps may read it
        }
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (id == null) {
            SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = prefs.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("deviceId", id).apply();
            }
        }
        return id;
    }

    /**
     * Callbacks run on the main thread.
     */
    public static ApiService createApiService() {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public static void showConfirmDialog(Context context, String title, String message, String positive, String negative,
                                         DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .show();
    }

    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The button starts the update.
     */
    public static void showUpdateDialog(Context context, String title, String message, DialogInterface.OnClickListener onUpdate) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Perbarui", onUpdate)
                .show();
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(EditText editText) {
        return isBlank(editText.getText().toString());
    }

    /**
     * Plain digits without grouping, as Double.parseDouble reads them back: 1500000.0 gives "1500000".
     */
    public static String formatDecimal(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * False, after sending the user to the login screen, when the server reports the account
     * inactive; the stored user is updated so the app stays locked.
     */
    public static boolean ensureLoggedIn(Activity activity, User user) {
        if (user != null && !user.isActive()) {
            SessionManager.saveUser(user);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("msg", "Akun anda saat ini sedang tidak aktif. Hubungi admin untuk keterangan lebih lanjut.");
            activity.startActivity(intent);
            activity.finish();
            return false;
        }
        return true;
    }

    /**
     * Letters and digits only: "B 1234-CD" gives "B1234CD".
     */
    public static String normalizeAlphanumeric(String value) {
        return value.replaceAll("[^A-Za-z0-9]", "");
    }

    /**
     * Records an import's outcome on the server; the answer is not waited for.
     */
    public static void sendRecImport(Context context, Date date, int rows, boolean success, String message) {
        createApiService().recImport(SessionManager.getInstance().getToken2(), getDeviceId2(context),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date), rows, success ? 1 : 0, message)
                .enqueue(IGNORE_RESPONSE);
    }

    /**
     * Opens a WhatsApp chat with the admin holding the text.
     */
    public static void sendWhatsAppMessage(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6280000000000?text=" + Uri.encode(message)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares a vehicle note with the team through the server; the answer is not waited for.
     */
    public static void saveTeamNote(String nopol, String note, int userId, String deviceId) {
        createApiService().saveTeamNote(SessionManager.getInstance().getToken2(), deviceId, nopol, note, userId)
                .enqueue(IGNORE_RESPONSE);
    }

    /**
     * With auto-sync on, DataSyncService runs about once a day to fetch what changed; otherwise
     * that run is cancelled.
     */
    public static void scheduleDataCheck(Context context) {
        Intent intent = new Intent(context, DataSyncService.class);
        PendingIntent pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (LoginRedirector.isAutoSyncEnabled(context)) {
            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY,
                    AlarmManager.INTERVAL_DAY, pending);
        } else {
            alarms.cancel(pending);
        }
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the date part of the server's dates ("2020-01-31" or "2020-01-31 10:00:00"); null
     * when it does not parse.
     */
    public static Date parseDate(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
