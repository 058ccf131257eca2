/*
 * Forwards each text update to the date view model's listener as a year change. When no listener
 * is set, the update is dropped.
 */
package com.evvidor.team.viewmodel.giftcard;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class GiftCardMessageWatcher extends SimpleTextWatcher {

    final GiftcardDateViewModel viewModel;

    public GiftCardMessageWatcher(GiftcardDateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextUpdated(String text) {
        if (viewModel.dateClickListener != null) {
            viewModel.dateClickListener.onYearChanged(text);
        }
    }
}
