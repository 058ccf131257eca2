/*
 * Handles the fetched order for the tracking screen: stores it on Confirmation, points the map at
 * the first fulfillment's location, fills the items view and, for Deliver Now orders, starts live
 * tracking through FulfillmentData. It ends by setting fulfillmentLoaded, which lets
 * Confirmation.update() start changing views.
 */
package com.evvidor.team.activity.checkout;

import com.evvidor.team.R;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.ConfirmPojo;
import com.evvidor.team.pojo.Fulfillment;
import com.evvidor.team.pojo.PlacedTime;

final class FulfillmentLoadCallback implements ResultCallback {
    private final Confirmation confirmation;

    @Override
    public final void onResult(Object data) {
        ConfirmPojo confirmation = (ConfirmPojo) data;
        // Null data leaves everything as it was; an empty fulfillment list does too, so
        // fulfillmentLoaded stays false.
        if (confirmation != null) {
            this.confirmation.confirmPojo = confirmation;
            if (this.confirmation.confirmPojo.getFulfillments()
                    .size() > 0) {
                Fulfillment ffm = this.confirmation.confirmPojo.getFulfillments()
                        .get(0);

                // Coordinates arrive as strings; a non-numeric value makes Double.parseDouble
                // throw before anything is drawn.
                double lat = Double.parseDouble(ffm.getLat());
                double lng = Double.parseDouble(ffm.getLng());

                // Deliver Now, in any letter case, passes true with an empty range text to
                // showEta; any other range passes false and the range text itself.
                if (ffm.getDelivery_range()
                        .equalsIgnoreCase("Deliver Now")) {
                    this.confirmation.mapFragment.showEta(lat, lng, true, "", false);
                } else {
                    this.confirmation.mapFragment.showEta(lat, lng, false, ffm.getDelivery_range(), false);
                }
                // Set order placed date
                PlacedTime placed = ffm.getOrders_data()
                        .get(0)
                        .getPlaced_at()
                        .getPretty();
                String atText = placed.getHours_minutes() + " " + placed.getPeriod();
                // Set delivery status
                String deliveryStatusText;
                // With an ETA the processing text uses the ETA template; otherwise it uses the
                // delivery date template.
                if (ffm.getEta() != null) {
                    deliveryStatusText = String.format(this.confirmation.getString(R.string.track_your_order_delivery_status_processing_eta), ffm
                            .getEta());
                } else {
                    deliveryStatusText = String.format(this.confirmation.getString(R.string.track_your_order_delivery_status_processing), ffm
                            .getDelivery_date_pretty());
                }
                this.confirmation.binding.orderTrackViews.itemsView
                        .showOrderData(atText, deliveryStatusText, ffm.getOrders_data());
                int fulfillmentId = ffm.getFulfillment_id();
                if (ffm.getDelivery_range()
                        .equalsIgnoreCase("Deliver Now")) {
                    // The observer is added before the id is set, so any notification that
                    // setFulfillmentId sends already reaches Confirmation.
                    FulfillmentData.getInstance()
                            .addObserver(this.confirmation);
                    FulfillmentData.getInstance()
                            .setFulfillmentId(fulfillmentId);
                }
                this.confirmation.fulfillmentLoaded = true;
            }
        }
    }

    FulfillmentLoadCallback(Confirmation confirmation) {
        this.confirmation = confirmation;
    }
}
