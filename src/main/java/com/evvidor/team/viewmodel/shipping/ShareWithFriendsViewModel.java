/*
 * Builds a description by filling the share string resource's format placeholder with the constant
 * 20. The listener field starts null, and its interface declares no methods.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.R;

public final class ShareWithFriendsViewModel extends BaseObservable {
  public String description;
  public ShareWithFriendsViewModel.ShareWithFriendsListener listener;

  public ShareWithFriendsViewModel(Context context) {
    this.description = String.format(
        context.getString(R.string.shipping_management_share_with_friends_description),
        20);
  }

  public interface ShareWithFriendsListener {
  }
}
