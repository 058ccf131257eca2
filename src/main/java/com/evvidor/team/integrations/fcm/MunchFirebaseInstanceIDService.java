/*
 * Sends the current Firebase messaging token to the backend for the stored user whenever Firebase
 * reports a new token, then passes the token to Segment. uploadDeviceToken is static, so other
 * code holding the default preferences can call it. It skips the request, only logging to
 * Crashlytics, when no user id is stored or no token exists yet. Otherwise the request runs on the
 * pool scheduler with ErrorHandler's retry logic, so a 401 refreshes the session and resends.
 */
package com.evvidor.team.integrations.fcm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import timber.log.Timber;
import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.SimpleSuccessPojo;
import com.evvidor.team.rx.AppSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleToFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Publisher;

public class MunchFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private SharedPreferences preferences;

    @Override
    public void onTokenRefresh() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        uploadDeviceToken(preferences);

        SegmentEvents.setDeviceToken(this, FirebaseInstanceId.getInstance().getToken());
    }

    public static void uploadDeviceToken(SharedPreferences preferences) {
        // -1 means no "user_id" entry is stored.
        final int userId = preferences.getInt("user_id", -1);

        if (userId == -1) {
            String message = "Updating device token, but user id is null";
            Crashlytics.log(Log.ERROR, "Plate", message);
        }
        else if (FirebaseInstanceId.getInstance().getToken() == null) {
            String message = "user id : " + Integer.toString(userId);
            Crashlytics.log(Log.INFO, "Plate", message);

            String errorMessage = "Updating device token, but token is null";
            Crashlytics.log(Log.ERROR, "Plate", errorMessage);
        }
        else {
            // Arguments are the user id as text, the token, "0" and the platform name; the token
            // is read from Firebase again here.
            Single<SimpleSuccessPojo> request = MunchApplication.getInstance().webRepository.evvidorService.updateDeviceToken(
                    Integer.toString(userId), FirebaseInstanceId.getInstance().getToken(), "0", "android");
            // Each call builds a fresh ErrorHandler; on a 401 it refreshes the session and emits
            // an item that makes retryWhen resubscribe to the request, while other errors end the
            // chain.
            Function<Flowable<Throwable>, Publisher<?>> retryHandler = ErrorHandler.createRetryHandler();
            // Turn the request into a Flowable so failed calls can be retried after a session refresh
            Flowable<SimpleSuccessPojo> requestFlowable = request instanceof FuseToFlowable
                    ? ((FuseToFlowable<SimpleSuccessPojo>) request).fuseToFlowable()
                    : RxJavaPlugins.onAssembly(new SingleToFlowable<>(request));
            // Converted back to a Single that takes the one value the retried stream emits.
            Single<SimpleSuccessPojo> updateChain = Single.fromPublisher(requestFlowable.retryWhen(retryHandler));

            Scheduler scheduler = AppSchedulers.getPoolScheduler();
            // Throws NullPointerException with this message if the pool scheduler is null.
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // Runs on the pool scheduler; the result is only reported, with a null response
            // ignored and errors only logged.
            RxJavaPlugins.onAssembly(new SingleSubscribeOn<>(updateChain, scheduler)).subscribe(pojo -> {
                if (pojo != null) {
                    if (pojo.getSuccess()) {
                        Timber.i(new EvvidorException("Updating device token success"));
                    } else {
                        Timber.e(new EvvidorException("Updating device token failed for user id : " + Integer.toString(userId)));
                    }
                }}, throwable -> Timber.e(throwable, "Updating device token error for user id : %d", userId));
        }
    }
}
