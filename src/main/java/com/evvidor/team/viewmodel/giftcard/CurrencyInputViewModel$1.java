package com.evvidor.team.viewmodel.giftcard;

import com.evvidor.team.utility.SimpleTextWatcher;

/**
 * Passes raw text to the listener, then caches it with a dollar prefix; for example, "25" becomes
 * "$25".
 */
public final class CurrencyInputViewModel$1 extends SimpleTextWatcher {

    final CurrencyInputViewModel viewModel;

    public CurrencyInputViewModel$1(CurrencyInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextUpdated(String text) {
        text.startsWith("0");
        if (viewModel.listener != null) {
            viewModel.listener.onAmountSelected(text);
        }
        // amountText is updated without a notification, so bound views see it only on the
        // next refresh.
        viewModel.amountText = "$" + text;
    }
}
