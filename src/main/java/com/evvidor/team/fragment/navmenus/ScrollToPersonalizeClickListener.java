/*
 * Click handler for the wizard step bar; it ignores the clicked view and asks the fragment for its
 * delayed scroll to the submit area.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

final class ScrollToPersonalizeClickListener implements View.OnClickListener {
    private final GiftcardSelectAmountFragment fragment;

    @Override public void onClick(View v) {
        fragment.scrollToPersonalize();
    }

    ScrollToPersonalizeClickListener(GiftcardSelectAmountFragment fragment) {
        this.fragment = fragment;
    }
}
