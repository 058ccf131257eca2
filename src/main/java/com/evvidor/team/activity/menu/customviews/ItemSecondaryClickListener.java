/*
 * Click handler that turns a tap into an item-removed event on the MenuItemView2's listener,
 * passing both the view's item data and the view.
 */
package com.evvidor.team.activity.menu.customviews;

import android.view.View;

final class ItemSecondaryClickListener implements View.OnClickListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onClick(View view) {
        MenuItemView2 menuItemView2 = this.menuItemView;
        // If the view has no listener set, the click is silently ignored.
        if (menuItemView2.menuItemListener != null) {
            menuItemView2.menuItemListener.onItemRemoved(menuItemView2.itemData, menuItemView2);
        }
    }

    ItemSecondaryClickListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
