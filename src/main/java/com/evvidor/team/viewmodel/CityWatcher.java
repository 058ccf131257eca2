/*
 * Forwards each text update to the view model's listener as onLastNameChanged, doing nothing while
 * no listener is set.
 */
package com.evvidor.team.viewmodel;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class CityWatcher extends SimpleTextWatcher {

    final CompleteAccountViewModel viewModel;

    public CityWatcher(CompleteAccountViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onTextUpdated(String text) {
        if (viewModel.listener != null) viewModel.listener.onLastNameChanged(text);
    }
}
