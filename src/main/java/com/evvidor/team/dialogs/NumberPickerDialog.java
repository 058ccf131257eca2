/*
 * Dialog without a title that shows a number picker from 0 to 10, starting at initialValue. OK and
 * Cancel are handled by PickerOkClickListener and PickerCancelClickListener, and OK reports the
 * picked value through listener.
 */
package com.evvidor.team.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.evvidor.team.databinding.ItemCountDialogBinding;

public final class NumberPickerDialog extends Dialog {

    public interface ValueSelectedListener {
        void onValueSelected(int value);
    }

    public ValueSelectedListener listener;
    private int initialValue;

    /**
     * Package-private so that PickerOkClickListener can read the picker value.
     */
    ItemCountDialogBinding binding;

    public NumberPickerDialog(Context context, int initialValue) {
        super(context);
        this.initialValue = initialValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature can't be requested once
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = ItemCountDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(binding.getRoot());
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.countPicker.setMaxValue(10);
        binding.countPicker.setMinValue(0);
        // Wrapping is turned off before setValue, so an initial value outside 0 to 10 is clamped
        // to the nearest end instead of wrapped.
        binding.countPicker.setWrapSelectorWheel(false);
        binding.countPicker.setValue(initialValue);

        binding.okButton.setOnClickListener(new PickerOkClickListener(this));
        binding.cancelButton.setOnClickListener(new PickerCancelClickListener(this));
    }
}
