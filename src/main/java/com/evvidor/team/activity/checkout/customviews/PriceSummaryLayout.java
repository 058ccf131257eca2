/*
 * Summary row that shows a title and subtitle joined by a space, and an amount formatted as
 * dollars with two decimals.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.CartRowSimpleBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceSummaryLayout extends RelativeLayout {
    private CartRowSimpleBinding binding;

    public PriceSummaryLayout(Context context) {
        super(context, null, 0);

        binding = CartRowSimpleBinding.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this);
    }

    public void setSummary(String title, String subTitle, String amount) {
        binding.nameText.setText(title + " " + subTitle);
        // amount must be a decimal string, or BigDecimal throws NumberFormatException. HALF_UP
        // rounds "4.005" to 4.01 and pads "4" to 4.00.
        BigDecimal scaledPrice = new BigDecimal(amount);
        scaledPrice = scaledPrice.setScale(2, RoundingMode.HALF_UP);
        binding.priceText.setText("$" + scaledPrice.toString());
    }
}
