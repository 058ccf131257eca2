/*
 * Receives one value of type T through onResult.
 */
package com.evvidor.team.interfaces;

public interface ResultCallback<T> {
    void onResult(T value);
}
