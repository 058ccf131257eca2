/*
 * Single delivery-window row that wraps a DeliveryWindows value in a view model for data binding,
 * and lets callers read back the date text it shows.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.DeliveryWindowNewSingleBinding;
import com.evvidor.team.pojo.DeliveryWindows;
import com.evvidor.team.viewmodel.delivery.DeliveryWindowViewModel;

public final class DeliveryWindowsLayout extends LinearLayout {
    private DeliveryWindowNewSingleBinding binding;

    public DeliveryWindowsLayout(Context context) {
        super(context);

        binding = DeliveryWindowNewSingleBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    }

    /**
     * Each call builds a new view model, so no state carries over from the previous window.
     */
    public void setData(DeliveryWindows window) {
        DeliveryWindowViewModel viewModel = new DeliveryWindowViewModel(window);
        binding.setViewModel(viewModel);
    }

    /**
     * Reads the date text view as it currently stands.
     */
    public String getWindowText() {
        return binding.dateText.getText().toString();
    }
}
