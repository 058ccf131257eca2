/*
 * Sends each text update to the SignupViewModel listener's onUsernameChanged; the listener is read
 * per update, so null just skips it.
 */
package com.evvidor.team.viewmodel.intro;

import com.evvidor.team.utility.SimpleTextWatcher;

public final class SignupUsernameWatcher extends SimpleTextWatcher {
  final SignupViewModel viewModel;

  public SignupUsernameWatcher(SignupViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final void onTextUpdated(String text) {
    if (viewModel.listener != null) {
      viewModel.listener.onUsernameChanged(text);
    }
  }
}
