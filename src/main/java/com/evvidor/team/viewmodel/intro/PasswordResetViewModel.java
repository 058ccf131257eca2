package com.evvidor.team.viewmodel.intro;

import android.databinding.BaseObservable;

public final class PasswordResetViewModel extends BaseObservable {

  public PasswordResetListener listener;

  /**
   * Flag that the form was submitted.
   */
  public boolean submitted = false;


  /**
   * The flag is set before the change notification so observers read the submitted state.
   */
  public final void submit() {
    submitted = true;
    notifyPropertyChanged(64);
  }

  /**
   * Returns the form to its input state, the reverse of submit.
   */
  public final void resetState() {
    submitted = false;
    notifyPropertyChanged(64);
  }

  /**
   * Listener that will be notified when user events occur.
   */
  public interface PasswordResetListener {
    void onEmailChanged(String email);

    void onSubmitSuccess();
  }
}
