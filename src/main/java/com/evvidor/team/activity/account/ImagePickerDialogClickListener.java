package com.evvidor.team.activity.account;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;

/**
 * Builds and shows the image source dialog for the account avatar, with a title and three buttons
 * for taking a photo, picking from the library, or cancelling. All three button listeners receive
 * the same dialog, so each can dismiss it before acting.
 */
final class ImagePickerDialogClickListener implements View.OnClickListener {

    private final ChangeAccountInfo activity;

    ImagePickerDialogClickListener(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before the dialog is built so it is not left open behind the dialog.
        DimensionUtils.hideKeyboard(activity);
        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // Setting the width to MATCH_PARENT makes the dialog span the screen; the change takes
        // effect only when written back with setAttributes.
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wmlp);
        TextView title = (TextView) dialog.findViewById(R.id.select_img_title);

        // lead is the take-photo button and submit is the library button, as wired below.
        Button lead = (Button) dialog.findViewById(R.id.select_img_take);

        Button submit = (Button) dialog.findViewById(R.id.select_img_library);

        Button cancel = (Button) dialog.findViewById(R.id.select_img_cancel);

        title.setTypeface(FontLoader.getBookTypeface(activity));
        lead.setTypeface(FontLoader.getLightTypeface(activity));
        submit.setTypeface(FontLoader.getLightTypeface(activity));
        cancel.setTypeface(FontLoader.getLightTypeface(activity));

        lead.setOnClickListener(new TakePhotoClickListener(activity, dialog));
        submit.setOnClickListener(new ChooseFromLibraryClickListener(activity, dialog));
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));

        // Showing a dialog on an activity that is finishing can fail with a bad window token, so
        // show is skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
