/*
 * Toggles the custom-amount field, clears every preset amount option, refreshes the view model so
 * the bound layout redraws, then asks the fragment to scroll toward the submit area.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.team.viewmodel.giftcard.CurrencyInputViewModel;

final class AmountToggleClickListener implements View.OnClickListener {
    private final GiftcardSelectAmountFragment fragment;
    private final CurrencyInputViewModel viewModel;

    @Override public void onClick(View v) {
        viewModel.customAmountVisible = !viewModel.customAmountVisible;
        // Presets are cleared on every toggle, whether the field opens or closes, so no preset
        // stays selected next to a custom value.
        viewModel.option50Selected = false;
        viewModel.option100Selected = false;
        viewModel.option250Selected = false;
        viewModel.option500Selected = false;
        viewModel.refresh();

        fragment.scrollToPersonalize();
    }

    AmountToggleClickListener(GiftcardSelectAmountFragment fragment, CurrencyInputViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
