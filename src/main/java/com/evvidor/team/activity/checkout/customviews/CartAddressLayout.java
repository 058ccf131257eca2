/*
 * Compound view that inflates the cart address layout into itself and turns taps into callbacks;
 * the change button, the cooler toggle and the cooler description each reach their listener.
 * setAddress builds one HTML text from name and street, or shows the missing-address string.
 * Instructions appear only when there are some.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.CartAddressBinding;

/**
 * Delivery address of the cart with its change button and the cooler drop-off option.
 */
public class CartAddressLayout extends LinearLayout {

    public interface OnChangeAddressListener {
        void onAddressClicked();
    }

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

    public interface CoolerOptionListener {
        void onCoolerOptionChanged(boolean isChecked);

        void onCoolerInfoClicked();
    }

    public CartAddressBinding binding;
    /**
     * True once an address with a name or street is shown.
     */
    public boolean addressEnabled;
    OnChangeAddressListener addressListener;
    OnCheckedListener checkListener;
    private CoolerOptionListener coolerOptionListener;

    public CartAddressLayout(Context context) {
        this(context, null);
    }

    public CartAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the rows directly to this vertical layout.
        binding = CartAddressBinding.inflate(LayoutInflater.from(context), this);
        binding.addressActionButton.setOnClickListener(new AddressClickListener(this));
        binding.coolerToggle.setOnClickListener(new AddressCheckListener(this));
        binding.coolerDropoffDescText.setOnClickListener(v -> {
            // A tap on the description before any listener is set does nothing.
            if (coolerOptionListener != null) {
                coolerOptionListener.onCoolerInfoClicked();
            }
        });
    }

    public void setOnChangeAddressListener(OnChangeAddressListener listener) {
        this.addressListener = listener;
    }

    /**
     * The cooler toggle reports its new state to this listener; tapping the cooler description
     * asks for its details.
     */
    public void setOnCoolerOptionListener(CoolerOptionListener listener) {
        this.coolerOptionListener = listener;
        // The listener must not be null, because the method reference is bound at once;
        // checkListener then forwards the toggle's state to it.
        this.checkListener = listener::onCoolerOptionChanged;
    }

    /**
     * html is the street part as the server formats it; null name and html show that an address
     * is still missing.
     */
    public void setAddress(String name, String html, String instructions) {
        // Either part is enough; a name with a null html still counts as an address.
        addressEnabled = !TextUtils.isEmpty(name) || !TextUtils.isEmpty(html);
        if (addressEnabled) {
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(name)) {
                // Only the name is escaped, since it is plain text going into HTML, and html is
                // added as the server sent it; "Ann & Bo" becomes "Ann &amp; Bo".
                text.append(TextUtils.htmlEncode(name));
            }
            if (!TextUtils.isEmpty(html)) {
                // The break is added only when both parts are present, so a lone street has no
                // blank first line.
                if (text.length() > 0) {
                    text.append("<br>");
                }
                text.append(html);
            }
            binding.deliverNowAddressText.setText(Html.fromHtml(text.toString()));
        } else {
            binding.deliverNowAddressText.setText(getContext().getString(R.string.cart_address_missing));
        }
        // Null or empty instructions hide the line rather than leave a gap.
        if (TextUtils.isEmpty(instructions)) {
            binding.deliverNowInstructionText.setVisibility(View.GONE);
        } else {
            binding.deliverNowInstructionText.setText(instructions);
            binding.deliverNowInstructionText.setVisibility(View.VISIBLE);
        }
    }
}
