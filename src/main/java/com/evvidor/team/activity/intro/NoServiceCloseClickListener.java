/*
 * Click listener whose only action is to call retry on the NoServiceArea activity it was built
 * with.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class NoServiceCloseClickListener implements View.OnClickListener {

    private final NoServiceArea activity;

    NoServiceCloseClickListener(NoServiceArea noServiceArea) {
        this.activity = noServiceArea;
    }

    @Override
    public final void onClick(View view) {
        this.activity.retry();
    }
}
