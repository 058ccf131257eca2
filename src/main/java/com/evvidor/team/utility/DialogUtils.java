/*
 * Builds and shows one custom dialog at a time from a shared layout and tracks it in a weak
 * reference, so the next show first dismisses the previous one. The convenience methods all lead
 * into showDialog. It fills the title and content, wires the OK and cancel buttons to
 * PositiveClickListener and NegativeClickListener, and in info mode makes the dialog cancelable
 * with a single button. Errors are logged through Timber and never thrown to the caller.
 */
package com.evvidor.team.utility;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evvidor.EvvidorException;
import com.evvidor.team.R;

import java.lang.ref.WeakReference;
import timber.log.Timber;

public final class DialogUtils {

    /**
     * Weak, so the dialog and its context can still be collected; PositiveClickListener also reads
     * it.
     */
    static WeakReference<Dialog> currentDialog;

    public static void dismissCurrent() {
        try {
            if (currentDialog != null && currentDialog.get() != null) {
                currentDialog.get().dismiss();
                currentDialog.clear();
                currentDialog = null;
            }
            // Also drops a reference whose dialog has already been collected.
            currentDialog = null;
        } catch (Throwable e) {
            Timber.e(
                    new EvvidorException("unable to dismiss alert", e));
        }
    }

    public static void showMessageById(Context context, @StringRes int resId) {
        String message = context.getString(resId);

        // With null content the message lands in the title view and the content view is hidden.
        showAlert(context, message, null);
    }

    /**
     * A null listener is allowed; OK and back press then only close the dialog.
     */
    public static void showAlert(Context context, String message, final ConfirmDialogListener listener) {
        showDialog(context, message, null, true, new DualDialogListener() {
            @Override
            public final void onPositive() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public final void onNegative() {
            }
        });
    }

    /**
     * Info mode with empty callbacks: one OK button, and back press also closes the dialog.
     */
    public static void showInfo(Context context, String title, String info) {
        showDialog(context, title, info, true, new DualDialogListener() {
            @Override
            public final void onPositive() {
            }

            @Override
            public final void onNegative() {
            }
        });
    }

    public static void showDualDialog(Context context, String title, String content, DualDialogListener listener) {
        // Non-info mode shows both buttons and makes the dialog non-cancelable, so only a button
        // closes it.
        showDialog(context, title, content, false, listener);
    }

    public static void showDialog(Context context, String title, String content, boolean useInfo, DualDialogListener listener) {
        try {
            // Only one dialog is kept at a time, so any previous one is closed first.
            DialogUtils.dismissCurrent();

            final Dialog dialog = new Dialog(context);
            currentDialog = new WeakReference<>(dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_content_and_dual);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Stretches the dialog window to the full width.
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

            TextView dialogTitleTextView = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView dialogContentTextView = (TextView) dialog.findViewById(R.id.dialog_content);
            Button dialogOkButton = (Button) dialog.findViewById(R.id.dialog_dual_ok);
            Button dialogCancelButton = (Button) dialog.findViewById(R.id.dialog_dual_cancel);

            // An empty title leaves whatever text the layout gives the title view.
            if (!TextUtils.isEmpty(title)) {
                dialogTitleTextView.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {
                dialogContentTextView.setText(content);
            } else {
                dialogContentTextView.setVisibility(View.GONE);
            }

            dialogOkButton.setOnClickListener(new PositiveClickListener(dialog, listener));
            dialogCancelButton.setOnClickListener(new NegativeClickListener(dialog, listener));

            dialog.setCancelable(useInfo);

            if (useInfo) {
                dialogCancelButton.setVisibility(View.GONE);
            }

            // set Listener for dialog back press
            if (useInfo) {
                // In info mode a back press runs the same callback as OK.
                dialog.setOnCancelListener(new DialogCancelListener(listener));
            }

            dialog.show();
        } catch (Throwable e) {
            Timber.e(
                    new EvvidorException("unable to dismiss alert", e));
        }

    }

    public interface ConfirmDialogListener {
        void onConfirm();
    }

    /**
     * onNegative is reached only from the cancel button, which shows only when useInfo is false.
     */
    public interface DualDialogListener {
        void onPositive();
        void onNegative();
    }
}
