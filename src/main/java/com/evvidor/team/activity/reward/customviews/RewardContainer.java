/*
 * Draws a horizontal reward progress bar as a row of views. There is one segment per delivery up
 * to the last threshold: yellow for deliveries already made, gray for the rest, and a reward
 * circle after each threshold's group. bindProgress sizes the segments for either big mode
 * (centred, fixed width) or small mode (width fitted to the screen), rebuilds the row, and records
 * one scroll snap position per reward. init must have run, as every constructor ensures, before
 * bindProgress is called. getSnapPositions returns null until bindProgress has run once.
 */
package com.evvidor.team.activity.reward.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.RewardContainerBinding;
import com.evvidor.team.pojo.RewardPojo;
import com.evvidor.team.pojo.RewardProgressPojo;
import com.evvidor.team.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardContainer extends LinearLayout {

    private Context context;

    /**
     * Horizontal offsets, one per reward in threshold order, that the scroll view snaps to. The
     * list is created once and refilled in place on each bind.
     */
    private List<Integer> snapPositions;

    private RewardContainerBinding binding;

    private LinearLayout linearProgressContainer;

    /**
     * Used by the very first segment and by the segment right after each reward spot. It has no
     * margin, so it is shared by all of those views, and changing it changes all of them.
     */
    private LinearLayout.LayoutParams fullProgressLParams;

    /**
     * Used by the other segments. It carries leftMargin as a leading gap and is likewise one
     * instance shared by every view that uses it.
     */
    private LinearLayout.LayoutParams progressLParams;

    private int progressWidth, screenWidth;

    private LinearLayout.LayoutParams tempRootLParams;

    private int leftMargin;

    /**
     * Selects the large or small drawable set and the sizing rules; bindProgress sets it on every
     * call.
     */
    private boolean big;

    public RewardContainer(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public RewardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public RewardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * Inflates the row layout into this view and caches the screen width. It also sets the default
     * big-mode leftMargin and root params that bindProgress later overwrites.
     */
    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = RewardContainerBinding.inflate(mInflater, this);

        screenWidth = DimensionUtils.getScreenWidth(context);

        leftMargin = (int) getResources().getDimension(R.dimen.reward_progress_left_margin_big);

        tempRootLParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public final void bindProgress(RewardProgressPojo rewardProgress, boolean big) {

        // The same list object is reused and cleared, so a rebind replaces the positions rather
        // than appending to them.
        if(snapPositions == null) snapPositions = new ArrayList<>();
        snapPositions.clear();

        this.big = big;

        int progressHeight;
        if (big) {
            // progressWidth must be set before getStartMargin is called on the next lines, because
            // the start margin subtracts it.
            progressWidth = (int) getResources().getDimension(R.dimen.global_margin_new);
            progressHeight = (int) getResources().getDimension(R.dimen.reward_progress_height_big_full);
            leftMargin = (int) getResources().getDimension(R.dimen.reward_progress_left_margin_big);

            // With a screen of 1080, a big item of 120 and progressWidth 48, the margins are left
            // 432 and right 480. The root params are one object kept from init.
            tempRootLParams.setMargins(getStartMargin(), 0, screenWidth / 2 - (int) getResources().getDimension(R.dimen.reward_item_size_big) / 2, 0);
            setLayoutParams(tempRootLParams);

        } else {
            List<Integer> deliveries_required = rewardProgress.getDeliveries_required();
            int itemSize = (int) getResources().getDimension(R.dimen.reward_item_size_small);
            int sideMargin = (int) getResources().getDimension(R.dimen.global_margin_new) * 2;
            int leftMarginBig = (int) getResources().getDimension(R.dimen.reward_progress_left_margin_big);
            int step = deliveries_required.get(deliveries_required.size() - 1);

            // Fits all segments, spots and gaps on screen, divided by the last threshold, which is
            // the total segment count. Example: screen 1080, small item 60, two thresholds, side
            // margin 48, big gap 4 and last threshold 5 give (1080 - 120 - 48 - 20 + 8) / 5 = 180.
            // A last threshold of 0 throws ArithmeticException.
            progressWidth = (screenWidth - itemSize * deliveries_required.size() - sideMargin - (leftMarginBig * step) +
                    (int) getResources().getDimension(R.dimen.reward_progress_left_margin_big) * deliveries_required.size()) /
                    deliveries_required.get(deliveries_required.size() - 1);

            progressHeight = (int) getResources().getDimension(R.dimen.reward_progress_height_small_full);
            leftMargin = (int) getResources().getDimension(R.dimen.reward_progress_left_margin_small);
        }

        fullProgressLParams = new LinearLayout.LayoutParams(progressWidth, progressHeight);
        progressLParams = new LinearLayout.LayoutParams(progressWidth, progressHeight);

        fullProgressLParams.gravity = Gravity.CENTER_VERTICAL;
        progressLParams.gravity = Gravity.CENTER_VERTICAL;

        progressLParams.setMargins(leftMargin, 0, 0, 0);


        this.linearProgressContainer = binding.rootLayout;

        // The row is rebuilt from scratch on each bind.
        linearProgressContainer.removeAllViews();
        boolean first;
        boolean last;
        boolean start;
        int item;

        List<Integer> deliveries_required = rewardProgress.getDeliveries_required();
        int delivery_count = rewardProgress.getDelivery_count();
        int i = 0;
        int deliveries = 0;
        for (Integer lastDelivery : deliveries_required) {
            if (i == 0) {
                item = lastDelivery;
            } else {
                item = lastDelivery - deliveries_required.get(i - 1);
            }

            // deliveries counts segments across all groups, so comparing it with delivery_count
            // fills the right ones. With thresholds 3 then 5 and a delivery count of 4, segments 0
            // to 3 are yellow and segment 4 is gray. The two branches differ only in the progress
            // flag.
            for (int j = 0; j < item; j++, deliveries++) {
                if (deliveries < delivery_count) {
                    first = i == 0 && j == 0;
                    start = j == 0;
                    // Because lastDelivery and deliveries are both cumulative, this is true only
                    // for the final segment of the current group.
                    last = lastDelivery == deliveries + 1;
                    linearProgressContainer.addView(generateProgressItem(first, start, last, true));
                } else {
                    first = i == 0 && j == 0;
                    start = j == 0;
                    last = lastDelivery == deliveries + 1;
                    linearProgressContainer.addView(generateProgressItem(first, start, last, false));
                }
            }
            // The reward circle follows its group of segments. rewards must have an entry for each
            // threshold.
            linearProgressContainer.addView(generateRewardSpot(rewardProgress.getRewards().get(i)));

            if(i == 0){
                // In big mode this comes to half the screen width: with a screen of 1080, an item
                // of 120 and a width of 48, it is 432 + 48 + 60 = 540. The big item size is used
                // even when big is false.
                snapPositions.add(getStartMargin() + progressWidth + (int) getResources().getDimension(R.dimen.reward_item_size_big) / 2);
            }else{
                // Example: big item 40, progressWidth 16, leftMargin 4, thresholds 3 then 5 give a
                // step of 40 + 16*2 + 4*1 = 76 from the previous position.
                snapPositions.add(snapPositions.get(i - 1 ) + (int) getResources().getDimension(R.dimen.reward_item_size_big) +
                        progressWidth * item + leftMargin * Math.max(0, item - 1));
            }

            i++;
        }
    }

    public List<Integer> getSnapPositions(){
        return snapPositions;
    }

    private View generateProgressItem(boolean first, boolean start, boolean last, boolean progress) {

        View result;

        View generatedProgress = new View(context);
        // The id is the segment's index in the row at creation time, counting earlier segments and
        // reward spots alike.
        generatedProgress.setId(linearProgressContainer.getChildCount());

        // Picks one of eight backgrounds by size, filled or not, and whether this is the very
        // first segment.
        if (big) {
            if (progress) {
                if (first)
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_yellow_first_big);
                else
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_yellow_big);
            } else {
                if (first)
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_gray_first_big);
                else
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_gray_big);
            }
        } else {
            if (progress) {
                if (first)
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_yellow_first_small);
                else
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_yellow_small);
            } else {
                if (first)
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_gray_first_small);
                else
                    generatedProgress.setBackgroundResource(R.drawable.shape_rect_reward_gray_small);
            }
        }

        // first is checked before start, and start before last. A group of one segment after the
        // first group therefore gets only the left-aligned corner and never the right-aligned one.
        if (first) {
            generatedProgress.setLayoutParams(fullProgressLParams);
            if (last) {  // the first reward is reached after a single delivery
                RelativeLayout progressContainer = new RelativeLayout(context);
                result = progressContainer;
                progressContainer.addView(generatedProgress);

                ImageView progressCorner = new ImageView(context);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);  // Width , height
                imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (big)
                    progressCorner.setBackgroundResource(R.drawable.progressbarcorner_left_large);
                else
                    progressCorner.setBackgroundResource(R.drawable.progressbarcorner_left_small);
                progressCorner.setLayoutParams(imageParams);

                progressContainer.addView(progressCorner);

                progressContainer.setLayoutParams(fullProgressLParams);
            } else {
                result = generatedProgress;
            }
        } else if (start) {
            // first segment after a reward spot
            RelativeLayout progressContainer = new RelativeLayout(context);
            progressContainer.addView(generatedProgress);

            ImageView progressCorner = new ImageView(context);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);  // Width , height
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            if (big)
                progressCorner.setBackgroundResource(R.drawable.progressbarcorner_right_large);
            else
                progressCorner.setBackgroundResource(R.drawable.progressbarcorner_right_small);
            progressCorner.setLayoutParams(imageParams);

            progressContainer.addView(progressCorner);

            // No leading margin is used here, so this segment sits directly against the reward
            // spot before it.
            progressContainer.setLayoutParams(fullProgressLParams);

            result = progressContainer;
        } else if (last) {
            // last segment before a reward spot
            RelativeLayout progressContainer = new RelativeLayout(context);
            progressContainer.addView(generatedProgress);

            ImageView progressCorner = new ImageView(context);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);  // Width , height
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (big)
                progressCorner.setBackgroundResource(R.drawable.progressbarcorner_left_large);
            else
                progressCorner.setBackgroundResource(R.drawable.progressbarcorner_left_small);
            progressCorner.setLayoutParams(imageParams);

            progressContainer.addView(progressCorner);

            // Unlike the segment after a spot, this one keeps the leading gap from
            // progressLParams.
            progressContainer.setLayoutParams(progressLParams);

            result = progressContainer;
        } else {
            // A middle segment is a bare view with the leading gap and no corner image.
            generatedProgress.setLayoutParams(progressLParams);
            result = generatedProgress;
        }

        return result;
    }

    // Circle icon for a reward, picked by its title and whether it has been earned
    private View generateRewardSpot(RewardPojo reward) {

        ImageView rewardSpot = new ImageView(context);
        String title = reward.getTitle();
        boolean is_earned = reward.is_earned();
        int spotDrawable;

        if (big) {
            // Titles are matched exactly and case-sensitively, and a null title makes the String
            // switch throw a NullPointerException. The big and small branches pick the same icon
            // for the same title.
            switch (title) {
                case "FREE Treat":
                    spotDrawable = is_earned ? R.drawable.free_treat_yellow_circle_large
                            : R.drawable.free_treat_gray_circle_large;
                    break;
                case "FREE Delivery":
                    spotDrawable = is_earned ? R.drawable.free_delivery_yellow_circle_large
                            : R.drawable.free_delivery_gray_circle_large;
                    break;
                case "FREE Main Dish":
                    spotDrawable = is_earned ? R.drawable.free_maindish_yellow_circle_large
                            : R.drawable.free_maindish_gray_circle_large;
                    break;
                default:
                    // Any other title containing "Off Anything" gets the credit icon, and
                    // everything else gets the default circle.
                    if (title.contains("Off Anything"))
                        spotDrawable = is_earned ? R.drawable.free_credit_yellow_circle_large
                                : R.drawable.free_credit_gray_circle_large;
                    else
                        spotDrawable = is_earned ? R.drawable.default_yellow_circle_large
                                : R.drawable.default_gray_circle_large;
                    break;
            }
        } else {
            switch (title) {
                case "FREE Treat":
                    spotDrawable = is_earned ? R.drawable.free_treat_yellow_circle_small
                            : R.drawable.free_treat_gray_circle_small;
                    break;
                case "FREE Delivery":
                    spotDrawable = is_earned ? R.drawable.free_delivery_yellow_circle_small
                            : R.drawable.free_delivery_gray_circle_small;
                    break;
                case "FREE Main Dish":
                    spotDrawable = is_earned ? R.drawable.free_maindish_yellow_circle_small
                            : R.drawable.free_maindish_gray_circle_small;
                    break;
                default:
                    if (title.contains("Off Anything"))
                        spotDrawable = is_earned ? R.drawable.free_credit_yellow_circle_small
                                : R.drawable.free_credit_gray_circle_small;
                    else
                        spotDrawable = is_earned ? R.drawable.default_yellow_circle_small
                                : R.drawable.default_gray_circle_small;
                    break;
            }
        }

        rewardSpot.setImageResource(spotDrawable);
        return rewardSpot;
    }

    /**
     * Left margin that places the end of the first segment at half a big item before the screen
     * centre. It depends on progressWidth, so it is only meaningful after bindProgress has set
     * that width.
     */
    private int getStartMargin(){
        return screenWidth / 2 - (int) getResources().getDimension(R.dimen.reward_item_size_big) / 2 - progressWidth;
    }
}
