/*
 * Holds a gift card purchase together with month, day and year labels and visibility flags for a
 * date picker. selectMode switches the flags between two layouts and then notifies bound views.
 * Text changes and date clicks reach the caller through the listener, which stays null until
 * assigned.
 */
package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;

import com.evvidor.team.pojo.GiftcardPojo;

public final class GiftcardDateViewModel extends BaseObservable {

    public GiftcardDateListener dateClickListener;
    public String monthText = "Month";
    public String dayText = "Day";
    public String yearText = "Year";
    public boolean monthVisible = true;
    public boolean dayVisible = false;
    public boolean yearVisible = true;
    public GiftcardPojo giftCardPurchase;

    public GiftcardDateViewModel(GiftcardPojo giftcard) {
        this.giftCardPurchase = giftcard;
    }

    /**
     * Mode 0 shows month and year and hides day; mode 1 hides all three. Any other mode leaves the
     * flags as they are but still sends the three notifications.
     */
    public final void selectMode(int mode) {
        switch (mode) {
            case 0: { // month
                monthVisible = true;
                dayVisible = false;
                yearVisible = true;
                break;
            }
            case 1: { // review
                monthVisible = false;
                dayVisible = false;
                yearVisible = false;
                break;
            }
            default:
                break;
        }
        notifyPropertyChanged(30);
        notifyPropertyChanged(24);
        notifyPropertyChanged(27);
    }

    public interface GiftcardDateListener {
        void onMonthChanged(String text);
        void onDayChanged(String text);
        void onYearChanged(String text);
        void onDateClick();
    }
}
