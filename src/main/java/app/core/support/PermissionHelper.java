package app.core.support;

import android.app.Activity;

/**
 * Follows a screen's runtime-permission answers. The screens ask and handle their own request
 * codes (MainActivity's 999), so there is nothing left for it to do with them.
 */
public class PermissionHelper {

    public static void setup(Activity activity, Object listener) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
    }
}
