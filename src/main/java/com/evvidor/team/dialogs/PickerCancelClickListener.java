/*
 * Cancel button handler that closes the number picker dialog without reporting any value.
 */
package com.evvidor.team.dialogs;

import android.view.View;

final class PickerCancelClickListener implements View.OnClickListener {

    private final NumberPickerDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    PickerCancelClickListener(NumberPickerDialog dialog) {

        this.dialog = dialog;
    }
}
