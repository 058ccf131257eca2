/*
 * Click handler for an order card's email share button. The fragment's socialEmail field is read
 * at click time, so a value set after the listener was created is still used. With text present,
 * ShareUtils shares it using the fragment's context. Otherwise an alert shows the invite-link
 * error string.
 */
package com.evvidor.team.activity.order.customviews;

import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.ShareUtils;

final class ShareByEmailClickListener implements View.OnClickListener {
    private final OrderCardFragment fragment;

    ShareByEmailClickListener(OrderCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the email text is needed here, and a null value shows the same alert as a failed
        // share.
        if (fragment.socialEmail != null) {
            ShareUtils.shareByEmail(fragment.socialEmail, fragment.getContext());
        } else {
            // The null is cast so the call resolves to the showAlert overload that takes a
            // ConfirmDialogListener. The alert then has no confirm callback.
            DialogUtils.showAlert(fragment.getContext(), fragment.getResources().getString(R.string.invite_dialog_link_error_message), (DialogUtils.ConfirmDialogListener) null);
        }
    }
}
