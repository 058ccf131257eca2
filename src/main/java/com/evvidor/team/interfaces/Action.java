/*
 * A callback with no arguments and no result, run through perform.
 */
package com.evvidor.team.interfaces;

public interface Action {
    void perform();
}
