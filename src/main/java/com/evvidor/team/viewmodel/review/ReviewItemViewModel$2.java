package com.evvidor.team.viewmodel.review;

import android.widget.RatingBar;

/**
 * Handles only user changes and never stores a rating below 1.
 */
public final class ReviewItemViewModel$2 implements RatingBar.OnRatingBarChangeListener {

    final ReviewItemViewModel viewModel;

    public ReviewItemViewModel$2(ReviewItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        if (fromUser) {

            // Update stars
            if (value < 1) {
                viewModel.notifyPropertyChanged(58);
                value = 1;
            }
            // The float is truncated; for example, 3.5 becomes 3.
            int rating = (int) value;
            viewModel.setStars(rating);

            // Notify listeners
            if (viewModel.listener != null) {
                viewModel.listener.onStarsChanged(rating);
            }
        }
    }

}
