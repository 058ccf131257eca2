/*
 * Forwards each text update to the date view model's listener as a day change. When no listener is
 * set, the update is dropped.
 */
package com.evvidor.team.viewmodel.giftcard;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class GiftCardEmailWatcher extends SimpleTextWatcher {

    final GiftcardDateViewModel viewModel;

    public GiftCardEmailWatcher(GiftcardDateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextUpdated(String text) {
        if (viewModel.dateClickListener != null) {
            viewModel.dateClickListener.onDayChanged(text);
        }
    }
}
