/*
 * Places an order, waits for its pending review and marks the first dish favourite through
 * sendReview, as the review screen does. It then opens the reminders screen from the account tab.
 * The dish must show there, and deleting it must empty both the screen and the backend's
 * favourites.
 */
package com.evvidor.team.activity.review;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.order.OrderBackendTest;
import com.evvidor.team.pojo.ReviewPendingPojo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reminders screen, from the account tab: the dishes marked favourite in reviews, removed one by one. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest extends OrderBackendTest {

    @Test
    public void aFavouriteDishIsListedAndRemoved() throws Exception {
        placeOrderNow();
        // A one-element array lets the condition lambda keep the last reply, since a local
        // variable the lambda assigns would have to be effectively final.
        ReviewPendingPojo[] pending = new ReviewPendingPojo[1];
        // The review turns pending only once the order is delivered, about 10 s on the fast clock,
        // hence runUntil.
        runUntil(() -> (pending[0] = first(service.getPendingReviews())).getReview_pending());
        String dish = pending[0].getOrdered_items().get(0).getName();
        // As the review screen sends five stars with the favourite box ticked.
        first(appModel.sendReview(new ReviewObj(pending[0].getId(), Collections.singletonList(
                new ReviewItemData(pending[0].getOrdered_items().get(0).getId(), 5, null, true, false, null)))));

        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1003);
        idleUntil(() -> main.findViewById(R.id.account_reminders) != null);
        // The tap starts an activity, which is captured from the shadow and launched by hand.
        main.findViewById(R.id.account_reminders).performClick();
        ReminderSetting reminders = launch(ReminderSetting.class, shadowOf(main).getNextStartedActivity());
        View root = reminders.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains(dish));
        assertTrue(texts(root).contains("REMINDERS"));

        root.findViewById(R.id.reminder_item_delete).performClick();
        idleUntil(() -> texts(root).contains("You have no reminders."));
        // This second wait checks that the deletion reached the backend, not only the list.
        idleUntil(() -> first(service.getReminders(1)).getFavorites().isEmpty());
    }
}
