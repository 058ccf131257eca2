package com.evvidor.team.activity.intro;

import com.evvidor.team.viewmodel.ShippingViewModel;

import io.reactivex.functions.Consumer;

final class ShippingSubscriber implements Consumer {
    private final ShippingViewModel.ShippingListener activity;

    ShippingSubscriber(final ShippingViewModel.ShippingListener activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object object) {
        ShippingViewModel.ShippingListener activity = this.activity;
        // The event's own method picks which runnable to run; both callbacks get the same
        // listener.
        com.a.a.a.a.a.a_2 firstRunState = (com.a.a.a.a.a.a_2) object;

        firstRunState.a(new PlaidBoxRedirectCallback(activity), new MissingZipcodeRunnable(activity));
    }
}
