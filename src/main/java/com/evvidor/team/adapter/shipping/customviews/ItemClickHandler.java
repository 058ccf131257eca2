/*
 * Click listener for one tile that carries the delivery and the selection the tile shows. On a tap
 * it passes the tile, delivery and selection to the container's listener, which it reads at tap
 * time, so a listener set after the handler was made is still used. With no listener the tap is
 * ignored.
 */
package com.evvidor.team.adapter.shipping.customviews;

import android.view.View;

import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;

public final class ItemClickHandler implements View.OnClickListener {

    private final UpcomingDeliveriesPojo item;
    private final SelectionsPojo selection;
    private final ShippingItemView itemView;
    private final ShippingItemContainerView containerView;

    @Override
    public void onClick(View v) {
        if (containerView.listener != null) {
            containerView.listener.onItemClick(
                    itemView,
                    item,
                    selection
            );
        }
    }

    public ItemClickHandler(
            ShippingItemContainerView containerView,
            ShippingItemView itemView,
            UpcomingDeliveriesPojo item,
            SelectionsPojo selection) {
        this.containerView = containerView;
        this.itemView = itemView;
        this.item = item;
        this.selection = selection;
    }
}
