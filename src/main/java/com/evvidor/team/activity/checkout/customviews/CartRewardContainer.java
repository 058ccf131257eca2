/*
 * Rebuilds its rows on each setData: old rows are removed, the progress message is bound, and each
 * reward becomes a row whose toggle reports the reward id with the new state.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.CartRewardContainerBinding;
import com.evvidor.team.pojo.CartRewardPojo;
import com.evvidor.team.pojo.CartRewardsPojo;
import com.evvidor.team.viewmodel.common.ChoiceViewModel;
import com.evvidor.team.viewmodel.common.MessageViewModel;

import java.util.List;

/**
 * The member's rewards in the cart, one toggle row per reward under the progress message; a
 * toggle asks the listener to apply or remove that reward.
 */
public class CartRewardContainer extends LinearLayout {

    public interface RewardContainerListener {
        void onIsApplying(boolean isApplying, int rewardId);
    }

    private CartRewardContainerBinding binding;
    private RewardContainerListener listener;

    public CartRewardContainer(Context context) {
        this(context, null);
    }

    public CartRewardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = CartRewardContainerBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setCartRewardContainerListener(RewardContainerListener listener) {
        this.listener = listener;
    }

    public void setData(CartRewardsPojo rewardsPojo) {
        // Cleared before the null check, so a null pojo leaves the container empty instead of
        // showing stale rewards.
        binding.rewardContainerLayout.removeAllViews();
        if (rewardsPojo == null) {
            return;
        }
        binding.setViewModel(new MessageViewModel(rewardsPojo.getProgress_message()));
        List<CartRewardPojo> rewards = rewardsPojo.getRewards();
        for (int i = 0; i < rewards.size(); i++) {
            CartRewardPojo reward = rewards.get(i);
            // The index i is the row position the toggle reports back, and it is used below to
            // find the reward.
            ChoiceViewModel viewModel = new ChoiceViewModel(i, reward.getDescription(), reward.getInfo());
            // Starts the toggle in the state the server reports.
            viewModel.checked = reward.is_applied();
            viewModel.listener = (checked, position) -> {
                // The field is read at tap time, so a listener set after setData still receives
                // taps.
                if (listener != null) {
                    // rewards is this call's list; a tap turning off the second row sends false
                    // with the id of the second reward.
                    listener.onIsApplying(checked, rewards.get(position).getId());
                }
            };
            CartRewardItemLayout itemLayout = new CartRewardItemLayout(getContext());
            itemLayout.setCartRewardItemViewModel(viewModel);
            binding.rewardContainerLayout.addView(itemLayout);
        }
    }
}
