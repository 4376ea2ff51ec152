package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served; the service is shut down):
 * starting the kits does nothing.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
