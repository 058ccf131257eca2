/*
 * Places an order through the shared order test base, then opens the confirmation screen with its
 * order_id extra and reads the texts shown once the fulfillment has loaded. A deliver-now order is
 * followed until a live minutes estimate appears, and the shared FulfillmentData must then hold
 * the placed fulfillment. A scheduled order is also opened in OrderTrackActivity, where it must be
 * described by its day and window with no minutes at all.
 */
package com.evvidor.team.activity.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.order.OrderBackendTest;
import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.pojo.Fulfillment;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order tracking screen the cart opens after "Place order" (extra order_id), followed until the driver is on the way. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationJobTest extends OrderBackendTest {

    @Test
    public void showsThePlacedOrderAndFollowsADeliverNowOrderLive() throws Exception {
        Fulfillment placed = placeOrderNow();

        Confirmation confirmation = launch(Confirmation.class, new Intent(app, Confirmation.class).putExtra("order_id", orderId));
        View root = confirmation.getWindow().getDecorView();

        // fulfillmentLoaded turns true once the screen has its fulfillment; texts read before that
        // would be incomplete.
        runUntil(() -> confirmation.fulfillmentLoaded);
        assertTrue(texts(root).contains("Ordered Items"));
        assertTrue(texts(root).stream().anyMatch(text -> text.startsWith("Your order will arrive in about")));
        // The live estimate appears later than the first texts, so the test keeps running until a
        // range such as 25-35 minutes is shown.
        runUntil(() -> texts(root).stream().anyMatch(text -> text.matches("Your meal will be delivered in about \\d+-\\d+ minutes")));
        // The loaded fulfillment is held in the FulfillmentData singleton; its id and delivery
        // window must match the order just placed.
        assertEquals(placed.getFulfillment_id(), FulfillmentData.getInstance().fulfillmentId);
        assertEquals("Deliver Now", FulfillmentData.getTrack().getDelivery_window());
    }

    @Test
    public void aScheduledOrderIsToldByItsDayAndWindowNotInMinutes() throws Exception {
        Fulfillment placed = placeOrderOn(LocalDate.now().plusDays(1));

        Confirmation confirmation = launch(Confirmation.class, new Intent(app, Confirmation.class).putExtra("order_id", orderId));
        View root = confirmation.getWindow().getDecorView();
        runUntil(() -> confirmation.fulfillmentLoaded);
        assertTrue(texts(root).contains("We are preparing your order"));

        // As the orders list opens it (FulfillmentCardClickListener).
        OrderTrackActivity track = launch(OrderTrackActivity.class, OrderTrackActivity.createIntent(app, false,
                placed.getFulfillment_id(), placed.getOrders_data().get(0).getCode()));
        View trackRoot = track.getWindow().getDecorView();
        // The expected day is tomorrow in yyyy-MM-dd form, as LocalDate's toString gives it,
        // followed by the delivery window text.
        idleUntil(() -> texts(trackRoot).contains("Your order will be delivered on " + LocalDate.now().plusDays(1) + ", 11:30 am - 12:30 pm"));
        assertFalse(texts(trackRoot).stream().anyMatch(text -> text.contains("minutes")));
    }
}
