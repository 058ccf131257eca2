/*
 * Closes the manage-membership screen on click by finishing the activity, without setting a
 * result.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class ManageMembershipCloseClickListener implements View.OnClickListener {

    private final ManageMembership activity;

    ManageMembershipCloseClickListener(ManageMembership activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
