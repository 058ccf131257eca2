/*
 * Holds the banner header row: a pager of promo banners plus a row of indicator dots.
 * SectionAdapter fills banners, listener and the auto-scroll disposable during bind.
 * AutoScrollConsumer and the page-change listener both read or write currentPage.
 */
package com.evvidor.team.adapter.dailymenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.MenuBannerBinding;
import com.evvidor.team.pojo.PromoBannerPojo;
import com.evvidor.team.utility.DimensionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class PromoBannerHeaderViewHolder extends RecyclerView.ViewHolder {

    public interface PromoBannerHeaderListener {
    }

    Disposable autoScroll;
    MenuBannerBinding binding;
    List<PromoBannerPojo> banners;
    Context context;
    PromoBannerHeaderListener listener;
    int currentPage = 0;
    /**
     * Pager width and height in pixels; the height is 160dp converted for this screen.
     */
    int screenWidth, maxWidth;

    public PromoBannerHeaderViewHolder(MenuBannerBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
        context = binding.rootLayout.getContext();
        screenWidth = DimensionUtils.getScreenWidth(context);
        maxWidth = DimensionUtils.dpToPx(context, 160d);
    }

    /**
     * Rebuilds the dots from scratch, one per banner, and marks only the one at position as
     * active; for example 3 banners and position 1 give inactive, active, inactive. A position
     * outside the list leaves every dot inactive, and banners must be non-null.
     */
    void updateDots(int position) {
        binding.indicatorContainer.removeAllViews();
        binding.indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);

        // Each dot is a 12dp square with 4dp horizontal and 6dp vertical margins.
        int height = DimensionUtils.dpToPx(context, 12d);
        int width = DimensionUtils.dpToPx(context, 8d);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(height, height);
        params.setMargins(width / 2, height / 2, width / 2, height / 2); //margin
        int count = 0;
        for (PromoBannerPojo banner : banners) {
            Button button = new Button(context);
            if (count == position) {
                button.setBackgroundResource(R.drawable.dot_active);
            } else {
                button.setBackgroundResource(R.drawable.dot_inactive);
            }
            binding.indicatorContainer.addView(button, params);
            count++;
        }
    }

}
