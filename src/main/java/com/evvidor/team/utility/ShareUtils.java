/*
 * Offers two ways to share: an email built through DimensionUtils with the share URL as its body,
 * and the Facebook share dialog with a link card.
 */
package com.evvidor.team.utility;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.evvidor.team.R;

public final class ShareUtils {
    public static void shareByEmail(String shareUrl, final Context context) {
        // An empty chooser title is passed on to sendEmail.
        final String chooserDialogTitle = "";

        String emailSubject = context.getResources().getString(R.string.invite_dialog_share_email_subject);
        String emailText = shareUrl;
        DimensionUtils.sendEmail(context, chooserDialogTitle, emailSubject, emailText, new TextCallback() {
            @Override
            public final void onError(String dialogText) {
                DialogUtils.showAlert(context, dialogText, null);
            }
        });
    }

    public static void shareToFacebook(String shareTitle, String shareDescription,
                                String shareUrlString, String shareImageUrlString, Activity activity) {

        // Both branches build the same link content, and only this one adds a preview image.
        if (shareImageUrlString != null) {
            ShareLinkContent.Builder shareableContentBuilder = new ShareLinkContent.Builder();
            shareableContentBuilder.setContentTitle(shareTitle);
            shareableContentBuilder.setContentDescription(shareDescription);
            ShareLinkContent.Builder builder = shareableContentBuilder;
            // Uri.parse throws NullPointerException on null, so shareUrlString must be given.
            builder.setContentUrl(Uri.parse(shareUrlString));
            builder.setImageUrl(Uri.parse(shareImageUrlString));
            ShareLinkContent shareableContent = builder.build();
            ShareDialog.show(activity, shareableContent);
        } else {
            ShareLinkContent.Builder shareableContentBuilder = new ShareLinkContent.Builder();
            shareableContentBuilder.setContentTitle(shareTitle);
            shareableContentBuilder.setContentDescription(shareDescription);
            ShareLinkContent.Builder builder = shareableContentBuilder;
            builder.setContentUrl(Uri.parse(shareUrlString));
            ShareLinkContent shareableContent = builder.build();
            ShareDialog.show(activity, shareableContent);
        }
    }
}
