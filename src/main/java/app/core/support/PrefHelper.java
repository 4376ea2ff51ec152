/*
 * Keeps long and int numbers in one private preferences file named "supermatel", reopened from the
 * given Context on every call, so any Context of the app reaches the same values. A key must be
 * read with the type it was written with, or SharedPreferences throws ClassCastException.
 */
package app.core.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Numbers kept in the app's preferences.
 */
public class PrefHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("supermatel", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a
     * following get already sees the new value.
     */
    public static void putValue(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
