package com.evvidor.team.activity.checkout.customviews;

/**
 * Refreshes the enclosing DriverTipLayout.
 */
final class DriverTipRunnable implements Runnable {
    private final DriverTipLayout$1 owner;

    DriverTipRunnable(DriverTipLayout$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reaches the outer layout through the inner class's owner.
        this.owner.this$0.refresh();
    }
}
