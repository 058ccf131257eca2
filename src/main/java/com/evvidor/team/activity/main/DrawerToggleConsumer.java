package com.evvidor.team.activity.main;

import io.reactivex.functions.Consumer;

/**
 * Mirrors the stored layout orientation into the sheet state and redraws the switch icon; a null value would fail
 * on unboxing.
 */
final class DrawerToggleConsumer implements Consumer {
    private final com.evvidor.team.activity.main.MainActivity activity;

    DrawerToggleConsumer(final com.evvidor.team.activity.main.MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object object) {
        Boolean valueOf = (Boolean) object;

        activity.bottomSheetState.onNext(valueOf);
        // Icon is drawn from the opposite state, matching the click handler, which passes the old
        // value.
        activity.updateLayoutIcon(!valueOf);
    }
}
