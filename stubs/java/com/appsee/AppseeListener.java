// Stand-in for Appsee's AppseeListener: the Appsee SDK is not served; the app only registers one, and the stand-in never calls it.
package com.appsee;

/** Session listener type for {@link Appsee#addAppseeListener}. No callbacks are made. */
public interface AppseeListener {
}
