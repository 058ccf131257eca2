/*
 * Binds one upcoming-delivery row, setting a new UpcomingDeliveryViewModel on the row's binding
 * each time bind runs. For the statuses placed, reserved and reservable, it rebuilds the item
 * container with tiles for the selections of each Cooking Kit or Main Dish order, two tiles per
 * horizontal row, and attaches an OrderListViewModel. A tap on a tile goes from its
 * ItemClickHandler to the container's listener, which is this holder, and then on to the
 * UpcomingDeliveryListener given to the constructor.
 */
package com.evvidor.team.adapter.shipping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.adapter.shipping.customviews.ItemClickHandler;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemContainerView;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.databinding.ShippingItemBinding2;
import com.evvidor.team.interfaces.SelectionsListener;
import com.evvidor.team.pojo.OrderDetailsPojo;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.viewmodel.shipping.OrderListViewModel;
import com.evvidor.team.viewmodel.shipping.ShippingItemViewModel;
import com.evvidor.team.viewmodel.shipping.UpcomingDeliveryViewModel;

public final class ShippingDeliveryViewHolder
        extends RecyclerView.ViewHolder
        implements ShippingItemContainerView.OnItemClickListener {

    private ShippingItemBinding2 binding;
    /**
     * Receives the tile taps forwarded by onItemClick; when it is null, taps are dropped.
     */
    private UpcomingDeliveryViewModel.UpcomingDeliveryListener listener;

    public ShippingDeliveryViewHolder(ShippingItemBinding2 binding,
            UpcomingDeliveryViewModel.UpcomingDeliveryListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public void bind(Context context, UpcomingDeliveriesPojo item,
            String status, SelectionsListener selectionsListener) {
        UpcomingDeliveryViewModel viewModel =
                new UpcomingDeliveryViewModel(context, item, status);
        viewModel.listener = listener;
        binding.setViewModel(viewModel);

        // Status is compared ignoring case; any other status leaves the item container untouched.
        if (status.equalsIgnoreCase("placed")
                || status.equalsIgnoreCase("reserved")
                || status.equalsIgnoreCase("reservable")) {

            ShippingItemContainerView itemContainerView = binding.itemContainer;
            // The container is cleared once, so every Cooking Kit or Main Dish order's selections
            // are shown.
            itemContainerView.binding.itemContainer.removeAllViews();
            for (OrderDetailsPojo order : item.getOrder_details()) {
                if (order.getMeal_type().equalsIgnoreCase("Cooking Kit")
                        || order.getMeal_type().equalsIgnoreCase("Main Dish")) {
                    // itemWidth fits two tiles across the screen after five margins. Example: a
                    // 1080 px screen with a 32 px margin gives (1080 - 160) / 2 = 460 px.
                    int margin = (int) itemContainerView
                            .getResources().getDimension(R.dimen.global_margin_new);
                    int itemWidth =
                            (DimensionUtils.getScreenWidth(itemContainerView.context) - (margin * 5)) / 2;

                    // These three LayoutParams objects are shared by every row or tile of this
                    // order, so all rows get the same margins and every left or right tile the
                    // same weight.
                    LinearLayout.LayoutParams firstParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    LinearLayout.LayoutParams firstItemParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams secondItemParams =
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Rows take the margin at both sides and 20 dp above; tile weights of 0.5
                    // against the row's weight sum of 1.0 give each tile half the row.
                    firstParams.setMargins(margin, DimensionUtils.dpToPx(itemContainerView.context, 20.0), margin, 0);
                    firstItemParams.weight = 0.5f;
                    secondItemParams.weight = 0.5f;

                    LinearLayout rowContainerView = null;
                    // counter is reset for each order, so each order's selections start on a new
                    // row.
                    int counter = 0;
                    for (SelectionsPojo selection : order.getSelections()) {
                        // A selection with an empty or null name gets no tile and does not advance
                        // counter, so it leaves no gap.
                        if (!TextUtils.isEmpty(selection.getSelection().getName())) {
                            // An even counter starts a new row; an odd number of tiles leaves the
                            // last row with one tile that still takes only half the width.
                            if (counter % 2 == 0) {
                                rowContainerView =
                                        new LinearLayout(itemContainerView.context);
                                rowContainerView.setOrientation(LinearLayout.HORIZONTAL);
                                rowContainerView.setLayoutParams(firstParams);
                                rowContainerView.setWeightSum(1.0f);

                                itemContainerView.binding.itemContainer.addView(rowContainerView);
                            }

                            ShippingItemView shippingItemView = new ShippingItemView(itemContainerView.context);
                            shippingItemView.setOnClickListener(
                                    new ItemClickHandler(itemContainerView, shippingItemView, item, selection));

                            // Left tiles get half a margin on their right and right tiles half a
                            // margin on their left, so the gap between them adds up to one margin.
                            if (counter % 2 == 0) {
                                firstItemParams.setMargins(0, 0, margin / 2, 0);
                                shippingItemView.setLayoutParams(firstItemParams);
                            } else {
                                secondItemParams.setMargins(margin / 2, 0, 0, 0);
                                shippingItemView.setLayoutParams(secondItemParams);
                            }

                            // The image area is a square with the tile's computed width.
                            shippingItemView.setImageSize(itemWidth);

                            shippingItemView.setShippingItemViewViewModel(
                                    new ShippingItemViewModel(
                                            selection.getSelection().getSelection_id(),
                                            selection.getSelection().getPhotos().getMenu_square__retina(),
                                            selection.getSelection().getName(),
                                            selection.getSelection().getFeeds(),
                                            false)
                            );

                            rowContainerView.addView(shippingItemView);
                            counter++;
                        }
                    }
                }
            }

            // get(0) needs at least one order detail. Swapping is offered when the first order
            // allows it or when the item's own status, not the status argument, is reservable.
            OrderListViewModel orderListViewModel =
                    new OrderListViewModel(
                            item.getOrder_details(),
                            item.getOrder_details().get(0).getSwap_enabled()
                                    || item.getStatus().equalsIgnoreCase("reservable"));
            orderListViewModel.listener = selectionsListener;

            itemContainerView.binding.setViewModel(orderListViewModel);
            // This routes tile taps to onItemClick; ItemClickHandler reads this field at tap time.
            itemContainerView.listener = this;
        }
        // Applies the bindings now instead of on the next frame, so the recycled row shows the new
        // data before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public void onItemClick(ShippingItemView view, UpcomingDeliveriesPojo item, SelectionsPojo selection) {
        if (listener != null) {
            listener.onItemSelected(view, item, selection);
        }
    }
}
