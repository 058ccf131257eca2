/*
 * Holds the views of the driver tip section so callers can read and change them directly. These
 * are a title, a table of fixed choices with a select background and an indicator image, and a
 * layout whose label and EditText take another amount. The binding accepts no variable and
 * observes no slot, and its executeBindings only clears the dirty bits.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class CartDriverTipBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids are mapped to slots 1 to 12; the root at slot 0 is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_title, 1);
        sViewsWithIds.put(R.id.tip_table_layout, 2);
        sViewsWithIds.put(R.id.tip_select_bg, 3);
        sViewsWithIds.put(R.id.tip_1, 4);
        sViewsWithIds.put(R.id.tip_3, 5);
        sViewsWithIds.put(R.id.tip_5, 6);
        sViewsWithIds.put(R.id.tip_none, 7);
        sViewsWithIds.put(R.id.tip_other, 8);
        sViewsWithIds.put(R.id.tip_indicator, 9);
        sViewsWithIds.put(R.id.tip_other_layout, 10);
        sViewsWithIds.put(R.id.tip_other_text, 11);
        sViewsWithIds.put(R.id.tip_other_amount, 12);
    }
    @NonNull
    private final LinearLayout tipRootLayout;
    @NonNull
    public final TextView tip1Text;
    @NonNull
    public final TextView tip3Text;
    @NonNull
    public final TextView tip5Text;
    @NonNull
    public final ImageView tipIndicator;
    @NonNull
    public final TextView tipNoneText;
    @NonNull
    public final TextView tipOtherText;
    @NonNull
    public final EditText tipOtherAmountEdit;
    @NonNull
    public final LinearLayout tipOtherLayout;
    @NonNull
    public final TextView tipOtherLabel;
    @NonNull
    public final ImageView tipSelectBackground;
    @NonNull
    public final TableLayout tipTableLayout;
    @NonNull
    public final KerningTextView tipTitleText;
    /**
     * The initial -1 keeps the binding pending until the constructor's invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public CartDriverTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus the twelve id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.tipRootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only tag cleared.
        this.tipRootLayout.setTag(null);
        this.tip1Text = (TextView) bindings[4];
        this.tip3Text = (TextView) bindings[5];
        this.tip5Text = (TextView) bindings[6];
        this.tipIndicator = (ImageView) bindings[9];
        this.tipNoneText = (TextView) bindings[7];
        // tipOtherText is the tip_other view at slot 8. The tip_other_text view at slot 11 is
        // tipOtherLabel, so the field names do not match the ids.
        this.tipOtherText = (TextView) bindings[8];
        // The EditText for a custom amount comes from tip_other_amount at slot 12.
        this.tipOtherAmountEdit = (EditText) bindings[12];
        this.tipOtherLayout = (LinearLayout) bindings[10];
        this.tipOtherLabel = (TextView) bindings[11];
        this.tipSelectBackground = (ImageView) bindings[3];
        this.tipTableLayout = (TableLayout) bindings[2];
        this.tipTitleText = (KerningTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and requests a rebind, which only clears the flags again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No binding variables exist, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No slot is observed, so this never asks for a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Nothing is written to the views; clearing the flags makes hasPendingBindings false.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates custom_cart_driver_tip; with a non-null root, the section is attached to it as a
     * child.
     */
    @NonNull
    public static CartDriverTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (CartDriverTipBinding)
        DataBindingUtil.inflate(inflater, 
            R.layout.custom_cart_driver_tip, root, true, DataBindingUtil.getDefaultComponent());
    }
}
