/*
 * Timer callback that collapses the swiped row by reversing its animation. The emitted value is
 * ignored.
 */
package com.evvidor.team.activity.account.customviews;

import io.reactivex.functions.Consumer;

final class ReverseAnimationConsumer implements Consumer {
    private final AddressRowView rowView;

    ReverseAnimationConsumer(AddressRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void accept(Object o) {
        rowView.swipeAnimator.reverse();
    }
}
