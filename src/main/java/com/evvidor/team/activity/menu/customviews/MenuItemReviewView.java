package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.DetailReviewBinding;
import com.evvidor.team.pojo.v7.MenuItemReviewPojo;
import com.evvidor.team.utility.DimensionUtils;

public final class MenuItemReviewView extends LinearLayout {
    private DetailReviewBinding binding;

    public MenuItemReviewView(Context context) {
        this(context, (byte) 0);
    }

    private MenuItemReviewView(Context context, byte b) {
        this(context, '\u0000');
    }

    private MenuItemReviewView(Context context, char c) {
        super(context, null, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.binding = DetailReviewBinding.inflate(inflater, this);
    }

    public final void setReviewData(MenuItemReviewPojo reviews) {
        this.binding.reviewStarLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final int paddingLeft = DimensionUtils.dpToPx(getContext(), 4.0D);
        params.setMargins(paddingLeft, 0, 0, 0);
        for (int i = 0; i < 5; ++i) {
            ImageView star = new ImageView(this.getContext());
            if (i < reviews.getStars().intValue()) {
                star.setBackgroundResource(R.drawable.star_gold);
            } else {
                star.setBackgroundResource(R.drawable.star_gray);
            }
            if (i != 0) {
                star.setLayoutParams(params);
            }
            this.binding.reviewStarLayout.addView(star);
        }
        this.binding.reviewTitle.setText(reviews.getDate());
        this.binding.reviewComment.setText(reviews.getComment());
        this.binding.reviewByline.setText("By: " + reviews.getReviewer());
    }
}
