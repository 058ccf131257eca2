/*
 * Handles a tap in the issue-type dialog. It logs the chosen topic, shows it as the form title,
 * clears any earlier question and answer, and loads that topic's question, answer and tag arrays
 * into the fragment. After this, onValidate can offer the new questions, and onCancel can send
 * once one is confirmed.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.DialogInterface;

import com.evvidor.team.R;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.viewmodel.InputViewModel;

final class IssueTypeSelectListener implements DialogInterface.OnClickListener {
    private final EmailFragment fragment;
    private final String[] issues;

    IssueTypeSelectListener(final EmailFragment fragment, final String[] issues) {
        this.fragment = fragment;
        this.issues = issues;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // This is the array passed from onClear, the same list the dialog shows, so which indexes
        // it directly.
        final String[] issues = this.issues;
        SegmentEvents.trackChangeSupportTopic(fragment.activity, issues[which]);
        final InputViewModel viewModel = fragment.viewModel;
        // The title is set straight on the field, so the change is announced by hand with
        // notifyPropertyChanged for the bindings to refresh.
        viewModel.title = issues[which];
        viewModel.notifyPropertyChanged(6);
        // Puts back the question hint and clears the answer, so nothing from the previous topic
        // stays shown.
        fragment.viewModel.setTextWithDefault(null, fragment.getString(R.string.email_hint_question));
        fragment.viewModel.setText(null);
        fragment.viewModel.setEnabled(false);
        // Forces a fresh question choice, since onCancel and IssueConfirmListener treat -1 as
        // nothing chosen.
        fragment.selectedIndex = -1;

        // Case numbers follow the row order of email_issue_type_list; for example, row 3 loads the
        // three delivery arrays. Each case loads three arrays that must line up entry by entry.
        switch (which) {
            case 0:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_getting_started_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_getting_started_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_getting_started_tags);
                break;
            case 1:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_about_food_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_about_food_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_about_food_tags);
                break;
            case 2:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_ordering_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_ordering_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_ordering_tags);
                break;
            case 3:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_delivery_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_delivery_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_delivery_tags);
                break;
            case 4:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_membership_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_membership_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_membership_tags);
                break;
            case 5:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_promo_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_promo_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_promo_tags);
                break;
            case 6:
                fragment.questions = fragment.getResources().getStringArray(R.array
                    .issue_other_questions);
                fragment.answers = fragment.getResources().getStringArray(R.array
                    .issue_other_answers);
                fragment.tags = fragment.getResources().getStringArray(R.array
                    .issue_other_tags);
                break;
            // An index past 6 keeps whatever arrays were loaded before, which are null on first
            // use.
            default:
                break;
        }

        // Set last; onValidate's -1 check passes only once a topic has been tapped.
        fragment.selectedCategory = which;
    }
}
