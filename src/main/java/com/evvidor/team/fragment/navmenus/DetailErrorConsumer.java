package com.evvidor.team.fragment.navmenus;

/**
 * Logs failures from the bitmap conversion. The fragment reference is kept but not used.
 */
final class DetailErrorConsumer implements io.reactivex.b.e {
    private final ShippingManagementFragment fragment;

    @Override public void accept(Object o) {
        ShippingManagementFragment.logError((Throwable)o);
    }

    DetailErrorConsumer(ShippingManagementFragment fragment) {
        this.fragment = fragment;
    }
}
