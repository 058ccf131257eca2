/*
 * Covers both ways ReviewActivity sends a review. Opened from OrderTrackActivity, it sends at once
 * and reports back through an activity result, which the test relays to the tracking screen.
 * Opened with a start-up intent, it queues a PendingAction and starts MainActivity, which drains
 * the queue. A last test opens it without a network and checks the dialog and the saved state. The
 * helpers wait for the pending review, build the start-up intent, take the first review row and
 * rate it as a user tap would.
 */
package com.evvidor.team.activity.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.order.OrderBackendTest;
import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.databinding.ReviewItemBinding;
import com.evvidor.team.persistence.models.PendingAction;
import com.evvidor.team.pojo.Fulfillment;
import com.evvidor.team.pojo.ReviewPendingPojo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reviewing a delivered order: from the tracking screen the review is sent at once; from the
 * start-up check it is queued and sent by MainActivity, skipping included.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest extends OrderBackendTest {

    @Test
    public void fromTheTrackingScreenAFiveStarFavouriteIsSentAndTheRowSaysThanks() throws Exception {
        Fulfillment order = placeOrderNow();
        // The dish name comes from the backend's pending review, which exists only after delivery.
        String dish = awaitPendingReview().getOrdered_items().get(0).getName();
        OrderTrackActivity track = launch(OrderTrackActivity.class,
                OrderTrackActivity.createIntent(app, false, order.getFulfillment_id(), order.getCode()));
        idleUntil(() -> texts(track.getWindow().getDecorView()).contains("Rate your meal"));
        track.findViewById(com.evvidor.team.R.id.detail_review_view).performClick();
        // The review screen's intent is kept so that the result can be relayed to the tracking
        // screen below.
        Intent opened = shadowOf(track).getNextStartedActivity();

        ReviewActivity review = launch(ReviewActivity.class, opened);
        ReviewItemBinding row = row(review);
        rate(row, 5);
        CheckBox favourite = find(row.getRoot(), CheckBox.class, "Favorite");
        assertTrue(favourite.isShown());
        favourite.performClick();
        // The toolbar title acts as the send button.
        review.binding.toolbarInclude.toolbarTitle.performClick();
        idleUntil(review::isFinishing);
        assertEquals(20, shadowOf(review).getResultCode());

        // The two screens were launched separately, so the result is handed to the tracking screen
        // by hand through its shadow.
        shadowOf(track).receiveResult(opened, 20, shadowOf(review).getResultIntent());
        assertTrue(texts(track.getWindow().getDecorView()).contains("Thanks for your review"));
        // After the send, the backend has no pending review and lists the dish as a favourite
        // reminder.
        assertFalse(first(service.getPendingReviews()).getReview_pending());
        assertEquals(dish, first(service.getReminders(1)).getFavorites().get(0).getName());
    }

    @Test
    public void fromStartUpALowRatingWithACommentIsQueuedPrivatelyAndSentByMainActivity() throws Exception {
        placeOrderNow();
        ReviewActivity review = launch(ReviewActivity.class, startUpIntent(awaitPendingReview()));
        ReviewItemBinding row = row(review);
        rate(row, 2);
        EditText comment = find(row.getRoot(), EditText.class, "Add a comment");
        comment.requestFocus();
        comment.setText("A little cold");
        CheckBox keepPrivate = find(row.getRoot(), CheckBox.class, "Keep it private");
        assertTrue(keepPrivate.isShown());
        keepPrivate.performClick();
        // With a rating, a comment and the private box set, the toolbar title reads Save instead
        // of Close.
        assertEquals("Save", review.binding.toolbarInclude.toolbarTitle.getText().toString());
        review.binding.toolbarInclude.toolbarTitle.performClick();

        // Instead of sending, the screen starts MainActivity; the queue is read before
        // MainActivity runs, so the action is still in it.
        Intent main = awaitNextStarted(review);
        List<PendingAction> queued = first(appModel.getPendingActions());
        assertEquals("SEND_REVIEW", queued.get(0).type);
        // The payload is JSON text, and each field is matched as a substring, so the order of keys
        // does not matter.
        assertTrue(queued.get(0).payload, queued.get(0).payload.contains("\"stars\":2")
                && queued.get(0).payload.contains("\"comment\":\"A little cold\"")
                && queued.get(0).payload.contains("\"is_private\":true")
                && queued.get(0).payload.contains("\"is_favorite\":false"));

        launch(MainActivity.class, main);
        // Launching MainActivity sends the queued action; the empty queue and the cleared pending
        // flag on the backend show that it was sent.
        idleUntil(() -> first(appModel.getPendingActions()).isEmpty());
        assertFalse(first(service.getPendingReviews()).getReview_pending());
    }

    @Test
    public void fromStartUpCloseQueuesASkipThatMainActivitySends() throws Exception {
        placeOrderNow();
        ReviewActivity review = launch(ReviewActivity.class, startUpIntent(awaitPendingReview()));
        // With nothing rated, the title reads Close, and a tap on it queues a skip instead of a
        // review.
        assertEquals("Close", review.binding.toolbarInclude.toolbarTitle.getText().toString());
        review.binding.toolbarInclude.toolbarTitle.performClick();

        Intent main = awaitNextStarted(review);
        assertEquals("SKIP_REVIEW", first(appModel.getPendingActions()).get(0).type);
        launch(MainActivity.class, main);
        idleUntil(() -> first(appModel.getPendingActions()).isEmpty());
        assertFalse(first(service.getPendingReviews()).getReview_pending());
    }

    @Test
    public void offlineTheScreenSaysSoAndCanBeSentToTheBackground() throws Exception {
        // A null active network makes the app's connectivity check find no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built here rather than with launch because this test destroys it itself; the intent
        // carries only reviews_from, with no pending review and no order placed.
        ActivityController<ReviewActivity> review = Robolectric.buildActivity(ReviewActivity.class,
                new Intent(app, ReviewActivity.class).putExtra("reviews_from", 0)).setup();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(com.evvidor.team.R.string.network_no_connection)));

        Bundle saved = new Bundle();
        // saveInstanceState runs between pause and stop, as on a device, and fills the bundle
        // checked below.
        review.pause().saveInstanceState(saved).stop().destroy();
        assertTrue(saved.containsKey("state_review_data"));
    }

    /** The review the start-up load finds once the order is delivered. */
    private ReviewPendingPojo awaitPendingReview() throws Exception {
        ReviewPendingPojo[] pending = new ReviewPendingPojo[1];
        // runUntil, since the review appears only after the delivered mark on the fast clock.
        runUntil(() -> (pending[0] = first(service.getPendingReviews())).getReview_pending());
        return pending[0];
    }

    /** As SplashReviewCallback opens the review screen. */
    private Intent startUpIntent(ReviewPendingPojo pending) {
        return new Intent(app, ReviewActivity.class).putExtra("reviews_pending", pending).putExtra("reviews_from", 0);
    }

    private static Intent awaitNextStarted(ReviewActivity review) throws Exception {
        // peek leaves the intent in place while waiting; get then consumes it, so a later check
        // sees the next one.
        idleUntil(() -> shadowOf(review).peekNextStartedActivity() != null);
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ReviewItemBinding row(ReviewActivity review) {
        RecyclerView list = review.binding.reviewRecyclerView;
        // The first child of the list is the first review row, and getBinding returns the binding
        // already attached to that view.
        return DataBindingUtil.getBinding(list.getChildAt(0));
    }

    /** A tap on the stars reports a user rating. */
    private static void rate(ReviewItemBinding row, int stars) {
        // The listener is called directly with fromUser set to true, as a tap reports it.
        // executePendingBindings then applies the rating to the row's views at once, so the
        // checkboxes and toolbar can be read straight after.
        row.ratingBar.getOnRatingBarChangeListener().onRatingChanged(row.ratingBar, stars, true);
        row.executePendingBindings();
    }
}
