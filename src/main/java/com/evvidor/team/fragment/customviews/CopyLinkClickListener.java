/*
 * Handles the copy-link button of the invite layout. It logs the invite method, then copies the
 * layout's share URL to the clipboard and confirms with a centered toast, or shows the link error
 * alert when no URL was loaded.
 */
package com.evvidor.team.fragment.customviews;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.evvidor.team.R;
import com.evvidor.team.utility.DialogUtils;

final class CopyLinkClickListener implements View.OnClickListener {
    /**
     * The layout whose share fields are read on each click.
     */
    private final SocialLayout socialLayout;

    @Override
    public final void onClick(View v) {
        SocialLayout layout = this.socialLayout;
        // Logged before the null check, so a failed copy still counts as an invite attempt.
        Answers.getInstance().logInvite(new InviteEvent().putMethod("Copy"));

        // 0 is the value of Toast.LENGTH_SHORT.
        int duration = 0;

        if (layout.shareUrl != null) {

            String link = layout.shareUrl;
            Context context = layout.getContext();
            ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is the clip's label; the plain-text content is the link itself.
            ClipData clip = ClipData.newPlainText("clipboard_invite_link", link);
            clipboard.setPrimaryClip(clip);
            Toast toast = Toast.makeText(context, R.string.invite_dialog_link_copied_toast, duration);
            // Relies on the default toast layout exposing a view with the android message id; the
            // null checks cover a toast without a view and layouts without it.
            TextView messageView = toast.getView() == null ? null : (TextView)toast.getView().findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setGravity(Gravity.CENTER);
            }

            toast.show();

        } else {
            DialogUtils.showAlert(layout.getContext(), layout.getResources().getString(R.string.invite_dialog_link_error_message),null);
        }
    }

    CopyLinkClickListener(SocialLayout socialLayout) {
        this.socialLayout = socialLayout;
    }
}
