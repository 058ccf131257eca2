/*
 * Opens the app's store listing from the forced update dialog and then closes the splash screen.
 * The link is built from the running package name, so it works for any build of the app. A view
 * intent for the store app is tried first. If no activity can handle it, a web link for the same
 * id is started instead.
 */
package com.evvidor.team.activity.intro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The forced update dialog's button: opens the app's store page and closes the splash screen.
 */
final class UpdateDialogCallback implements SplashScreen.DialogCallback {

    private final SplashScreen screen;

    UpdateDialogCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void run() {
        // Tries the store app first and falls back to the store's web page.
        Uri uri = Uri.parse("market://details?id=" + screen.getPackageName());
        try {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            screen.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + screen.getPackageName())));
        }
        // finish runs after whichever intent started, so the splash screen is gone when the user
        // returns from the store.
        screen.finish();
    }
}
