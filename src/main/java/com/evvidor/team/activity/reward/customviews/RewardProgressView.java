/*
 * Holds the inflated reward message layout and the public fields its owner uses to place reward
 * labels. The constructor inflates the binding, reads the screen width once and prepares
 * full-width, wrap-height layout params. Every other field stays at its default until the owner
 * sets it.
 */
package com.evvidor.team.activity.reward.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.RewardContainerMessageBinding;
import com.evvidor.team.utility.DimensionUtils;

import java.util.List;

/**
 * Row of reward labels laid over the progress bar; its owner sets the sizes and adds one
 * RewardItemView per reward, positioned by rewardParams.
 */
public class RewardProgressView extends LinearLayout {
    public Context context;
    public RewardContainerMessageBinding binding;
    public boolean big;
    /**
     * screenWidth is measured once at construction and is not updated afterwards.
     */
    public int progressWidth, leftMargin, screenWidth;
    public LinearLayout.LayoutParams tempRootLParams;
    public ViewGroup rewardsLayout;
    /**
     * rewardParams is index-aligned with the reward labels, and RewardItemCenterListener rewrites
     * its entries in place.
     */
    public List<RelativeLayout.LayoutParams> rewardParams;

    public RewardProgressView(Context context) {
        super(context);
        this.context = context;
        binding = RewardContainerMessageBinding.inflate(LayoutInflater.from(context), this);
        screenWidth = DimensionUtils.getScreenWidth(context);
        tempRootLParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
