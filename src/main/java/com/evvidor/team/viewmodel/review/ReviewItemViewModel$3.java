package com.evvidor.team.viewmodel.review;

import android.widget.CompoundButton;

/**
 * Writes the keep-it-private toggle straight onto the ordered item.
 */
public final class ReviewItemViewModel$3 implements CompoundButton.OnCheckedChangeListener {

    final ReviewItemViewModel viewModel;

    public ReviewItemViewModel$3(ReviewItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        viewModel.orderedItem.set_private(checked);
    }
}
