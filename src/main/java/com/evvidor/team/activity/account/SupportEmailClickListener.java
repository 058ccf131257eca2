/*
 * Opens a support email dialog from the membership screen, with the dialog text and title taken
 * from string resources. Its OnEmailClickListener returns an empty subject for both the Google
 * link path and the plain path, and overrides checkGmail to return true.
 */
package com.evvidor.team.activity.account;

import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.utility.DimensionUtils;

final class SupportEmailClickListener implements View.OnClickListener {

    private final ManageMembership activity;

    SupportEmailClickListener(ManageMembership activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DimensionUtils
                .showDialog(activity, activity.getString(R.string.email_support),
                        activity.getString(R.string.account_membo_contact_email_title), "",
                        new DialogHelpers.OnEmailClickListener(activity) {

                            @Override
                            protected boolean checkGmail() {
                                return true;
                            }

                            @Override
                            protected String subjectLinkGoogle() {
                                return "";
                            }

                            @Override
                            protected String subjectPlain() {
                                return "";
                            }
                        });
    }
}
