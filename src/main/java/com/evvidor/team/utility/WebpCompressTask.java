/*
 * Compresses a bitmap to WebP and returns the bytes; BitmapUtils runs it on the computation
 * scheduler.
 */
package com.evvidor.team.utility;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

final class WebpCompressTask implements Callable {
    private final Bitmap bitmap;

    WebpCompressTask(Bitmap bitmap) {this.bitmap = bitmap;}

    @Override
    public final Object call() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 50 is the quality on the 0–100 scale; for WEBP this gives lossy output, a trade of size
        // against detail.
        bitmap.compress(Bitmap.CompressFormat.WEBP, 50, out);
        // A ByteArrayOutputStream holds no system resource, so leaving it unclosed loses nothing.
        byte[] result = out.toByteArray();
        return result;
    }
}
