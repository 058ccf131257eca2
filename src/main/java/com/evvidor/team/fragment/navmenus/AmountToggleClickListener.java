package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.team.viewmodel.giftcard.CurrencyInputViewModel;

/**
 * Toggles the custom amount option and clears all four preset selections, so at most one amount
 * choice stays active.
 */
final class AmountToggleClickListener implements View.OnClickListener {
    private final GiftcardSelectAmountFragment fragment;
    private final CurrencyInputViewModel viewModel;

    @Override public void onClick(View v) {
        GiftcardSelectAmountFragment fragment = this.fragment;
        CurrencyInputViewModel viewModel = this.viewModel;
        viewModel.customAmountSelected = !viewModel.customAmountSelected;
        viewModel.firstAmountSelected = false;
        viewModel.secondAmountSelected = false;
        viewModel.thirdAmountSelected = false;
        viewModel.fourthAmountSelected = false;
        // Refresh must follow the field changes so bindings pick up every flag at once.
        viewModel.refreshAll();

        fragment.scrollToPersonalize();
    }

    AmountToggleClickListener(GiftcardSelectAmountFragment fragment, CurrencyInputViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
