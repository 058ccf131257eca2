/*
 * Click handler for the delete container. It cancels the pending auto-collapse, then swaps the
 * address row and delete container for the delete question.
 */
package com.evvidor.team.activity.account.customviews;

import android.view.View;
import android.view.ViewGroup;

final class RevealActionsClickListener implements View.OnClickListener {
    private final AddressRowView rowView;

    RevealActionsClickListener(AddressRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void onClick(View v) {
        rowView.autoCollapseSubscription.dispose();

        // The height is read before the children are hidden, so the question container keeps the
        // row's height from the last layout pass and the row does not jump in size.
        int rootHeight = rowView.binding.rootLayout.getMeasuredHeight();
        rowView.binding.deleteQuestionContainer.setVisibility(View.VISIBLE);
        rowView.binding.addressRowLayout.setVisibility(View.GONE);
        rowView.binding.deleteContainer.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = rowView.binding.deleteQuestionContainer
                .getLayoutParams();
        layoutParams.height = rootHeight;
        rowView.binding.deleteQuestionContainer.setLayoutParams(layoutParams);
    }
}
