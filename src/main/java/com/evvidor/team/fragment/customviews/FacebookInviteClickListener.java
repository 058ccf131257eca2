/*
 * Handles the Facebook invite button. It tracks the share, then posts through ShareUtils only when
 * the share text, Facebook text and URL were all loaded; otherwise it shows the link error alert.
 */
package com.evvidor.team.fragment.customviews;

import android.app.Activity;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.evvidor.team.R;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.ShareUtils;

final class FacebookInviteClickListener implements View.OnClickListener {
    private final SocialLayout socialLayout;

    @Override
    public final void onClick(View v) {
        SocialLayout layout = this.socialLayout;

        // Tracked before the check, so attempts without content are still counted.
        SegmentEvents.INSTANCE.trackSharedInvites(layout.context, "facebook_newsfeed", layout.sharedContext, layout.prefs.getString("set_zipcode", null));

        Answers.getInstance().logInvite(new InviteEvent().putMethod("Facebook"));

        if (layout.shareText != null && layout.facebookText != null && layout.shareUrl != null) {

            // Requires the layout to have been built with an Activity context; any other context
            // fails this cast.
            ShareUtils.shareToFacebook(layout.shareText, layout.facebookText, layout.shareUrl, null, (Activity) layout.context);

        } else {
            DialogUtils.showAlert(layout.getContext(), layout.getResources().getString(R.string.invite_dialog_link_error_message),null);
        }
    }

    FacebookInviteClickListener(SocialLayout socialLayout) {
        this.socialLayout = socialLayout;
    }
}
