package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;

/**
 * Nothing here sets the five flags. refresh only re-reads whatever the caller assigned.
 */
public final class CurrencyInputViewModel extends BaseObservable {

    public CurrencyInputListener listener;

    public boolean customAmountVisible = false;
    public boolean option50Selected = false;
    public boolean option100Selected = false;
    public boolean option250Selected = false;
    public boolean option500Selected = false;

    public String amountText;

    /**
     * These are generated binding ids, one per observed field; they must be kept in step with the
     * layout.
     */
    public final void refresh() {
        notifyPropertyChanged(26);
        notifyPropertyChanged(31);
        notifyPropertyChanged(34);
        notifyPropertyChanged(41);
        notifyPropertyChanged(32);
    }

    public interface CurrencyInputListener {
        void onAmountSelected(String text);
        void onSubmit();
    }
}
