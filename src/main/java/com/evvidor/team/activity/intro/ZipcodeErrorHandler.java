/*
 * Reads the JSON error body of a failed zipcode request and branches on its error code, either
 * navigating to a fresh NoServiceArea or showing an alert. Any failure while reading or parsing
 * ends in a generic message instead.
 */
package com.evvidor.team.activity.intro;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.UserZipcodePojo;
import com.evvidor.team.utility.DialogUtils;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Error callback for a zipcode request; only a EvvidorException wrapping an HTTP error with a
 * JSON error body is acted on, other causes are ignored silently.
 */
final class ZipcodeErrorHandler implements ResultCallback {
    /**
     * Serves as both the Context for the alert and the activity that is restarted or finished.
     */
    private final NoServiceArea activity;

    ZipcodeErrorHandler(final NoServiceArea activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object object) {
        EvvidorException exception = (EvvidorException) object;

        try {
            Throwable cause = exception.getCause();

            if (cause instanceof HttpException) {
                Response<?> response = ((HttpException) cause).response();
                if (response != null) {
                    // ResponseBody.string() consumes the body, so it is read once here and only
                    // that string is parsed.
                    ResponseBody responseBody = ((HttpException) cause).response().errorBody();
                    String errorInfo = responseBody.string();
                    UserZipcodePojo userZipcodePojo = new Gson().fromJson(errorInfo, UserZipcodePojo.class);
                    if (userZipcodePojo.getErrors() != null) {
                        // Codes are compared case-insensitively. "unserviceable_zip" opens a new
                        // NoServiceArea and finishes this one, "cart_error" shows the error's base
                        // text, and any other code does nothing. A null code throws and lands in
                        // the catch below.
                        if (userZipcodePojo.getErrors().getCode().equalsIgnoreCase("unserviceable_zip")) {
                            activity.startActivity(new Intent(activity, NoServiceArea.class));
                            activity.finish();
                        } else if (userZipcodePojo.getErrors().getCode().equalsIgnoreCase("cart_error")) {
                            if (!activity.isFinishing()) {
                                DialogUtils.showAlert((Context) activity, userZipcodePojo.getErrors().getBase(), null);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached for a null error body, non-JSON text that Gson rejects, or a null code. The
            // shown text is first passed through appendServerMessage.
            activity.showMessage(exception.appendServerMessage("Sorry, there was error while processing your zipcode"));
        }
    }
}
