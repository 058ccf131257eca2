/*
 * Click listener whose only action is to finish EnterZipcodeActivity, which closes the zipcode
 * screen when the bound view is tapped.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class ZipcodeCloseClickListener implements View.OnClickListener {

    private final EnterZipcodeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    ZipcodeCloseClickListener(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
