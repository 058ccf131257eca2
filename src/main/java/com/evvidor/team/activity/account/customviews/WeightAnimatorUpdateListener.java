/*
 * Runs on each swipe animation frame. It gives the address row the animated value as its weight
 * and gives the delete container what is left of the root's weightSum, so the two weights always
 * add up to that sum.
 */
package com.evvidor.team.activity.account.customviews;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class WeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final AddressRowView rowView;

    WeightAnimatorUpdateListener(AddressRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float addressWeight = (float) animation.getAnimatedValue();
        float totalWeight = rowView.binding.rootLayout.getWeightSum();
        LinearLayout.LayoutParams addressParams = (LinearLayout.LayoutParams)
                rowView.binding.addressRowLayout.getLayoutParams();
        addressParams.weight = addressWeight;
        rowView.binding.addressRowLayout.setLayoutParams(addressParams);

        LinearLayout.LayoutParams deleteParams = (LinearLayout.LayoutParams)
                rowView.binding.deleteContainer.getLayoutParams();
        // With a weightSum of 1 and an animated value of 0.2, the address gets 0.2 and the delete
        // container gets 0.8.
        deleteParams.weight = totalWeight - addressWeight;
        rowView.binding.deleteContainer.setLayoutParams(deleteParams);
    }
}
