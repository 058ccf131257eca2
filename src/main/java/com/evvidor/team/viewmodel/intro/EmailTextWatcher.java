/*
 * Forwards each text update to the LoginViewModel listener through onPasswordChanged, and drops
 * the update while no listener is set.
 */
package com.evvidor.team.viewmodel.intro;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class EmailTextWatcher extends SimpleTextWatcher {
  final LoginViewModel viewModel;

  public EmailTextWatcher(LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final void onTextUpdated(String text) {
    if (viewModel.listener != null) {
      viewModel.listener.onPasswordChanged(text);
    }
  }
}
