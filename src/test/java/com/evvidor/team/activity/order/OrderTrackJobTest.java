/*
 * Follows one order from the post-order button on the menu tab into OrderTrackActivity and through
 * its three states. MainActivity opens before the order is placed, so the post-order view appears
 * once FulfillmentData gets the track. The intent the button starts is then launched as a screen
 * of its own, and runUntil lets the fast clock pass the on-the-way and delivered marks.
 */
package com.evvidor.team.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.pojo.Fulfillment;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order tracking: the order placed today, followed live from processing to delivered. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackJobTest extends OrderBackendTest {

    @Test
    public void theMenuTabsTrackButtonFollowsTheOrderLiveUntilDelivered() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        Fulfillment placed = placeOrderNow();
        // The start-up load (SplashSyncFunction) hands today's fulfillment to FulfillmentData,
        // which the menu tab's post-order view follows.
        await(service.getFulfillmentTrack().doOnNext(new AppModel.FulfillmentTrackConsumer(appModel))).assertNoErrors();
        idleUntil(() -> FulfillmentData.getTrack() != null && main.findViewById(R.id.post_order_btn) != null
                && main.findViewById(R.id.post_order_btn).isShown());
        // The dishes still show below the post-order view.
        idleUntil(() -> texts(main.getWindow().getDecorView()).contains("Entrees"));
        main.findViewById(R.id.post_order_btn).performClick();
        Intent track = shadowOf(main).getNextStartedActivity();
        assertEquals(placed.getFulfillment_id(), track.getIntExtra("fulfillment_id", -1));

        OrderTrackActivity screen = launch(OrderTrackActivity.class, track);
        View root = screen.binding.getRoot();
        // idleUntil is enough here, because this first state holds from the moment of ordering.
        idleUntil(() -> texts(root).contains("We are preparing your order"));
        assertTrue(texts(root).contains("TRACK YOUR ORDER"));
        idleUntil(() -> screen.mapFragment.pinMarker != null);

        // Reached at the backend's 5 s mark. From then on the driver view shows, and the minutes
        // range is matched only by its pattern.
        runUntil(() -> texts(root).stream().anyMatch(t -> t.startsWith("Your order left the kitchen at")));
        assertTrue(texts(root).stream().anyMatch(t -> t.matches("Your meal will be delivered in about \\d+-\\d+ minutes")));
        assertEquals(View.VISIBLE, screen.binding.include_order_track_views.driverView.getVisibility());

        // LocalDate.toString gives the year-month-day form, which the delivered line must carry.
        runUntil(() -> texts(root).contains("Delivered on " + LocalDate.now()));
        assertEquals(View.VISIBLE, screen.binding.include_order_track_views.socialView.getVisibility());
    }
}
