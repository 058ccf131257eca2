/*
 * Starts a camera app to capture an avatar photo into a timestamp-named JPEG in external storage,
 * which is shared through a FileProvider URI. The file name is recorded on the activity.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class LaunchCameraRunnable implements Runnable {

    private final ChangeAccountInfo activity;

    LaunchCameraRunnable(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name has one-second resolution, using pattern yyyyMMdd_HHmmss plus ".jpg", so two
        // captures within the same second get the same name.
        activity.photoFileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date()) + ".jpg";
        File out = new File(Environment.getExternalStorageDirectory(), activity.photoFileName);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.evvidor.team.fileprovider", out));
        // Request code 111 marks this capture when the result comes back to the activity.
        activity.startActivityForResult(intent, 111);
    }
}
