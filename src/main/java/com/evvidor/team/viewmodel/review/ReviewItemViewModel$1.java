package com.evvidor.team.viewmodel.review;

import android.widget.CompoundButton;

import java.util.ArrayList;

/**
 * Adds or removes one improvement label and writes the list back to the review.
 */
public final class ReviewItemViewModel$1 implements CompoundButton.OnCheckedChangeListener {

    final ReviewItemViewModel viewModel;
    final String improvement;

    public ReviewItemViewModel$1(ReviewItemViewModel viewModel, String improvement) {
        this.viewModel = viewModel;
        this.improvement = improvement;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            ReviewItemViewModel viewModel = this.viewModel;
            String improvement = this.improvement;
            // The list is created lazily on the first check.
            if (viewModel.selectedImprovements == null) {
                viewModel.selectedImprovements = new ArrayList<>();
            }
            // Checking the same label twice adds it twice. remove takes out only one occurrence.
            viewModel.selectedImprovements.add(improvement);
            // This throws if the item has no review.
            viewModel.orderedItem.getReview().setImprovements(viewModel.selectedImprovements);
        } else {
            ReviewItemViewModel viewModel = this.viewModel;
            String improvement = this.improvement;
            try {
                viewModel.selectedImprovements.remove(improvement);
                viewModel.orderedItem.getReview().setImprovements(viewModel.selectedImprovements);
            } catch (NullPointerException e) {
                return;
            }
        }
    }
}
