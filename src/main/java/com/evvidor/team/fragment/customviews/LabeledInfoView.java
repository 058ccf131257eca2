/*
 * Row view for an order list that fills the date, address, pickup and time labels from the given
 * strings.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.OrderListRowBinding;

public final class LabeledInfoView extends RelativeLayout{
    private OrderListRowBinding binding;

    public LabeledInfoView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = OrderListRowBinding.inflate(inflater, this);
    }

    public final void setContent(String date, String addr, String pickup, String time) {
        // A null date hides the date label with GONE so it takes no space; the other three labels
        // are set as given.
        if(date == null){
            binding.date.setVisibility(GONE);
        } else {
            binding.date.setText(date);
        }
        binding.addr.setText(addr);
        binding.pickup.setText(pickup);
        binding.time.setText(time);
    }
}
