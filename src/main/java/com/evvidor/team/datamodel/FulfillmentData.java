/*
 * Singleton observable that tracks one fulfillment by polling its tracking data. setFulfillmentId
 * stores the id, fetches the track once and starts a one-second timer. Each time the timer
 * finishes it rearms for ten seconds and, while the app is resumed, refetches. The first of these
 * requests passes "1" and also fills trackItems; later plain fetches only replace the track.
 * Polling stops when the id is -1 or the status code is delivered. Results arrive on the main
 * scheduler and are published through notifyChanged, and errors reaching the subscriber are
 * ignored.
 */
package com.evvidor.team.datamodel;

import android.content.Context;
import android.os.CountDownTimer;

import com.evvidor.team.ForegroundTracker;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.pojo.TrackItem;
import com.evvidor.team.rx.AppSchedulers;

import java.util.List;
import java.util.Observable;

public class FulfillmentData extends Observable {

    private static FulfillmentData instance;

    /**
     * -1 means no fulfillment is tracked and stops the polling loop.
     */
    public int fulfillmentId = -1;

    // Track data
    private static FulfillmentTrackPojo track;
    /**
     * Filled only by the request that passes "1"; whether it is empty decides which request the
     * timer sends next.
     */
    public List<TrackItem> trackItems;

    private CountDownTimer refreshTimer;

    /**
     * Set in setFulfillmentId and handed to ForegroundTracker when the timer fires.
     */
    private Context context;

    public static FulfillmentData getInstance() {
        if (instance == null) {
            instance = new FulfillmentData();
        }
        return instance;
    }

    public final void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    /**
     * Cancels any running timer before starting a new one, so a single loop runs. Zero seconds
     * stops polling without starting a new timer.
     */
    private void startRefreshTimer(int seconds) {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (seconds == 0) {
            return;
        }

        refreshTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Nothing
            }

            @Override
            public void onFinish() {
                // Needs a non-null status on the track; the comparison ignores case, so
                // "Delivered" also stops polling.
                boolean isDelivered = track != null && track.getStatus().getCode().equalsIgnoreCase("delivered");
                if (fulfillmentId != -1 && !isDelivered) {

                    // Set the timer again
                    startRefreshTimer(10);

                    // Only fetch track data if app is in foreground
                    boolean isForeground = ForegroundTracker.get(context).isResumed;
                    // While the app is in the background the timer keeps rearming, but no request
                    // is sent.
                    if (isForeground) {
                        // Only start updating track fetching if we have items in the array
                        if (trackItems != null && trackItems.size() > 0) {
                            fetchTrack();
                        } else {
                            // A null or empty item list triggers the request passing "1", which
                            // stores both the track and its items.
                            MunchApplication.getInstance().appModel.webRepository.evvidorService.getFulfillmentTrack(Integer.toString(fulfillmentId), "1")
                                    .retryWhen(ErrorHandler.createRetryHandler())
                                    .subscribeOn(AppSchedulers.getPoolScheduler())
                                    .observeOn(AppSchedulers.getMainScheduler())
                                    .subscribeWith(new ApiSubscriber<>(
                                            null,
                                            (FulfillmentTrackPojo pojo) -> {
                                                FulfillmentData.track = pojo;
                                                trackItems = pojo.getItems();
                                                notifyChanged();
                                            },
                                            t -> {
                                                /* noop */
                                            }));
                        }
                    }
                } else if (isDelivered) {
                    // A delivered track ends the loop without rearming, and observers get one more
                    // notification.
                    FulfillmentData.this.notifyChanged();
                }
            }
        };
        refreshTimer.start();
    }

    private void fetchTrack() {

        // Passes null as the second argument; only the track is replaced, and trackItems keeps its
        // previous contents.
        MunchApplication.getInstance().appModel.webRepository.evvidorService.getFulfillmentTrack(Integer.toString(fulfillmentId), null)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(
                        null,
                        (FulfillmentTrackPojo pojo) -> {
                            FulfillmentData.track = pojo;
                            notifyChanged();
                        },
                        t -> {
                            /* noop */
                        }));
    }

    public static FulfillmentTrackPojo getTrack() {
        return track;
    }

    /**
     * Any id other than -1 starts polling at once: an immediate fetch plus a timer that fires
     * after one second.
     */
    public final void setFulfillmentId(int id) {
        this.fulfillmentId = id;
        context = MunchApplication.getInstance();

        if (id != -1) {
            startRefreshTimer(1);
            fetchTrack();
        }
    }

    /**
     * Nulls the static instance, so the next getInstance builds a fresh object; this object's
     * trackItems list is emptied in place.
     */
    public final void reset() {
        instance = null;
        FulfillmentData.track = null;
        fulfillmentId = -1;

        if (trackItems != null) {
            trackItems.clear();
        }

        refreshTimer = null;
    }
}
