package com.evvidor.team.interfaces;

/**
 * Lets code drive a screen's messages, loading indicator and error prompts.
 */
public interface ScreenActions {
    void showSessionError(Runnable action);
    void showMessage(String message);
    void showMessageWithAction(String message, Runnable action);
    void showLoading();
    void hideLoading();
    void showTimeoutError();
}
