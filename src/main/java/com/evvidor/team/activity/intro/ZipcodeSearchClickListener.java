/*
 * Click listener whose only action is to call retry on the EnterZipcodeActivity it was built with.
 * Nothing else runs on the click.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class ZipcodeSearchClickListener implements View.OnClickListener {

    private final EnterZipcodeActivity activity;

    ZipcodeSearchClickListener(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.retry();
    }
}
