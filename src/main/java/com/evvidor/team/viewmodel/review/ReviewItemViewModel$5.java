package com.evvidor.team.viewmodel.review;

import android.view.View;

/**
 * Tracks focus so that the text watcher reports only typing made while the field is focused.
 */
public final class ReviewItemViewModel$5 implements View.OnFocusChangeListener {

    final ReviewItemViewModel viewModel;

    public ReviewItemViewModel$5(ReviewItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        viewModel.commentFocused = hasFocus;
    }
}
