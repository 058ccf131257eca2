/*
 * Positive-button handler of the question dialog. If a question was tapped, it logs the change and
 * fills the form with that question and its answer.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.DialogInterface;

import com.evvidor.team.integrations.SegmentEvents;

final class IssueConfirmListener implements DialogInterface.OnClickListener {
    private final EmailFragment fragment;

    IssueConfirmListener(final EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // -1 means no row was tapped since the last issue-type change, so OK leaves the form as it
        // is.
        if (fragment.selectedIndex != -1) {
            SegmentEvents.trackChangeSupportQuestion(fragment.activity, fragment.questions[fragment
                .selectedIndex]);
            fragment.viewModel.setTextWithDefault(fragment.questions[fragment.selectedIndex], null);
            fragment.viewModel.setText(fragment.answers[fragment.selectedIndex]);
        }
    }
}
