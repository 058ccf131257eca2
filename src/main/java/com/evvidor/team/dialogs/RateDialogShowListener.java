/*
 * Styles the rate prompt once it is shown: orange text on the positive button, grey text on the
 * negative one, and fonts loaded from the app's assets for the message and the title. It runs from
 * onShow because AlertDialog builds its buttons and text views only when shown.
 */
package com.evvidor.team.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;

final class RateDialogShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;
    private final Activity activity;

    @Override
    public void onShow(DialogInterface i) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).
                setTextColor(ContextCompat.getColor(activity, R.color.evvidor_orange));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).
                setTextColor(ContextCompat.getColor(activity, R.color.munch_grey));
        TextView dialogText = (TextView) dialog.findViewById(android.R.id.message);
        // Each show loads the typefaces from assets again.
        dialogText.setTypeface(Typeface.createFromAsset(MunchApplication.getInstance().getAssets(), "fonts/BentonSans-Book.otf"));
        TextView dialogHeader = (TextView) dialog.findViewById(R.id.alertTitle);
        dialogHeader.setTypeface(Typeface.createFromAsset(MunchApplication.getInstance().getAssets(), "fonts/BentonSans-Medium.otf"));
    }

    RateDialogShowListener(AlertDialog dialog, Activity activity) {

        this.dialog = dialog;
        this.activity = activity;
    }
}
