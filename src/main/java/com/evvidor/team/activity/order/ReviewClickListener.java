/*
 * Opens the review screen for a result, passing the tracked order's pending review and its
 * included-reviews data.
 */
package com.evvidor.team.activity.order;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.review.ReviewActivity;

final class ReviewClickListener implements View.OnClickListener {
  private final OrderTrackActivity activity;
  
  public final void onClick(View view) {
      Intent intent = new Intent(this.activity, ReviewActivity.class);
      // Both extras read fulfillmentTrack, so it must be set before this view can be clicked.
      intent.putExtra("reviews_pending", this.activity.fulfillmentTrack.getReview());
      intent.putExtra("reviews_from", 1);
      intent.putExtra("reviews_included", this.activity.fulfillmentTrack.getIncludes_reviews());

      this.activity.startActivityForResult(intent, 10);
  }
  
  ReviewClickListener(OrderTrackActivity activity) {
    this.activity = activity;
  }
}
