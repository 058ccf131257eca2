/*
 * Interprets a failed zipcode submission on EnterZipcodeActivity by reading the JSON error body of
 * the underlying HTTP error. An unserviceable_zip code opens NoServiceArea and closes this screen,
 * and cart_error shows the server's base message.
 */
package com.evvidor.team.activity.intro;

import android.content.Intent;

import com.google.gson.Gson;
import com.evvidor.EvvidorException;
import com.evvidor.team.pojo.UserZipcodePojo;

import retrofit2.HttpException;

final class ZipcodeErrorCallback implements com.evvidor.team.interfaces.ResultCallback {

    private final EnterZipcodeActivity activity;

    @Override
    public final void onResult(Object obj) {
        EvvidorException evvidorException = (EvvidorException) obj;
        try {
            Throwable cause = evvidorException.getCause();
            // Nothing is shown for causes that are not HttpException, for a null response, for a
            // missing errors object, or for any other code.
            if (cause instanceof HttpException) {
                HttpException httpException = (HttpException) cause;
                if (httpException.response() != null) {
                    // Any exception while reading or parsing the body, including a null error body
                    // or a missing code, is caught below and replaced with a generic message built
                    // by appendServerMessage.
                    UserZipcodePojo userZipcodePojo = new
                            Gson().fromJson(httpException.response().errorBody().string(), UserZipcodePojo.class);
                    if (userZipcodePojo.getErrors() != null) {
                        if (userZipcodePojo.getErrors().getCode().equalsIgnoreCase("unserviceable_zip")) {
                            activity.startActivity(new Intent(activity, NoServiceArea.class));
                            activity.finish();
                        } else if (userZipcodePojo.getErrors().getCode().equalsIgnoreCase("cart_error")) {
                            activity.showMessage(userZipcodePojo.getErrors().getBase());
                        }
                    }
                }
            }
        } catch (Exception e) {
            activity.showMessage(evvidorException.appendServerMessage(
                    "Sorry, there was error while processing your zipcode"));
        }
    }

    ZipcodeErrorCallback(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
