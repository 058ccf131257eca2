/*
 * Result callback that holds a list position and item view. When menu item detail arrives, it
 * casts the result and asks the nav menu fragment, reached through the MenuListener owner, to open
 * the detail with a transition from that view.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.activity.menu.customviews.MenuItemView2;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;

final class MenuItemDetailCallback implements ResultCallback {
    private final NavMenuFragment.MenuListener owner;
    private final int position;
    private final MenuItemView2 itemView;

    MenuItemDetailCallback(final NavMenuFragment.MenuListener owner, final int position,
        final MenuItemView2 itemView) {

        this.owner = owner;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public final void onResult(final Object result) {
        owner.navMenuFragment.openDetailsWithTransition(position, itemView, (MenuItemDetailPojo)result);
    }
}
