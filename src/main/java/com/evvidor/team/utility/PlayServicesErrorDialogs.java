/*
 * Turns a Play services availability code from a Places request into user feedback.
 */
package com.evvidor.team.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.evvidor.team.R;

public class PlayServicesErrorDialogs {

    public static void handlePlacesError(int apiAvailability, String errorMessage, final Context context){
        // Code 1 and code 2 each show an alert with their own string resource, and confirming
        // opens the same fixed store link with ACTION_VIEW. Code 16 shows the API-unavailable
        // alert with no confirm action and logs a warning with the error message to Crashlytics.
        // Any other code shows a short toast that contains errorMessage.
        switch (apiAvailability){
            case 1:
                DialogUtils.showAlert(context,
                        context.getString(R.string.new_address_error_google_play_services_missing),
                        new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Started from the given context without NEW_TASK, so an Activity
                                // context is expected here.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                            }
                        });
                return;
            case 2:
                DialogUtils.showAlert(context,
                        context.getString(R.string.new_address_error_google_play_services_update),
                        new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                            }
                        });
                return;
            case 16:
                String message = context.getString(R.string.new_address_error_api_unavailable);
                // The cast picks the ConfirmDialogListener overload for the null argument.
                DialogUtils.showAlert(context, message, (DialogUtils.ConfirmDialogListener) null);
                Crashlytics.log(Log.WARN, "Munch", PlayServicesErrorDialogs.class.getSimpleName()
                        + ": Google Places API Unavailable: " + errorMessage);
                return;
            default:
                Toast.makeText(context, "Error: Could not connect to Google API: " + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

}
