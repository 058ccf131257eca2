/*
 * Click handler that reports the MenuItemView2's item id to its listener as a selection, then
 * records a "Viewed Product" event through Segment analytics with the item's id, name and a fixed
 * "item_detail" category.
 */
package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.view.View;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

final class ViewProductClickListener implements View.OnClickListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onClick(View view) {
        MenuItemView2 menuItemView2 = this.menuItemView;
        if (menuItemView2.menuItemListener != null) {
            menuItemView2.menuItemListener.onItemIdSelected(menuItemView2.itemData.id);
        }
        // Tracking runs whether or not a listener is set, so every click is recorded.
        Context baseContext = menuItemView2.getContext();
        Properties properties = new Properties();
        properties.putValue("id", Long.valueOf(menuItemView2.itemData.id)).putValue("name", menuItemView2.itemData.name).putValue("category", "item_detail");
        Analytics.with(baseContext).track("Viewed Product", properties);
    }

    ViewProductClickListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
