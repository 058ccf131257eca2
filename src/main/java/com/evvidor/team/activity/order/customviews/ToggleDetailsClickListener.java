/*
 * Flips an order-items card between its image view and its item list on each click, keeping the
 * subtitle, the toggle label and the expanded flag in step.
 */
package com.evvidor.team.activity.order.customviews;

import android.view.View;
import android.widget.TextView;

final class ToggleDetailsClickListener implements View.OnClickListener {
    private final OrderItems items;
    private final TextView toggleLabel;

    ToggleDetailsClickListener(OrderItems items, TextView toggleLabel) {
        this.items = items;
        this.toggleLabel = toggleLabel;
    }

    @Override
    public final void onClick(View view) {
        // The flag stored on the items object picks the direction, so it must match what is on
        // screen; the early return keeps the collapse branch from running right after expanding.
        if (!items.expanded) {
            items.binding.subtitle.setText("Order Details");
            toggleLabel.setText("Hide Order Details");
            items.binding.imgLayout.setVisibility(View.GONE);
            items.binding.listLayout.setVisibility(View.VISIBLE);
            items.expanded = true;
            return;
        }
        items.binding.subtitle.setText("Ordered Items");
        toggleLabel.setText("View Order Details");
        items.binding.imgLayout.setVisibility(View.VISIBLE);
        items.binding.listLayout.setVisibility(View.GONE);
        items.expanded = false;
    }
}
