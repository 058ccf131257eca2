package com.evvidor.team.utility;

import android.graphics.Bitmap;

import com.evvidor.team.rx.Schedulers;

import io.reactivex.c_2;

public final class BitmapUtils {
    /**
     * The WEBP encoding in WebpCompressTask is paired with the computation scheduler from
     * Schedulers.
     */
    public static c_2<byte[]> toWebpBytes(Bitmap bitmap) {
        return c_2.a(new WebpCompressTask(bitmap))
                .b(Schedulers.getComputationScheduler());
    }
}
