package com.evvidor.team.viewmodel.review;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports comment edits only when the item has a review and the field has focus.
 */
public final class ReviewItemViewModel$4 implements TextWatcher {

    final ReviewItemViewModel viewModel;

    public ReviewItemViewModel$4(ReviewItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(viewModel.orderedItem.getReview() == null){
            return;
        }
        // Programmatic text changes made while the field is unfocused are not reported.
        if (viewModel.commentFocused) {
            if (viewModel.listener != null) {
                viewModel.listener.onCommentChanged(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
