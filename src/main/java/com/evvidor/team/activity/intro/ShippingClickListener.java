/*
 * Click handler that ignores which view was tapped and always calls retry on the shipping activity
 * it was built with.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class ShippingClickListener implements View.OnClickListener {
    private final ShippingActivity activity;

    ShippingClickListener(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.retry();
    }
}
