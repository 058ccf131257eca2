/*
 * Click handler for an order card's Facebook share button. It reads the fragment's social text,
 * Facebook text and URL at click time. When all three are present, it shares them with a fixed
 * logo image through the fragment's activity. Otherwise it shows the same invite-link error alert
 * as the email share.
 */
package com.evvidor.team.activity.order.customviews;

import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.ShareUtils;

final class ShareToFacebookClickListener implements View.OnClickListener {
    private final OrderCardFragment fragment;

    ShareToFacebookClickListener(OrderCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Sharing needs all three social fields; if any one is null, the error alert is shown.
        if (fragment.socialText == null || fragment.socialFacebook == null || fragment.socialUrl == null) {
            // The alert is built from the fragment's context and resources, while the share goes
            // through getActivity.
            DialogUtils.showAlert(fragment.getContext(), fragment.getResources().getString(R.string.invite_dialog_link_error_message), (DialogUtils.ConfirmDialogListener) null);
        } else {
            // The logo image URL is fixed here rather than taken from the fragment.
            ShareUtils.shareToFacebook(fragment.socialText, fragment.socialFacebook, fragment.socialUrl, "https://assets.example/images/logo_red.png", fragment.getActivity());
        }
    }
}
