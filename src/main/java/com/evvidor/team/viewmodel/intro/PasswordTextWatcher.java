/*
 * Passes each text update to the LoginViewModel listener's onUsernameChanged, and skips it while
 * that listener is null.
 */
package com.evvidor.team.viewmodel.intro;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class PasswordTextWatcher extends SimpleTextWatcher {
  final LoginViewModel viewModel;

  public PasswordTextWatcher(LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final void onTextUpdated(String text) {
    if (viewModel.listener != null) {
      viewModel.listener.onUsernameChanged(text);
    }
  }
}
