/*
 * One day cell of the date picker. It shows a short weekday and the day number, and switches
 * between selected, open and closed color states. DatePicker sets the closed flag, which decides
 * which colors deselection restores.
 */
package com.evvidor.team.fragment.customviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.DatePickerItemBinding;

import java.util.Locale;

import org.joda.time.LocalDate;

public final class DayView extends LinearLayout {
    boolean closed;

    private LocalDate date;
    private DatePickerItemBinding binding;

    public DayView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DatePickerItemBinding.inflate(inflater, this);
    }

    public final void setDate(LocalDate date) {
        this.date = date;

        // For example, a Monday becomes "MONDAY" and then "MON"; Locale.US keeps the label in
        // English whatever the device language.
        binding.day.setText(date.dayOfWeek().getAsText(Locale.US).toUpperCase().substring(0, 3));
        binding.date.setText(date.getDayOfMonth() + "");
    }

    public final LocalDate getDate(){
        return date;
    }

    public final void setSelectedBg(boolean selected){
        if(selected){
            binding.date.setTextColor(getResources().getColor(R.color.evvidor_orange));
            binding.date.setBackgroundResource(R.drawable.shape_circle_f8f9f9);
        } else {
            // Deselecting an open day only resets the date color; the weekday label keeps whatever
            // color it had.
            if(closed){
                applyClosedColors();
            } else {
                binding.date.setTextColor(getResources().getColor(R.color.munch_dark_grey));
            }
            // Resource id 0 removes the circle background.
            binding.date.setBackgroundResource(0);
        }
    }

    final void applyClosedColors() {
        binding.date.setTextColor(ContextCompat.getColor(getContext(), R.color.munch_light_warm_grey));
        binding.day.setTextColor(ContextCompat.getColor(getContext(), R.color.munch_light_warm_grey));
    }
}
