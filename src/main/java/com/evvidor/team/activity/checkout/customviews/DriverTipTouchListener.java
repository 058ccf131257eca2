/*
 * Touch handler that lets the tip amount field take focus again after the editor listener cleared
 * it. Returning false leaves the touch to normal handling.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.MotionEvent;
import android.view.View;

final class DriverTipTouchListener implements View.OnTouchListener {
    private final DriverTipLayout owner;

    DriverTipTouchListener(DriverTipLayout owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.binding.tipOtherAmountEdit.setFocusableInTouchMode(true);
        return false;
    }
}
