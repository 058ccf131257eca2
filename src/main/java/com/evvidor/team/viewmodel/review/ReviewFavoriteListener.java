/*
 * Writes a checkbox's checked state straight onto the view model's ordered item as its favorite
 * value each time it changes, with no notification to bound views.
 */
package com.evvidor.team.viewmodel.review;

import android.widget.CompoundButton;

public final class ReviewFavoriteListener implements CompoundButton.OnCheckedChangeListener {

    private final ReviewItemViewModel viewModel;

    public ReviewFavoriteListener(ReviewItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        viewModel.orderedItem.set_favorite(checked);
    }
}
