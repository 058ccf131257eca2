/*
 * Handles the zip services response on NoServiceArea. It saves the entered zip under set_zipcode,
 * then branches on the normalized service name. For none, the title shows the zip with the
 * no-service text. For sameday or rtc_shipping, the zip goes to the zipcode endpoint: the response
 * reaches handleZipcodeResponse, and failures reach ZipcodeErrorHandler. Any other value does
 * nothing after saving.
 */
package com.evvidor.team.activity.intro;

import android.content.SharedPreferences;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.params.ZipcodeObj;
import com.evvidor.team.pojo.UserZipcodePojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.ShippingServices;

final class ZipServicesCallback implements com.evvidor.team.interfaces.ResultCallback {

    private final NoServiceArea activity;

    @Override
    public final void onResult(Object obj) {
        ZipServicesPojo zipServicesPojo = (ZipServicesPojo) obj;
        SharedPreferences.Editor edit = activity.sharedPrefs.edit();
        edit.putString("set_zipcode", activity.viewModel.zip.get());
        // The zip is saved before the branch, so it is kept even when the area has no service.
        // apply writes in the background.
        edit.apply();
        String normalizeServices = ShippingServices.normalizeServices(zipServicesPojo.getServices());
        // c starts at the char maximum, which no case matches, so unknown names fall to default.
        // Each hashCode test is confirmed by equals, so only an exact string match sets c.
        char c = 65535;
        int hashCode = normalizeServices.hashCode();
        if (hashCode != 3387192) {
            if (hashCode != 1136882124) {
                if (hashCode == 1864507766 && normalizeServices.equals("sameday")) {
                    c = 1;
                }
            } else if (normalizeServices.equals("rtc_shipping")) {
                c = 2;
            }
        } else if (normalizeServices.equals("none")) {
            c = 0;
        }
        switch (c) {
            case 0:
                activity.areaData.address = activity.viewModel.zip.get();
                activity.viewModel.validateZip(activity.viewModel.zip.get());
                activity.binding.title.setText(activity.viewModel.zip.get() + activity
                        .getString(R.string.no_service_description));
                return;
            case 1:
            case 2:
                // The request retries with ErrorHandler's policy and runs on the pool scheduler.
                // Its results return on the main scheduler before any views are touched, and the
                // activity keeps the disposable.
                activity.addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService
                        .zipcode(new ZipcodeObj(new ZipcodeObj.ZipcodeObjData(activity
                                .viewModel.zip.get()))).retryWhen(ErrorHandler.createRetryHandler())
                            .subscribeOn(AppSchedulers.getPoolScheduler()).observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(new ApiSubscriber(activity, response ->
                                        activity.handleZipcodeResponse((UserZipcodePojo) response),
                                        new ZipcodeErrorHandler(activity), true)));
                return;
            default:
                return;
        }
    }

    ZipServicesCallback(NoServiceArea noServiceArea) {
        this.activity = noServiceArea;
    }
}
