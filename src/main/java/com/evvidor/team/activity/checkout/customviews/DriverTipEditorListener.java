package com.evvidor.team.activity.checkout.customviews;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Sends the typed tip when the keyboard's Done action fires, then stops the field from taking
 * focus.
 */
final class DriverTipEditorListener implements TextView.OnEditorActionListener {
    private final DriverTipLayout owner;

    DriverTipEditorListener(DriverTipLayout owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DriverTipLayout owner = this.owner;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (owner.tipListener != null) {
                // The first character is dropped before parsing, so "$3.50" becomes 3.5. The text
                // must be at least one character long and the rest must be a number, or this
                // throws.
                owner.tipListener.onTipEntered(Double.parseDouble(
                        owner.binding.tipOtherAmountEdit.getText().toString().substring(1)));
            }
            // Focus stays off until the touch listener turns it back on.
            owner.binding.tipOtherAmountEdit.setFocusable(false);
            return true;
        }
        return false;
    }
}
