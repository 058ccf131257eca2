/*
 * Vertical compound view that only inflates the cart price layout into itself; callers set its
 * values through the exposed binding.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.CartPriceBinding;

/**
 * Price summary of the cart; the cart screen fills its lines through the public binding.
 */
public class PriceLayout extends LinearLayout {
    public CartPriceBinding binding;

    public PriceLayout(Context context) {
        this(context, null);
    }

    public PriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing this as parent attaches the inflated rows straight to this layout.
        binding = CartPriceBinding.inflate(LayoutInflater.from(context), this);
    }
}
