/*
 * Click handler for the custom amount input; like the wizard-step handler, it only triggers the
 * fragment's delayed scroll toward the submit button.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

final class ScrollToSectionClickListener implements View.OnClickListener {
    private final GiftcardSelectAmountFragment fragment;

    @Override public void onClick(View v) {
        fragment.scrollToPersonalize();
    }

    ScrollToSectionClickListener(GiftcardSelectAmountFragment fragment) {
        this.fragment = fragment;
    }
}
