/*
 * Declares showError alongside everything ScreenActions requires of an implementing screen.
 */
package com.evvidor.team.interfaces;

/**
 * A screen that fragments can drive: the screen actions plus a plain error message.
 */
public interface BaseView extends ScreenActions {
    void showError(String message);
}
