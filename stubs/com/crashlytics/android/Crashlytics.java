package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for com.crashlytics.android.Crashlytics (Crashlytics kit for Fabric, not served).
 */
public class Crashlytics extends Kit {
}
