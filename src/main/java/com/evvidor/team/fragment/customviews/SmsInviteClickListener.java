/*
 * Handles the SMS invite button. It tracks the share, then opens a messaging app with the layout's
 * email text prefilled as the body.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.evvidor.team.R;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.utility.DialogUtils;

final class SmsInviteClickListener implements View.OnClickListener {
    private final SocialLayout socialLayout;

    @Override
    public final void onClick(View v) {
        SocialLayout layout = this.socialLayout;

        SegmentEvents.INSTANCE.trackSharedInvites(layout.context, "sms", layout.sharedContext, layout.prefs.getString("set_zipcode", null));

        Answers.getInstance().logInvite(new InviteEvent().putMethod("SMS"));

        // The email text doubles as the SMS body; without it, the link error alert is shown.
        if (layout.shareEmailText != null) {

            String smsBody = layout.shareEmailText;
            Context context = layout.getContext();
            Intent intent = new Intent("android.intent.action.VIEW");
            // A VIEW intent on the bare "sms:" scheme leaves the recipient open; the body travels
            // in the "sms_body" extra.
            intent.setData(Uri.parse("sms:"));
            intent.putExtra("sms_body", smsBody);
            // Checking for a handler first avoids an ActivityNotFoundException on devices with no
            // messaging app; the app error alert is shown instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                DialogUtils.showAlert(context, context.getResources().getString(R.string.invite_dialog_app_error_message),null);
            }

        } else {
            DialogUtils.showAlert(layout.getContext(), layout.getResources().getString(R.string.invite_dialog_link_error_message),null);
        }
    }

    SmsInviteClickListener(SocialLayout socialLayout) {
        this.socialLayout = socialLayout;
    }
}
