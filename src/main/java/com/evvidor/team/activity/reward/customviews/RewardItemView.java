/*
 * Displays one reward by handing a RewardViewModel to its data-bound layout.
 */
package com.evvidor.team.activity.reward.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.RewardItemViewBinding;
import com.evvidor.team.viewmodel.common.RewardViewModel;

/**
 * Title and subtitle of one reward, shown above its spot on the progress bar.
 */
public class RewardItemView extends LinearLayout {
    /**
     * With only a Context constructor, this view can be created from code but not inflated from
     * XML.
     */
    private RewardItemViewBinding binding;

    public RewardItemView(Context context) {
        super(context);
        binding = RewardItemViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setRewardItemViewModel(RewardViewModel viewModel) {
        // Setting a new view model rebinds the layout, so one view can be reused for another
        // reward.
        binding.setViewModel(viewModel);
    }
}
