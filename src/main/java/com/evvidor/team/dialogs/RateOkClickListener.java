/*
 * Handler for the rate prompt's positive button. It marks the app as rated, then opens the app's
 * store page through a market URI. When no activity handles that URI it falls back to the web
 * store page, which is started without extra flags and outside the catch.
 */
package com.evvidor.team.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvidor.team.MunchApplication;

final class RateOkClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        MunchApplication.getInstance().preferences.markAppRated();
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags keep the store page out of this app's history and open it as a separate
        // task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    RateOkClickListener(Activity activity) {
        this.activity = activity;
    }
}
