/*
 * Consumer for an image load. It passes the captured position, item view and detail to
 * openItemDetail, together with the loaded image bytes.
 */
package com.evvidor.team.fragment.navmenus;

import android.support.v4.util.Pair;

import com.evvidor.team.activity.menu.customviews.MenuItemView2;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;

import io.reactivex.functions.Consumer;

final class MenuItemImageLoadListener implements Consumer {
    private final NavMenuFragment fragment;
    private final int position;
    private final MenuItemView2 itemView;
    private final MenuItemDetailPojo detail;

    MenuItemImageLoadListener(final NavMenuFragment fragment, final int position,
        final MenuItemView2 itemView, final MenuItemDetailPojo detail) {

        this.fragment = fragment;
        this.position = position;
        this.itemView = itemView;
        this.detail = detail;
    }

    @Override
    public final void accept(final Object imagePair) {
        // The pair's first element must be a byte array, and its second element is ignored.
        fragment.openItemDetail(position, itemView, detail, (byte[])((Pair)imagePair).first);
    }
}
