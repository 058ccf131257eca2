/*
 * Builds the membership reward screen from a RewardProgressPojo passed in the launching intent.
 * onCreate first picks the header text according to whether the final threshold has been reached.
 * It then inflates the toolbar, builds a RewardContainer row of progress segments and a
 * RewardProgressView row of reward items, and stacks both inside the horizontal scroll view. The
 * scroll view snaps using the positions the container computed, so the container must be bound
 * before its positions are handed over.
 */
package com.evvidor.team.activity.reward;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.reward.customviews.RewardContainer;
import com.evvidor.team.activity.reward.customviews.RewardHorizontalScrollView;
import com.evvidor.team.activity.reward.customviews.RewardItemCenterListener;
import com.evvidor.team.activity.reward.customviews.RewardItemView;
import com.evvidor.team.activity.reward.customviews.RewardProgressView;
import com.evvidor.team.activity.reward.customviews.RewardSnapTouchListener;
import com.evvidor.team.databinding.RewardHeaderBinding;
import com.evvidor.team.pojo.RewardPojo;
import com.evvidor.team.pojo.RewardProgressPojo;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.viewmodel.common.RewardViewModel;
import com.evvidor.team.viewmodel.common.TitledTextViewModel;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class MembershipReward extends MunchActivity {

    /**
     * onCreate reads this extra back with getSerializableExtra, so it must go in as a
     * Serializable. Without it, rewardProgress is null and onCreate fails at its first getter
     * call.
     */
    public static Intent createIntent(Context context, RewardProgressPojo rewardProgress){
        Intent intent = new Intent(context, MembershipReward.class);
        intent.putExtra(REWARD_INTENT_KEY, rewardProgress);
        return intent;
    }

    private static final String REWARD_INTENT_KEY = "membershiprewardactivity:reward_intent_parcel";
    private RewardHeaderBinding binding;
    private RewardProgressPojo rewardProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rewardProgress = (RewardProgressPojo) getIntent().getSerializableExtra(REWARD_INTENT_KEY);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_membership_reward);

        SpannableStringBuilder daysLeftSpannable;

        int days_until_next_month = rewardProgress.getDays_until_next_month();

        // All rewards count as done when the delivery count equals the last threshold in the list.
        // The list must not be empty, or get(size - 1) throws; the Integer is unboxed for the
        // comparison.
        if (rewardProgress.getDelivery_count() == rewardProgress.getDeliveries_required().get(rewardProgress.getDeliveries_required().size() - 1)) {
            // You have completed all the rewards available
            String daysLeft = getResources().getQuantityString(R.plurals.reward_days_next_month, days_until_next_month, days_until_next_month);

            // The branches differ only in the last number passed to createMixedFontText, chosen by
            // the day count: 10 or more, 2 to 9, or 1 and below.
            if (days_until_next_month > 9) {
                daysLeftSpannable = DimensionUtils.createMixedFontText(this, daysLeft, 46, 52);
            } else if (days_until_next_month < 10 && days_until_next_month > 1) {
                daysLeftSpannable = DimensionUtils.createMixedFontText(this, daysLeft, 46, 51);
            } else {
                daysLeftSpannable = DimensionUtils.createMixedFontText(this, daysLeft, 46, 50);
            }
            TitledTextViewModel titledTextViewModel = new TitledTextViewModel(rewardProgress.getMonth(), daysLeftSpannable);
            binding.setViewModel(titledTextViewModel);

        } else {

            String daysLeft = getResources().getQuantityString(R.plurals.reward_days_left, days_until_next_month, days_until_next_month);

            // Uses the same three-way split by day count as the branch above, with the number pair
            // used for the days-left text.
            if (days_until_next_month > 9) {
                daysLeftSpannable = DimensionUtils.createMixedFontText(this, daysLeft, 9, 21);
            } else if (days_until_next_month < 10 && days_until_next_month > 1) {
                daysLeftSpannable = DimensionUtils.createMixedFontText(this, daysLeft, 9, 20);
            } else {
                daysLeftSpannable = DimensionUtils.createMixedFontText(this, daysLeft, 9, 19);
            }
            TitledTextViewModel titledTextViewModelComplete = new TitledTextViewModel(rewardProgress.getMonth(), daysLeftSpannable);
            binding.setViewModel(titledTextViewModelComplete);

        }

        KerningTextView toolbar_with_back_title;
        ImageButton toolbar_back_btn;

        // The toolbar sits in a ViewStub, and inflating it yields the title and back button. A
        // stub can be inflated only once, so this block must run a single time per activity.
        View toolbarView = binding.rewardStubProxy.getViewStub().inflate();
        toolbar_with_back_title = (KerningTextView) toolbarView.findViewById(R.id.toolbar_with_back_title);
        toolbar_back_btn = (ImageButton) toolbarView.findViewById(R.id.toolbar_back_btn);

        toolbar_with_back_title.setText(getResources().getString(R.string.activity_rewards));
        applyTextStyle(toolbar_with_back_title);

        toolbar_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.rewardStatus.setData(rewardProgress.getAll_earned_rewards());

        RewardContainer rewardContainer = new RewardContainer(this);
        // Binding with big set to true fills the container's snap positions, which the scroll view
        // is given further down. The binding must therefore happen before getSnapPositions is
        // called.
        rewardContainer.bindProgress(rewardProgress, true);

        RewardProgressView rewardProgressView = new RewardProgressView(this);

        // The progress view is configured by writing its fields directly. progressWidth and
        // leftMargin come from the same dimensions RewardContainer uses in big mode, which keeps
        // the two rows aligned.
        rewardProgressView.big = true;
        rewardProgressView.progressWidth = (int) rewardProgressView.getResources().getDimension(R.dimen.global_margin_new);
        rewardProgressView.leftMargin = (int) rewardProgressView.getResources().getDimension(R.dimen.reward_progress_left_margin_big);
        // The left margin equals RewardContainer's start margin. With a screen of 1080, a big item
        // of 120 and progressWidth 48, it is 540 - 60 - 48 = 432, and the right margin is 540 - 60
        // = 480.
        rewardProgressView.tempRootLParams.setMargins(rewardProgressView.screenWidth / 2 - (int) rewardProgressView.getResources().getDimension(R.dimen.reward_item_size_big) / 2 - rewardProgressView.progressWidth, 0,
                rewardProgressView.screenWidth / 2 - (int) rewardProgressView.getResources().getDimension(R.dimen.reward_item_size_big) / 2, 0);
        rewardProgressView.setLayoutParams(rewardProgressView.tempRootLParams);

        rewardProgressView.rewardsLayout = rewardProgressView.binding.rootLayout;
        // Clearing both the layout and rewardParams lets the rows be rebuilt from scratch rather
        // than appended to.
        rewardProgressView.rewardsLayout.removeAllViews();

        if (rewardProgressView.rewardParams == null) rewardProgressView.rewardParams = new ArrayList<>();
        rewardProgressView.rewardParams.clear();

        List<Integer> deliveries_required = rewardProgress.getDeliveries_required();
        int i = 0;
        int deliveries = 0;
        // item is the number of deliveries between this threshold and the previous one. After the
        // inner loop, deliveries equals the cumulative threshold deliveries_required.get(i), so
        // thresholds 3 then 5 give 3 and then 5.
        for (Integer lastDelivery : deliveries_required) {
            int item = lastDelivery;
            if (i != 0) {
                item = deliveries_required.get(i) - deliveries_required.get(i - 1);
            }
            for (int j = 0; j < item; j++) {
                deliveries++;
            }

            // rewards needs at least as many entries as deliveries_required, one reward per
            // threshold.
            RewardPojo reward = rewardProgress.getRewards().get(i);
            RewardItemView rewardItemView = new RewardItemView(rewardProgressView.context);
            rewardItemView.setRewardItemViewModel(new RewardViewModel(reward));

            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rewardProgressView.rewardsLayout.addView(rewardItemView, itemParams);

            // centre the reward spot over its place at the end of the progress segments
            int itemSize = (int) rewardProgressView.getResources().getDimension(R.dimen.reward_item_size_big);
            // itemParams is the object the view now holds, so setting leftMargin after addView
            // still applies at layout. With progressWidth 16, itemSize 40, leftMargin 4 and
            // thresholds 3 then 5: i = 0 gives 48 + 40 - 20 + 12 = 80, and i = 1 gives 80 + 80 -
            // 20 + 16 = 156.
            itemParams.leftMargin = rewardProgressView.progressWidth * deliveries + (i + 1) * itemSize - itemSize / 2
                    + (deliveries - i) * rewardProgressView.leftMargin;
            rewardProgressView.rewardParams.add(itemParams);

            // Each item view gets a RewardItemCenterListener carrying its index and the progress
            // view. The listener runs on that view's global layout.
            rewardItemView.getViewTreeObserver().addOnGlobalLayoutListener(new RewardItemCenterListener(rewardProgressView, i, rewardItemView));
            i++;
        }

        RewardHorizontalScrollView rewardScrollView = binding.rewardScrollView;
        // getSnapPositions returns the container's own list rather than a copy. If the container
        // is bound again, the scroll view sees the change.
        List<Integer> snapPositions = rewardContainer.getSnapPositions();
        int screenWidth = DimensionUtils.getScreenWidth(this);
        rewardScrollView.snapPositions = snapPositions;
        rewardScrollView.screenWidth = screenWidth;

        // The vertical wrapper is the single child of the scroll view, with the segment row on top
        // and the reward items below it.
        LinearLayout scrollContent = new LinearLayout(rewardScrollView.getContext());
        scrollContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        rewardScrollView.addView(scrollContent);
        scrollContent.addView(rewardContainer);
        scrollContent.addView(rewardProgressView);

        rewardScrollView.setOnTouchListener(new RewardSnapTouchListener(rewardScrollView));
        // SnapGestureListener is an inner class of RewardHorizontalScrollView, so it is created
        // through the scroll view instance.
        rewardScrollView.gestureDetector = new GestureDetector(rewardScrollView.new SnapGestureListener());

        // Records a screen view with Segment analytics each time the activity is created.
        Analytics.with(MembershipReward.this).screen("[Android]", "Membership Reward Screen");
    }
}
