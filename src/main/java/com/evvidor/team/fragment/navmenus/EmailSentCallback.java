/*
 * Success callback for the support email. It shows a green confirmation snackbar anchored on the
 * email fragment view, then re-enables the form's view model.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.R;
import com.evvidor.team.dialogs.AppSnackbar;
import com.evvidor.team.interfaces.ResultCallback;

final class EmailSentCallback implements ResultCallback {
    private final EmailFragment fragment;

    EmailSentCallback(final EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object result) {
        String message = fragment.getString(R.string.email_send_confirm);
        // The snackbar is skipped while the activity is finishing, but the view model is
        // re-enabled either way.
        if (!fragment.activity.isFinishing()) {
            AppSnackbar.Builder mSnackBarBuilder = new AppSnackbar.Builder(message, fragment
                .activity.findViewById(R.id.email_fragment));
            mSnackBarBuilder.duration = 0;
            mSnackBarBuilder.backgroundColor = fragment.getResources().getColor(R.color
                .evvidor_green);
            mSnackBarBuilder.textColor = fragment.getResources().getColor(R.color.white);
            mSnackBarBuilder.build().show();
        }
        fragment.viewModel.setEnabled(true);
    }
}
