/*
 * Handles the support action of a promise view by opening the contact-support screen from the
 * order tracking activity, with the intent that screen builds itself.
 */
package com.evvidor.team.activity.order;

import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.views.EvvidorPromiseView;

final class PromiseSupportListener
    implements EvvidorPromiseView.PromiseActionListener {
  private final OrderTrackActivity activity;
  
  public final void onSupportClicked() {
    this.activity.startActivity(ContactSupportActivity.createIntent(this.activity));
  }
  
  PromiseSupportListener(OrderTrackActivity activity) {
    this.activity = activity;
  }
}
