/*
 * Groups helpers for the membership screen. Its one listener picks an e-mail subject and hands the
 * address and subject to the e-mail sender, with an error callback bound to the screen.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.utility.DimensionUtils;

/**
 * Helpers for the membership screen's e-mail dialogs.
 */
public final class DialogHelpers {

    private DialogHelpers() {
    }

    /**
     * Writes the e-mail once the user agrees in the dialog; the subclass gives the subjects.
     */
    public abstract static class OnEmailClickListener {
        private final ManageMembership activity;

        OnEmailClickListener(ManageMembership activity) {
            this.activity = activity;
        }

        /**
         * Opens an e-mail to the address with the Google subject when checkGmail is on, else the
         * plain one; when no app can send it, the error is shown.
         */
        public final void onEmailClick(String email) {
            // checkGmail is false unless a subclass overrides it, so by default subjectPlain
            // decides the subject.
            String subject = checkGmail() ? subjectLinkGoogle() : subjectPlain();
            // The body is always empty.
            DimensionUtils.sendEmail(activity, email, subject, "", new ManageMembershipErrorCallback(activity));
        }

        protected boolean checkGmail() {
            return false;
        }

        protected abstract String subjectLinkGoogle();

        protected abstract String subjectPlain();
    }
}
