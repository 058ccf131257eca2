/*
 * Handles the Done action on the custom tip field: it parses the typed amount, passes it to the
 * owner's tip listener, then takes focus away from the field.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class DriverTipEditorListener implements TextView.OnEditorActionListener {
    private final DriverTipLayout owner;

    DriverTipEditorListener(DriverTipLayout owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (owner.tipListener != null) {
                // A leading symbol is dropped before parsing, so "$3.50" becomes 3.5 and "3.50"
                // stays 3.5. Text that is not a number sends no tip.
                String text = owner.binding.tipOtherAmountEdit.getText().toString();
                if (!text.isEmpty() && !Character.isDigit(text.charAt(0)) && text.charAt(0) != '.') {
                    text = text.substring(1);
                }
                try {
                    owner.tipListener.onTipEntered(Double.parseDouble(text));
                } catch (NumberFormatException ignored) {
                    // Nothing usable was typed.
                }
            }
            // This runs even when no listener is set or parsing failed. DriverTipTouchListener
            // makes the field focusable in touch mode again on the next touch.
            owner.binding.tipOtherAmountEdit.setFocusable(false);
            return true;
        }
        return false;
    }
}
