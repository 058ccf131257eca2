/*
 * Takes the date picked in the customize screen's date dialog and shows it as month, day and year
 * texts through the delivery view model. It also stores the date on the gift card as a yyyy-MM-dd
 * delivery date.
 */
package com.evvidor.team.activity.giftcard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.evvidor.team.viewmodel.giftcard.GiftcardDateViewModel;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final GiftcardCustomizeActivity activity;

    DateSetListener(GiftcardCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        GiftcardDateViewModel dateViewModel = activity.deliveryInfoViewModel;
        // monthOfYear is zero-based, as is the months array; the +1-1 cancels out. Example: 0
        // gives the first month, cut to at most three letters.
        String monthName = new DateFormatSymbols().getMonths()[monthOfYear+1-1];
        dateViewModel.monthText = monthName.substring(0, Math.min(3, monthName.length()));
        dateViewModel.dayText = Integer.toString(dayOfMonth);
        dateViewModel.yearText = Integer.toString(year);
        // Raise change notifications for three data-binding property ids after the texts change,
        // so bound views pick up the new values.
        dateViewModel.notifyPropertyChanged(49);
        dateViewModel.notifyPropertyChanged(9);
        dateViewModel.notifyPropertyChanged(70);

        // Locale.US keeps the digits and layout fixed, and onDateClick parses this same pattern
        // back when the picker is reopened.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Calendar takes the picker's zero-based month unchanged, so month 0 becomes the month
        // written as 01.
        calendar.set(year,monthOfYear,dayOfMonth);
        activity.giftcard.getGift_card().setDelivery_date(df.format(calendar.getTime()));
    }
}
