/*
 * Runnable that hides the sold-out overlay of the given PhotoStateLayout by setting it GONE, which
 * also frees its layout space.
 */
package com.evvidor.team.activity.menu.customviews;

import android.view.View;

final class HidePhotoRunnable implements Runnable {
    private final PhotoStateLayout photoLayout;

    @Override
    public final void run() {
        this.photoLayout.binding.soldOutOverlay.setVisibility(View.GONE);
    }

    HidePhotoRunnable(PhotoStateLayout photoLayout) {
        this.photoLayout = photoLayout;
    }
}
