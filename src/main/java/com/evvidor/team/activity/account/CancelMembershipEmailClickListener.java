/*
 * Opens an email dialog for cancelling membership, taking the dialog text and title from string
 * resources and passing an empty third string. The anonymous OnEmailClickListener supplies two
 * subject lines, one for the Google link path and one for plain email. Each subject is read from
 * resources when its method is called, not when the dialog is built.
 */
package com.evvidor.team.activity.account;

import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.utility.DimensionUtils;

final class CancelMembershipEmailClickListener implements View.OnClickListener {

    private final ManageMembership activity;

    CancelMembershipEmailClickListener(ManageMembership activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DimensionUtils.showDialog(activity, activity.getString(R.string.email_cancel_membership),
                activity.getString(R.string.account_membo_cancel_email_title), "",
                new DialogHelpers.OnEmailClickListener(activity) {

                    @Override
                    protected String subjectLinkGoogle() {
                        return activity.getString(
                                R.string.account_membership_cancel_google_header_text);
                    }

                    @Override
                    protected String subjectPlain() {
                        return activity
                                .getString(R.string.account_membership_cancel_email_header_text);
                    }
                });
    }
}
