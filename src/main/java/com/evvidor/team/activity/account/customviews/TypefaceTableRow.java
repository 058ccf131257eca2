/*
 * Billing history table row with month, placed and total texts. The medium and book typefaces are
 * loaded once in the constructor, and bindValues reuses them each time it binds.
 */
package com.evvidor.team.activity.account.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TableRow;

import com.evvidor.team.databinding.BillingHistoryRowBinding;
import com.evvidor.team.utility.FontLoader;

public final class TypefaceTableRow extends TableRow {

    private BillingHistoryRowBinding binding;
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    public TypefaceTableRow(Context context) {
        super(context, null);
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = BillingHistoryRowBinding.inflate(layoutInflater, this);
        boldTypeface = FontLoader.getMediumTypeface(context);
        regularTypeface = FontLoader.getBookTypeface(context);
    }

    /**
     * boldText applies one typeface to all three texts, medium when true and book when false. The
     * texts are then set as given.
     */
    public void bindValues(boolean boldText, String billMonth, String billPlaced,
                           String billTotal) {
        if (boldText) {
            binding.billMonthText.setTypeface(boldTypeface);
            binding.billPlacedText.setTypeface(boldTypeface);
            binding.billTotalText.setTypeface(boldTypeface);
        } else {
            binding.billMonthText.setTypeface(regularTypeface);
            binding.billPlacedText.setTypeface(regularTypeface);
            binding.billTotalText.setTypeface(regularTypeface);
        }

        binding.billMonthText.setText(billMonth);
        binding.billPlacedText.setText(billPlaced);
        binding.billTotalText.setText(billTotal);
    }
}
