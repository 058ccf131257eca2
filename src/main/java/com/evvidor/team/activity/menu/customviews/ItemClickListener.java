/*
 * Click handler that turns a tap into an item-added event on the MenuItemView2's listener, passing
 * both the view's item data and the view.
 */
package com.evvidor.team.activity.menu.customviews;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onClick(View view) {
        MenuItemView2 menuItemView2 = this.menuItemView;
        // If the view has no listener set, the click is ignored.
        if (menuItemView2.menuItemListener != null) {
            menuItemView2.menuItemListener.onItemAdded(menuItemView2.itemData, menuItemView2);
        }
    }

    ItemClickListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
