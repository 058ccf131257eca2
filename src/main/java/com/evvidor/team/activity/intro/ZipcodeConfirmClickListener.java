/*
 * Confirms the zip typed in EnterZipcodeActivity. A five-character entry is sent to the zip
 * services endpoint and the result goes to handleZipServices. Any other length gets an alert
 * instead.
 */
package com.evvidor.team.activity.intro;

import android.content.Context;
import android.view.View;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;

final class ZipcodeConfirmClickListener implements View.OnClickListener {

    private final EnterZipcodeActivity activity;

    @Override
    public final void onClick(View view) {
        // Exactly five characters are required. For example, 1234 or 123456 produces the alert
        // below and no request is made.
        if (activity.binding.zipField.getText().length() == 5) {
            // The request retries with ErrorHandler's policy and runs on the pool scheduler, and
            // results return on the main scheduler. Failures go to the shared
            // ZipcodeResetCallback.
            activity.addDisposable(MunchApplication.getInstance().webRepository.evvidorService.getZipServices(activity.binding.zipField.getText().toString())
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler()).observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber(activity, obj -> activity.handleZipServices((ZipServicesPojo) obj),
                            ZipcodeResetCallback.INSTANCE, true)));
        } else {
            DialogUtils.showAlert((Context) activity, "Please input a valid 5 digit zipcode",
                    (DialogUtils.ConfirmDialogListener) null);
        }
    }

    ZipcodeConfirmClickListener(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
