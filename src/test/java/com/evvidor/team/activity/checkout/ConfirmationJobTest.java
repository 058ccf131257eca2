package com.evvidor.team.activity.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.fragment.navmenus.SignedInTest;
import com.evvidor.team.pojo.Fulfillment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order tracking screen the cart opens after "Place order" (extra order_id). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationJobTest extends SignedInTest {

    @Test
    public void showsThePlacedOrderAndFollowsADeliverNowOrderLive() throws Exception {
        addDish();
        addAddress();
        addCard("4242424242424242");
        int orderId = placeOrder();

        Confirmation confirmation = start(Confirmation.class, new Intent(app, Confirmation.class).putExtra("order_id", orderId));
        View root = confirmation.getWindow().getDecorView();

        runUntil(() -> confirmation.fulfillmentLoaded);
        assertTrue(texts(root).contains("Ordered Items"));
        Fulfillment placed = (Fulfillment) confirmation.confirmPojo.getFulfillments().get(0);
        // The first open day's first window is "Deliver Now" when the kitchen is open today.
        if (placed.getDelivery_range().equals("Deliver Now")) {
            assertTrue(texts(root).stream().anyMatch(text -> text.startsWith("Your order will arrive in about")));
            runUntil(() -> FulfillmentData.getTrack() != null);
            assertEquals(placed.getFulfillment_id(), FulfillmentData.getInstance().fulfillmentId);
            assertEquals("Deliver Now", FulfillmentData.getTrack().getDelivery_window());
            assertTrue(FulfillmentData.getInstance().countObservers() > 0);
        } else {
            assertEquals(0, FulfillmentData.getInstance().countObservers());
        }
    }
}
