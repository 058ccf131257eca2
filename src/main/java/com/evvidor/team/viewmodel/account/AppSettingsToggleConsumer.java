/*
 * Consumes boolean emissions and writes their negation into the view model's enabled value, so an
 * emission of true disables it and false enables it.
 */
package com.evvidor.team.viewmodel.account;

import io.reactivex.functions.Consumer;

final class AppSettingsToggleConsumer implements Consumer<Boolean> {

    private final ChangeAppSettingsViewModel viewModel;

    AppSettingsToggleConsumer(ChangeAppSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Boolean checked) {
        viewModel.enabled.set(!checked);
    }
}
