/*
 * Error consumer for image loading that casts the error to Throwable and reports it through
 * NavMenuFragment.reportDetailsError.
 */
package com.evvidor.team.fragment.navmenus;

import io.reactivex.functions.Consumer;

final class ImageErrorCallback implements Consumer {
    private final NavMenuFragment fragment;

    ImageErrorCallback(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object error) {
        NavMenuFragment.reportDetailsError((Throwable)error);
    }
}
