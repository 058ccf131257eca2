/*
 * Passes errors from the image-encoding stream in ShippingItemDetailCallback to the fragment's
 * static error logger.
 */
package com.evvidor.team.fragment.navmenus;

final class DetailErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private final ShippingManagementFragment fragment;

    @Override public void accept(Throwable o) {
        ShippingManagementFragment.logError(o);
    }

    DetailErrorConsumer(ShippingManagementFragment fragment) {
        this.fragment = fragment;
    }
}
