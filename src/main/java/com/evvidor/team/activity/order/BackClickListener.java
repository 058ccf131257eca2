/*
 * Click handler that closes the order tracking screen by finishing its host activity when the view
 * is tapped.
 */
package com.evvidor.team.activity.order;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final OrderTrackActivity activity;
  
  public final void onClick(View view) {
    this.activity.finish();
  }
  
  BackClickListener(OrderTrackActivity activity) {
    this.activity = activity;
  }
}
