/*
 * Shows the rate prompt unless the app_rated_key preference is already true. The dialog gets a
 * positive handler that opens the store, the shared negative handler and a show listener that
 * styles it; the listener is set before show, so the styling applies on the first display.
 */
package com.evvidor.team.dialogs;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;

public final class RatePromptHelper {

    public static void showRatePrompt(Activity activity) {

            if (!MunchApplication.getInstance().preferences.preferences.getBoolean("app_rated_key", false)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MunchDialogBase);
                builder.setTitle(R.string.rate_dialog_title);
                builder.setMessage(R.string.rate_dialog_message);

                builder.setPositiveButton(R.string.rate_dialog_positive_button_title,
                        new RateOkClickListener(activity));

                builder.setNegativeButton(R.string.rate_dialog_negative_button_title,
                        RateLaterClickListener.INSTANCE);

                final AlertDialog dialog = builder.create();

                dialog.setOnShowListener(new RateDialogShowListener(dialog, activity));

                dialog.show();
            }
    }
}
