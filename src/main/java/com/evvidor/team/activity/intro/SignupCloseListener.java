/*
 * Click handler that finishes the sign-up activity, closing that screen on any click.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class SignupCloseListener implements View.OnClickListener {
    private final SignupActivity activity;

    SignupCloseListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
