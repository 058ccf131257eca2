/*
 * Shows a list of menu items as dish cards with an image and a centred name. onCreateViewHolder
 * inflates a card binding, and onBindViewHolder builds a ShippingItemViewModel from each item's
 * square photo and name. It sizes the image so that two cards fit side by side.
 */
package com.evvidor.team.adapter.shipping;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.databinding.ShippingItemBinding;
import com.evvidor.team.pojo.MenuItem;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.viewmodel.shipping.ShippingItemViewModel;

import java.util.List;

public final class OnboardingDishAdapter extends RecyclerView.Adapter {
    private List<MenuItem> items;
    private Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnboardingDishAdapter.OnboardingDishViewHolder vh = (OnboardingDishAdapter.OnboardingDishViewHolder) holder;
        MenuItem item = this.items.get(position);
        if (item != null && item.getPhotos() != null) {
            int imageMargin = (int) vh.context.getResources().getDimension(R.dimen.shipping_onboarding_dish_row_margin);
            // Image size is the screen width minus five row margins, halved. Example: a 1080 px
            // screen with 24 px margins gives (1080 - 120) / 2 = 480 px.
            int imageSize = (DimensionUtils.getScreenWidth(vh.context) - imageMargin * 5) / 2;
            ShippingItemViewModel viewModel = new ShippingItemViewModel(item.getPhotos().getMenu_square__retina(), item.getName());
            vh.binding.itemView.setShippingItemViewViewModel(viewModel);
            vh.binding.itemView.setImageSize(imageSize);
            // Reached through the item view's own binding; it is set again on every bind.
            vh.binding.itemView.binding.nameText.setGravity(Gravity.CENTER_HORIZONTAL);
        }

    }

    public OnboardingDishAdapter(List<MenuItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The count is read straight from the list passed to the constructor, so later changes to
        // that list need a notify call to show.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShippingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_shipping_onboarding_dish_item, parent, false);
        // Each holder gets the adapter's context rather than the parent's, and uses it for screen
        // size and dimensions.
        return new OnboardingDishAdapter.OnboardingDishViewHolder(binding, this.context);
    }

    public static final class OnboardingDishViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ShippingItemBinding binding;

        public OnboardingDishViewHolder(ShippingItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }
    }
}
