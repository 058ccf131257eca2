/*
 * Submits a password change. It reads the stored user email, bundles it with the current, new and
 * confirmation password fields, and sends the request, routing the response to the password update
 * callbacks. With no stored email, it shows a generic error and sends nothing.
 */
package com.evvidor.team.activity.account;

import android.view.View;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.PasswordObj;
import com.evvidor.team.pojo.PasswordObjData;
import com.evvidor.team.rx.AppSchedulers;

final class SubmitPasswordClickListener implements View.OnClickListener {

    private final ChangePassword activity;

    SubmitPasswordClickListener(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The email is read from preferences key "user_email" with null as the default, and null
        // selects the error branch below.
        String email = activity.prefs.getString("user_email", null);

        if (email != null) {
            // The three field texts are passed as typed, with no trimming and no local check that
            // the new and confirmation values match.
            PasswordObjData passwordObjData = new PasswordObjData(email, activity.binding.currentPasswordInput
                    .getText().toString(), activity.binding.newPasswordInput
                    .getText().toString(), activity.binding.confirmPasswordInput.getText()
                    .toString());

            PasswordObj passwordObj = new PasswordObj(passwordObjData);

            // The request runs on the pool scheduler and the callbacks run on the main scheduler.
            // Retries go through ErrorHandler's retry handler, and true is passed to ApiSubscriber
            // as its last argument.
            MunchApplication.getInstance().appModel.webRepository.evvidorService.updatePassword(passwordObj)
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber(
                            activity,
                            new PasswordUpdateSuccessCallback(activity),
                            new PasswordUpdateErrorCallback(activity),
                            true
                    ));
        } else {
            activity.showMessage("Error! Please try again!");
        }
    }
}
