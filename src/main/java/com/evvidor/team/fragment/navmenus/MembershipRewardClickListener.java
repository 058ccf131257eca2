/*
 * Click handler that opens the MembershipReward screen through its createIntent, built from the
 * fragment's activity and the RewardProgressPojo fixed at construction.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.team.activity.reward.MembershipReward;
import com.evvidor.team.pojo.RewardProgressPojo;

/**
 * Opens the membership reward screen for the given monthly reward progress.
 */
final class MembershipRewardClickListener implements View.OnClickListener {
    private final AccountFragment fragment;
    /**
     * Fixed at construction, so a click shows this progress even if newer data arrived later. To
     * change it, build a new listener.
     */
    private final RewardProgressPojo rewardProgress;

    MembershipRewardClickListener(final AccountFragment fragment, final RewardProgressPojo rewardProgress) {
        this.fragment = fragment;
        this.rewardProgress = rewardProgress;
    }

    @Override
    public final void onClick(final View v) {
        fragment.startActivity(MembershipReward.createIntent(fragment.getActivity(), rewardProgress));
    }
}
