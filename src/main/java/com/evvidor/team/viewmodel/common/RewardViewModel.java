/*
 * Copies a reward's earned flag, title and subtitle into public fields for a bound view; the
 * reward passed in must be non-null.
 */
package com.evvidor.team.viewmodel.common;

import android.databinding.BaseObservable;

import com.evvidor.team.pojo.RewardPojo;

public final class RewardViewModel extends BaseObservable {
  public boolean earned;
  public String subtitle;
  public String title;

  public RewardViewModel(RewardPojo reward) {
    this.earned = reward.is_earned();
    this.title = reward.getTitle();
    this.subtitle = reward.getSubtitle();
  }
}
