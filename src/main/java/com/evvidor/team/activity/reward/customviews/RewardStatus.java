/*
 * Lists each earned reward as a data-bound row showing its title and status.
 */
package com.evvidor.team.activity.reward.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.RewardStatusBinding;
import com.evvidor.team.databinding.RewardStatusRowBinding;
import com.evvidor.team.pojo.RewardPojo;
import com.evvidor.team.viewmodel.common.LabelViewModel;

import java.util.List;

/**
 * List of the rewards earned so far, one row (title and status) per reward.
 */
public class RewardStatus extends LinearLayout {
    private RewardStatusBinding binding;

    public RewardStatus(Context context) {
        this(context, null);
    }

    public RewardStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = RewardStatusBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(List<RewardPojo> rewards) {
        // Old rows are removed first, so each call replaces the list rather than appending to it.
        binding.statusContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // rewards must not be null. An empty list leaves the container empty.
        for (RewardPojo reward : rewards) {
            // Each row gets a new LabelViewModel holding the reward's title and status.
            RewardStatusRowBinding row = RewardStatusRowBinding.inflate(inflater, binding.statusContainer);
            row.setViewModel(new LabelViewModel(reward.getTitle(), reward.getStatus()));
        }
    }
}
