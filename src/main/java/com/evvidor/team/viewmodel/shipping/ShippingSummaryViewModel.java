/*
 * Holds one styled summary text for binding; it starts null and has no setter.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;
import android.text.SpannableStringBuilder;

public final class ShippingSummaryViewModel extends BaseObservable {
  public SpannableStringBuilder summary;
}
