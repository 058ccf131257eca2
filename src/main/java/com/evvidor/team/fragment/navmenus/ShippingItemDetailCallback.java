/*
 * Receives menu item details for a shipping selection, attaches them to the selection, and starts
 * the fragment's detail transition. When the item view shows an image, its bitmap is first encoded
 * to WebP bytes on the io scheduler and then passed along on the main thread. With no image, the
 * transition starts with null bytes. Failures are logged rather than rethrown.
 */
package com.evvidor.team.fragment.navmenus;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.BitmapUtils;

final class ShippingItemDetailCallback implements ResultCallback {
    private final ShippingManagementFragment fragment;
    private final SelectionsPojo selection;
    private final ShippingItemView itemView;

    @Override public void onResult(Object o) {
        MenuItemDetailPojo detailPojo = (MenuItemDetailPojo)o;
        // This is set before the try block, so the selection keeps its details even if the
        // transition below fails.
        selection.setMenuItemDetailPojo(detailPojo);
        try {
            Drawable image = itemView.getImage().getDrawable();
            if (image == null) {
                fragment.startDetailTransition(itemView, detailPojo, null);
            } else {
                //noinspection ConstantConditions
                BitmapUtils.toWebpBytes(((BitmapDrawable)image).getBitmap())
                        .subscribeOn(AppSchedulers.getIoScheduler())
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribe(bytes -> fragment.startDetailTransition(itemView, detailPojo, bytes), new DetailErrorConsumer(fragment));
            }
        } catch (Throwable throwable) {
            ShippingManagementFragment.logError(throwable);
        }
    }

    ShippingItemDetailCallback(ShippingManagementFragment fragment, SelectionsPojo selection, ShippingItemView itemView) {
        this.fragment = fragment;
        this.selection = selection;
        this.itemView = itemView;
    }
}
