package app.core.support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Follows a screen's runtime-permission answers. The screen asks and handles its own request
 * codes; once a permission is refused with "don't ask again", the system refuses every later
 * request at once, so the app's settings page is opened (once per setup) where it can be granted.
 */
public class PermissionHelper {

    private static boolean settingsOpened;

    /**
     * Called from the screen's onCreate with the screen that asks.
     */
    public static void setup(Activity activity, Object listener) {
        settingsOpened = false;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        for (int i = 0; i < grantResults.length && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permissions[i]) && !settingsOpened) {
                settingsOpened = true;
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        }
    }
}
