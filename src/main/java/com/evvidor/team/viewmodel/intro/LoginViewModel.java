package com.evvidor.team.viewmodel.intro;

import android.databinding.BaseObservable;

import com.evvidor.team.datamodel.intro.LoginActivityData;

/**
 * Backed by LoginActivityData. The listener is public and may be null, so every caller checks it
 * before use.
 */
public final class LoginViewModel extends BaseObservable {

  /**
   * {@link LoginActivityData} used to back this view model.
   */
  private LoginActivityData data;

  public LoginListener listener;

  public LoginViewModel(LoginActivityData loginData) {
    this.data = loginData;
  }

  /**
   * Listener interface that will be notified when user events occur.
   */
  public interface LoginListener {
    void onUsernameChanged(String text);

    void onPasswordChanged(String text);

    void onLoginSuccess();

    void onForgotPassword();

    void onSignupClicked();
  }
}
