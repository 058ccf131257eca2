/*
 * On click, asks the membership screen to show the next invoice page through showNextInvoicePage;
 * this listener keeps no state.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class ManageMembershipRefreshClickListener implements View.OnClickListener {

    private final ManageMembership activity;

    ManageMembershipRefreshClickListener(ManageMembership activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNextInvoicePage();
    }
}
