/*
 * Click handler that opens the contact-support screen from the order tracking activity, using the
 * intent built by that screen's own factory method.
 */
package com.evvidor.team.activity.order;

import android.view.View;

import com.evvidor.team.activity.support.ContactSupportActivity;

final class SupportClickListener  implements View.OnClickListener {
  private final OrderTrackActivity activity;
  
  public final void onClick(View view) {
    this.activity.startActivity(ContactSupportActivity.createIntent(this.activity));
  }
  
  SupportClickListener(OrderTrackActivity activity) {
    this.activity = activity;
  }
}
