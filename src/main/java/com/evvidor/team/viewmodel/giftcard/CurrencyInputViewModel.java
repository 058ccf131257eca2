package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;
import com.evvidor.team.utility.SimpleTextWatcher;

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

    /**
     * Passes raw text to the listener, then caches it with a dollar prefix; for example, "25" becomes
     * "$25".
     */
    public static final class AmountWatcher extends SimpleTextWatcher {

        final CurrencyInputViewModel viewModel;

        public AmountWatcher(CurrencyInputViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onTextUpdated(String text) {
            text.startsWith("0");
            if (viewModel.listener != null) {
                viewModel.listener.onAmountSelected(text);
            }
            // amountText is updated without a notification, so bound views see it only on the
            // next refresh.
            viewModel.amountText = "$" + text;
        }
    }
}
