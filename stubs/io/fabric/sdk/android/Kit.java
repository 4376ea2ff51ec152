package io.fabric.sdk.android;

/**
 * Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served).
 */
public abstract class Kit {
}
