/*
 * Opens a number picker seeded with the count currently shown, and hands its selection to
 * QuantityDialogListener.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

import com.evvidor.team.dialogs.NumberPickerDialog;

final class QuantityClickListener implements View.OnClickListener {
    private final QuantityPickerLayout owner;

    QuantityClickListener(QuantityPickerLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NumberPickerDialog d = new NumberPickerDialog(owner.getContext(),
                Integer.parseInt(owner.binding.itemCountText.getText().toString()));
        d.listener = new QuantityDialogListener(owner);
        d.show();
    }
}
