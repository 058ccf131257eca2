/*
 * Cancel handler for the delete question. It hides the question, shows the address row and the
 * delete container again, and reverses the swipe animation so the address takes back its weight.
 */
package com.evvidor.team.activity.account.customviews;

import android.view.View;

final class HideActionsClickListener implements View.OnClickListener {
    private final AddressRowView rowView;

    HideActionsClickListener(AddressRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void onClick(View v) {
        rowView.binding.deleteQuestionContainer.setVisibility(View.GONE);
        rowView.binding.addressRowLayout.setVisibility(View.VISIBLE);
        rowView.binding.deleteContainer.setVisibility(View.VISIBLE);
        rowView.swipeAnimator.reverse();
    }
}
