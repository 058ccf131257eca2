/*
 * Click handler that closes the apply-code screen by finishing the activity it was given, on any
 * click.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class ApplyCodeCloseListener implements View.OnClickListener {
    private final ApplyCodeActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    ApplyCodeCloseListener(ApplyCodeActivity activity) {
        this.activity = activity;
    }
}
