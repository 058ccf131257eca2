/*
 * Adapts a window pick in a scrollable day view to the owning layout's delivery-window listener,
 * passing the day string given at construction along with the picked position and window id.
 */
package com.evvidor.team.activity.checkout.customviews;

public final class DeliveryWindowSelectionListener implements ScrollableDeliveryWindow.OnWindowSelectedListener {
    private final DeliveryWindowLayout owner;
    private final String windowDay;

    public DeliveryWindowSelectionListener(DeliveryWindowLayout owner, String windowDay) {
        this.owner = owner;
        this.windowDay = windowDay;
    }

    @Override
    public final void onWindowSelected(int position, String windowId) {
        if (owner.deliveryWindowListener != null) {
            owner.deliveryWindowListener.onDeliveryWindowSelected(windowDay, position, windowId);
        }
    }
}
