/*
 * Holds a banner row and draws its page indicator dots. OnboardingBannerPageListener calls
 * updateDots whenever a page is selected, which rebuilds one dot per entry in pages and marks the
 * selected one as active. As an ActionViewModel listener, it forwards each action to an optional
 * OnboardingBannerListener as a data change.
 */
package com.evvidor.team.adapter.shipping;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.ShippingBannerBinding;
import com.evvidor.team.pojo.ShippingOptionsPojo;
import com.evvidor.team.viewmodel.shipping.ActionViewModel;

public final class OnboardingBannerHolder extends RecyclerView.ViewHolder implements ActionViewModel.ActionListener {
    String[] pages;
    Context context;
    FragmentManager fragmentManager;
    /**
     * Optional; onAction does nothing while it is null.
     */
    OnboardingBannerListener listener;
    ShippingBannerBinding binding;
    ShippingOptionsPojo options;

    public OnboardingBannerHolder(ShippingBannerBinding binding, FragmentManager fragmentManager, ShippingOptionsPojo options, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        this.options = options;
        this.context = context;
    }

    /**
     * Rebuilds all dots from scratch on each call, so the dot count matches the number of pages. A
     * position outside that range leaves every dot inactive.
     */
    final void updateDots(int position) {
        this.binding.bannerIndicatorContainer.removeAllViews();
        this.binding.bannerIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        int dotSize = (int) this.context.getResources().getDimension(R.dimen.shipping_onboarding_indicator_dot_size);
        int dotMargin = (int) this.context.getResources().getDimension(R.dimen.shipping_onboarding_indicator_dot_margin);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        // Horizontal margins are half the dot margin and vertical ones half the dot size. Example:
        // a 16 px dot with an 8 px margin gets 4 px left and right and 8 px top and bottom.
        int margin = dotMargin / 2;
        int margin2 = dotSize / 2;
        btnParams.setMargins(margin, margin2, margin, margin2);
        int index = 0;
        for (String page : this.pages) {
            Button dotIndicator = new Button(this.context);
            if (index == position) {
                dotIndicator.setBackgroundResource(R.drawable.dot_shipping_active);
            } else {
                dotIndicator.setBackgroundResource(R.drawable.dot_shipping_inactive);
            }
            this.binding.bannerIndicatorContainer.addView(dotIndicator, btnParams);
            index++;
        }

    }

    @Override
    public final void onAction() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public interface OnboardingBannerListener {
        void onDataChanged();
    }
}
