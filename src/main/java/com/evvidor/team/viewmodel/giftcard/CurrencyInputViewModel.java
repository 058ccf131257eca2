package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;

/**
 * Nothing here sets the five flags. refreshAll only re-reads whatever the caller assigned.
 */
public final class CurrencyInputViewModel extends BaseObservable {

    public CurrencyInputListener listener;

    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagD = false;
    public boolean flagE = false;

    public String formattedAmount;

    /**
     * These are generated binding ids, one per observed field; they must be kept in step with the
     * layout.
     */
    public final void refreshAll() {
        notifyPropertyChanged(26);
        notifyPropertyChanged(31);
        notifyPropertyChanged(34);
        notifyPropertyChanged(41);
        notifyPropertyChanged(32);
    }

    public interface CurrencyInputListener {
        void onAmountChanged(String text);
        void onInputCleared();
    }
}
