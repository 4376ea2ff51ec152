package app.support;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class AppLogger {

    /**
     * A null message (such as a Throwable without one) is logged as "null".
     */
    public static void log(String message) {
        Log.d("Supermatel", String.valueOf(message));
    }
}
