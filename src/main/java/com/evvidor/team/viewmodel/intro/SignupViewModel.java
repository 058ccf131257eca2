package com.evvidor.team.viewmodel.intro;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.datamodel.intro.SignupData;

/**
 * Signup form state for binding. The listener may be null, and the submitting flag starts false.
 */
public final class SignupViewModel extends BaseObservable {
  /**
   * Context used by this view model.
   */
  public Context context;

  /**
   * Model that contains all signup data for viewing.
   */
  public SignupData data;

  /**
   * Flag that the form is being submitted.
   */
  public boolean submitting = false;

  public SignupListener listener;

  /**
   * The signup step shown; set when a social login asks for the rest of the signup.
   */
  public int step;

  /**
   * Keeps the given context and data as references. Nothing is copied or checked.
   */
  public SignupViewModel(Context context, SignupData data) {
    this.context = context;
    this.data = data;
  }

  /**
   * Redraws the whole form, so data changed with the step (such as a prefilled email) shows.
   */
  public final void setStep(int step) {
    this.step = step;
    notifyChange();
  }

  /**
   * Listener interface that will be notified when signup events occur.
   */
  public interface SignupListener {
    void onUsernameChanged(String text);

    void onPasswordChanged(String text);

    void onSignupClicked();

    void onApplyClicked();

    void onInviteCodeClicked();

    void onTermsClicked();
  }
}
