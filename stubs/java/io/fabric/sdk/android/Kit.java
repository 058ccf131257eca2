// Stand-in for Fabric's Kit: the Fabric SDK is not served; it only gives Crashlytics a common type and does nothing.
package io.fabric.sdk.android;

/** A Fabric module handed to {@link Fabric#with}. */
public abstract class Kit {
}
