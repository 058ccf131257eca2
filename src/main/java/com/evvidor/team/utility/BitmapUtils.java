/*
 * Wraps WebP compression of a bitmap in a Flowable that runs on the computation scheduler when
 * subscribed and emits one byte array.
 */
package com.evvidor.team.utility;

import android.graphics.Bitmap;

import com.evvidor.team.rx.AppSchedulers;

import io.reactivex.Flowable;

public final class BitmapUtils {
    public static Flowable<byte[]> toWebpBytes(Bitmap bitmap) {
        return Flowable.fromCallable(new WebpCompressTask(bitmap))
                .subscribeOn(AppSchedulers.getComputationScheduler());
    }
}
