package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.draleza.supermatel.api.models.NotificationModel;

import java.util.ArrayList;

/**
 * Sync and login state kept in the app's preferences. While the data is not marked synced (a new
 * or upgraded database), the next sync asks for everything.
 */
public class LoginRedirector {

    private static final String DATA_SYNCED = "dataSynced";
    private static final String LAST_SYNC_TIME = "lastSyncTime";
    private static final String CACHED_COUNT = "cachedCount";
    private static final String AUTO_SYNC = "autoSync";
    private static final String NOTIFICATIONS = "notifications";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sync_state", Context.MODE_PRIVATE);
    }

    public static void setDataSynced(Context context, boolean synced) {
        prefs(context).edit().putBoolean(DATA_SYNCED, synced).apply();
    }

    /**
     * True while no sync state is kept at all: on a fresh install and after clearRedirectFlag.
     */
    public static boolean shouldClearVehicles(Context context) {
        return !prefs(context).contains(DATA_SYNCED);
    }

    /**
     * For an emptied vehicle table: marks the clear as done, the data as not synced and the cached
     * count as stale.
     */
    public static void resetSyncState(Context context) {
        prefs(context).edit().putBoolean(DATA_SYNCED, false).remove(LAST_SYNC_TIME).remove(CACHED_COUNT).apply();
    }

    /**
     * "" while the data is not synced, which asks the server for everything.
     */
    public static String getLastSyncTime(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.getBoolean(DATA_SYNCED, false) ? prefs.getString(LAST_SYNC_TIME, "") : "";
    }

    public static void setLastSyncTime(Context context, String lastSyncTime) {
        prefs(context).edit().putString(LAST_SYNC_TIME, lastSyncTime).apply();
    }

    /**
     * 0 when no count is cached.
     */
    public static int getCachedCount(Context context) {
        return prefs(context).getInt(CACHED_COUNT, 0);
    }

    public static void setCachedCount(Context context, int count) {
        prefs(context).edit().putInt(CACHED_COUNT, count).apply();
    }

    /**
     * On logout: drops all of this state, so the next login starts over.
     */
    public static void clearRedirectFlag(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static boolean isAutoSyncEnabled(Context context) {
        return prefs(context).getBoolean(AUTO_SYNC, false);
    }

    public static void setAutoSyncEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(AUTO_SYNC, enabled).apply();
    }

    /**
     * The last list received, for showing while offline.
     */
    public static void saveNotifications(Context context, ArrayList<NotificationModel.Notification> notifications) {
        prefs(context).edit().putString(NOTIFICATIONS, new Gson().toJson(notifications)).apply();
    }

    /**
     * null when none was saved.
     */
    public static ArrayList<NotificationModel.Notification> loadNotifications(Context context) {
        return new Gson().fromJson(prefs(context).getString(NOTIFICATIONS, null),
                new TypeToken<ArrayList<NotificationModel.Notification>>(){}.getType());
    }
}
