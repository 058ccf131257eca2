/*
 * Checks the order card on the orders screen against the fast delivery clock, and checks the
 * past-orders tab. The first test hands the fulfillment track to FulfillmentData before the screen
 * opens. It then waits for the card to pass from In Progress to Order Delivered before using the
 * card's share and track buttons. The second test waits for the backend to count the delivered
 * order as past before opening the screen.
 */
package com.evvidor.team.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.activity.account.OrdersActivity;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.fragment.customviews.LabeledInfoView;
import com.evvidor.team.pojo.Fulfillment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order card on the orders screen (Account tab, Track order) for the order being delivered:
 * live status, sharing once delivered, and the way to its tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCardJobTest extends OrderBackendTest {

    @Test
    public void theCardFollowsTodaysOrderUntilDeliveredThenSharesAndOpensItsTracking() throws Exception {
        Fulfillment placed = placeOrderNow();
        // FulfillmentTrackConsumer stores the reply in FulfillmentData, and the idleUntil below
        // waits until it is there before the screen is created.
        await(service.getFulfillmentTrack().doOnNext(new AppModel.FulfillmentTrackConsumer(appModel))).assertNoErrors();
        idleUntil(() -> FulfillmentData.getTrack() != null);

        OrdersActivity orders = launch(OrdersActivity.class, new Intent(app, OrdersActivity.class));
        View card = orders.findViewById(R.id.order_card_view_container);
        // runUntil rather than idleUntil, because the status changes with the backend's 5 s and 10
        // s marks rather than with queued work.
        runUntil(() -> texts(card).contains("In Progress"));
        runUntil(() -> texts(card).contains("Order Delivered"));
        card.findViewById(R.id.order_card_share_email).performClick();
        // The share button starts an email intent whose mailto body must end with the URI-encoded
        // social_email preference.
        Uri email = shadowOf(orders).getNextStartedActivity().getData();
        assertTrue(email.toString(), email.toString().startsWith("mailto:")
                && email.toString().endsWith("&body=" + Uri.encode(preferences.getString("social_email", null))));

        card.findViewById(R.id.order_card_track).performClick();
        Intent track = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than match.
        assertEquals(placed.getFulfillment_id(), track.getIntExtra("fulfillment_id", -1));
    }

    @Test
    public void showMoreStaysHiddenOnceEveryPastOrderIsLoaded() throws Exception {
        placeOrderNow();
        // Polls the backend until page 1 of past orders reports a total of one entry.
        runUntil(() -> first(service.getPastOrders(1)).getPage_data().getTotal_entries() == 1);

        OrdersActivity orders = launch(OrdersActivity.class, new Intent(app, OrdersActivity.class));
        ViewGroup past = orders.findViewById(R.id.order_past_list);
        idleUntil(() -> findAll(past, LabeledInfoView.class).size() == 1);
        ((TabLayout) orders.findViewById(R.id.orders_switcher)).getTabAt(1).select();
        assertEquals(View.VISIBLE, past.getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.order_show_more).getVisibility());
    }
}
