/*
 * Remembers the last non-empty text as secondaryText, so clearing the field keeps the previous
 * value. The listener still receives every update, including empty text.
 */
package com.evvidor.team.viewmodel;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class SecondaryTextWatcher extends SimpleTextWatcher {

    final InputViewModel viewModel;

    public SecondaryTextWatcher(InputViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onTextUpdated(String text) {
        if(text != null && text.length() > 0) {
            viewModel.secondaryText = text;
        }

        if (viewModel.listener != null) viewModel.listener.onTextChanged(text);
    }
}
