/*
 * Centres one reward label over its spot once the label's width is known. It is registered as a
 * global layout listener, and the first layout pass after registration runs it. It then detaches
 * and shifts the matching shared RelativeLayout.LayoutParams from the progress view's rewardParams
 * left by half the label's width.
 */
package com.evvidor.team.activity.reward.customviews;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Once the reward label is measured, moves it so its centre sits on the centre of its reward spot
 * (the left margin held in rewardParams), then stops listening.
 */
public final class RewardItemCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final RewardProgressView progressView;
    private final int index;
    private final RewardItemView itemView;

    public RewardItemCenterListener(RewardProgressView progressView, int index, RewardItemView itemView) {
        this.progressView = progressView;
        this.index = index;
        this.itemView = itemView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener detaches first, so the margin shifts only once. Otherwise the relayout that
        // setLayoutParams causes would call it again and shift the label once more.
        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams params = progressView.rewardParams.get(index);
        // A spot at left margin 400 with a 120 px wide label gives 340, so the label spans 340 to
        // 460 and is centred on 400. The change is made on the list's own params object, so
        // rewardParams keeps the shifted value.
        params.leftMargin -= itemView.getWidth() / 2;
        itemView.setLayoutParams(params);
    }
}
