/*
 * Tapping the customize screen's wizard steps posts CustomizeScrollRunnable on the scroll view to
 * run 500 ms later.
 */
package com.evvidor.team.activity.giftcard;

import android.view.View;

final class ScrollOnClickListener implements View.OnClickListener {

    private final GiftcardCustomizeActivity activity;

    ScrollOnClickListener(GiftcardCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.scrollRoot.postDelayed(new CustomizeScrollRunnable(activity), 500);
    }
}
