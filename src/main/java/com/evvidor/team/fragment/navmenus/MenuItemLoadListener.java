/*
 * Consumer that opens the captured menu item's detail with null in place of image bytes. The
 * emitted value is ignored, so any emission triggers the open.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.activity.menu.customviews.MenuItemView2;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;

import io.reactivex.functions.Consumer;

final class MenuItemLoadListener implements Consumer {
    private final NavMenuFragment fragment;
    private final int position;
    private final MenuItemView2 itemView;
    private final MenuItemDetailPojo detail;

    MenuItemLoadListener(final NavMenuFragment fragment, final int position,
        final MenuItemView2 itemView, final MenuItemDetailPojo detail) {

        this.fragment = fragment;
        this.position = position;
        this.itemView = itemView;
        this.detail = detail;
    }

    @Override
    public final void accept(final Object ignored) {
        fragment.openItemDetail(position, itemView, detail, null);
    }
}
