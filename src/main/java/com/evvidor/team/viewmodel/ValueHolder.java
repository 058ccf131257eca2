/*
 * Mutable box for one string, starting null.
 */
package com.evvidor.team.viewmodel;

public final class ValueHolder {
    public String value;
}
