/*
 * Tip selector that reports and displays separately. Taps only send an amount to the listener,
 * while setData stores the tip to show. refresh marks the matching option, opens the typed field
 * for other amounts and slides the indicator under the marked option.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.databinding.CartDriverTipBinding;

/**
 * Driver tip picker of the cart: none, $1, $3, $5, or another amount typed after "$". The chosen
 * tip goes to the tip listener; the shown tip comes from setData.
 */
public class DriverTipLayout extends LinearLayout {

    public interface OnDriverTipChangedListener {
        void onTipEntered(double tip);
    }

    public CartDriverTipBinding binding;
    OnDriverTipChangedListener tipListener;
    /**
     * The tip last passed to setData, which refresh displays; taps do not change it.
     */
    private double tip;

    public DriverTipLayout(Context context) {
        this(context, null);
    }

    public DriverTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = CartDriverTipBinding.inflate(LayoutInflater.from(context), this);
        binding.tipNoneText.setOnClickListener(v -> selectTip(0));
        binding.tip1Text.setOnClickListener(v -> selectTip(1));
        binding.tip3Text.setOnClickListener(v -> selectTip(3));
        binding.tip5Text.setOnClickListener(v -> selectTip(5));
        binding.tipOtherText.setOnClickListener(v -> {
            binding.tipOtherLayout.setVisibility(View.VISIBLE);
            // The field is prefilled with "$" and the cursor placed after it, at index 1, so
            // typing starts the amount.
            binding.tipOtherAmountEdit.setText("$");
            binding.tipOtherAmountEdit.setSelection(1);
        });
        binding.tipOtherAmountEdit.setOnEditorActionListener(new DriverTipEditorListener(this));
        binding.tipOtherAmountEdit.setOnTouchListener(new DriverTipTouchListener(this));
    }

    public void setOnDriverTipChangedListener(OnDriverTipChangedListener listener) {
        this.tipListener = listener;
    }

    public void setTitle(String title) {
        binding.tipTitleText.setText(title);
    }

    public void setData(double tip) {
        this.tip = tip;
        // Runs at once so colors and the field are right before layout; the indicator waits until
        // widths are known.
        refresh();
        // The indicator can only be placed once the options have been laid out.
        post(new DriverTipRunnable(this));
    }

    private void selectTip(double tip) {
        // Only the listener hears the choice; the marked option changes when the new tip comes
        // back through setData.
        if (tipListener != null) {
            tipListener.onTipEntered(tip);
        }
    }

    /**
     * Marks the option of the current tip; a tip other than 0, 1, 3 or 5 opens the typed amount.
     */
    void refresh() {
        TextView selected;
        // Exact comparison: only 0, 1, 3 and 5 match a fixed option.
        if (tip == 0) {
            selected = binding.tipNoneText;
        } else if (tip == 1) {
            selected = binding.tip1Text;
        } else if (tip == 3) {
            selected = binding.tip3Text;
        } else if (tip == 5) {
            selected = binding.tip5Text;
        } else {
            selected = binding.tipOtherText;
        }
        TextView[] options = {binding.tipNoneText, binding.tip1Text, binding.tip3Text, binding.tip5Text, binding.tipOtherText};
        for (TextView option : options) {
            option.setSelected(option == selected);
            option.setTextColor(ContextCompat.getColor(getContext(), option == selected ? R.color.evvidor_orange : R.color.text_black_515252));
        }
        if (selected == binding.tipOtherText) {
            binding.tipOtherLayout.setVisibility(View.VISIBLE);
            // The amount prints as a double, so 2.5 reads "$2.5" and 4 reads "$4.0".
            binding.tipOtherAmountEdit.setText("$" + tip);
        } else {
            binding.tipOtherLayout.setVisibility(View.GONE);
        }
        // A width of 0 means the view is not laid out yet, so the indicator stays where it is.
        if (selected.getWidth() > 0) {
            // Centers the indicator under the option: with option left 200, width 100, indicator
            // width 20 and indicator left 10, the offset is 200 + 40 - 10 = 230.
            binding.tipIndicator.setTranslationX(selected.getLeft() + (selected.getWidth() - binding.tipIndicator.getWidth()) / 2f
                    - binding.tipIndicator.getLeft());
        }
    }
}
