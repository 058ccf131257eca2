/*
 * Rx error consumer that casts the error to Throwable and hands it to NavMenuFragment's static
 * details-error reporter.
 */
package com.evvidor.team.fragment.navmenus;

import io.reactivex.functions.Consumer;

final class ErrorHandlerCallback implements Consumer {
    private final NavMenuFragment fragment;

    ErrorHandlerCallback(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object error) {
        NavMenuFragment.reportDetailsError((Throwable)error);
    }
}
