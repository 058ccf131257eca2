/*
 * Runnable whose only action is to call refresh on the owning DriverTipLayout.
 */
package com.evvidor.team.activity.checkout.customviews;

final class DriverTipRunnable implements Runnable {
    private final DriverTipLayout owner;

    DriverTipRunnable(DriverTipLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.refresh();
    }
}
