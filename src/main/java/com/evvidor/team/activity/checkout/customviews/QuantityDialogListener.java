/*
 * Applies the picked value by writing it into the count text, which QuantityClickListener reads on
 * the next open, then tells the owner's listener if one is set.
 */
package com.evvidor.team.activity.checkout.customviews;

import com.evvidor.team.dialogs.NumberPickerDialog;

final class QuantityDialogListener implements NumberPickerDialog.ValueSelectedListener {
    private final QuantityPickerLayout owner;

    QuantityDialogListener(QuantityPickerLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSelected(int value) {
        owner.binding.itemCountText.setText(Integer.toString(value));
        if (owner.listener != null) {
            owner.listener.onItemCountUpdated(value);
        }
    }
}
