/*
 * Single error callback; DimensionUtils.sendEmail calls it with a fixed message when no app can
 * open the email.
 */
package com.evvidor.team.utility;

public interface TextCallback {
    void onError(String message);
}
