/*
 * RxJava consumer for an Optional string bound to one shipping activity. When a value is present
 * it goes to a PlaidBoxRedirectCallback; when empty, a MissingZipcodeRunnable runs instead.
 */
package com.evvidor.team.activity.intro;

import io.reactivex.functions.Consumer;

import java.util.Optional;

final class ShippingSubscriber implements Consumer {
    private final ShippingActivity activity;

    ShippingSubscriber(final ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object object) {
        // Unchecked cast: the stream must emit Optional instances, or this throws
        // ClassCastException.
        Optional<String> firstRunState = (Optional<String>) object;

        firstRunState.ifPresentOrElse(new PlaidBoxRedirectCallback(activity), new MissingZipcodeRunnable(activity));
    }
}
