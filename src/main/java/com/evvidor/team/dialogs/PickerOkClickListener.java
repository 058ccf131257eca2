/*
 * OK button handler that reports the picker's current value to the dialog's listener when one is
 * set, then dismisses the dialog either way.
 */
package com.evvidor.team.dialogs;

import android.view.View;

final class PickerOkClickListener implements View.OnClickListener {

    private final NumberPickerDialog dialog;

    @Override
    public void onClick(View view) {
        if(dialog.listener != null) {
            dialog.listener.onValueSelected(dialog.binding.countPicker.getValue());
        }
        dialog.dismiss();
    }

    PickerOkClickListener(NumberPickerDialog dialog) {

        this.dialog = dialog;
    }
}
