/*
 * Starts the system picker for images in shared external storage, for the account screen.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the photo library; the picked image comes back to the activity as request 112.
 */
final class OpenLibraryRunnable implements Runnable {
    private final ChangeAccountInfo activity;

    OpenLibraryRunnable(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result comes back to this activity tagged 112, with the picked image's URI as its
        // data.
        activity.startActivityForResult(intent, 112);
    }
}
