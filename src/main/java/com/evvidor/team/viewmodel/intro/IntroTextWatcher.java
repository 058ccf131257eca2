/*
 * Passes each text update to the PasswordResetViewModel listener as onEmailChanged; the listener
 * is read on every update, and null skips it.
 */
package com.evvidor.team.viewmodel.intro;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class IntroTextWatcher extends SimpleTextWatcher {
  final PasswordResetViewModel viewModel;

  public IntroTextWatcher(PasswordResetViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final void onTextUpdated(String text) {
    if (viewModel.listener != null) {
      viewModel.listener.onEmailChanged(text);
    }
  }
}
