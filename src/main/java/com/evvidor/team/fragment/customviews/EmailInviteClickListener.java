/*
 * Handles the email invite button. It records the share in Segment and Answers, then passes the
 * layout's email text to the share helper, or shows the link error alert when that text was not
 * loaded.
 */
package com.evvidor.team.fragment.customviews;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.evvidor.team.R;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.ShareUtils;

final class EmailInviteClickListener implements View.OnClickListener {
    private final SocialLayout socialLayout;

    @Override
    public final void onClick(View v) {
        SocialLayout layout = this.socialLayout;

        // The zip code comes from stored preferences and may be null; sharedContext stays null
        // unless the layout's setter was called.
        SegmentEvents.INSTANCE.trackSharedInvites(layout.context, "email", layout.sharedContext, layout.prefs.getString("set_zipcode", null));

        Answers.getInstance().logInvite(new InviteEvent().putMethod("Email"));

        if (layout.shareEmailText != null) {
            ShareUtils.shareByEmail(layout.shareEmailText , layout.getContext());
        } else {
            DialogUtils.showAlert(layout.getContext(), layout.getResources().getString(R.string.invite_dialog_link_error_message),null);
        }
    }

    EmailInviteClickListener(SocialLayout socialLayout) {
        this.socialLayout = socialLayout;
    }
}
