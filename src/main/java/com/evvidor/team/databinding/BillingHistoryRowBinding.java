/*
 * Exposes the month, placed and total TextViews of one billing-history TableRow so callers can
 * fill them directly. No variable is bound and no slot is observed, and executeBindings only
 * clears the dirty bits.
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
import android.widget.TableRow;
import android.widget.TextView;

import com.evvidor.team.R;

public final class BillingHistoryRowBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the mapBindings array; a view that is neither listed
        // here nor tagged is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_history_month, 1);
        sViewsWithIds.put(R.id.bill_history_placed, 2);
        sViewsWithIds.put(R.id.bill_history_total, 3);
    }
    @NonNull
    public final TextView billMonthText;
    @NonNull
    public final TextView billPlacedText;
    @NonNull
    public final TextView billTotalText;
    @NonNull
    private final TableRow rowLayout;
    /**
     * Only bit 0x1 is used, and only invalidateAll sets it. The initial -1 keeps the row pending
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BillingHistoryRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, so onFieldChange() never has a field to react to.
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the root row, found by its binding tag, and slots 1 to 3 are the
        // texts, found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the root's binding tag is cleared below.
        this.billMonthText = (TextView) bindings[1];
        this.billPlacedText = (TextView) bindings[2];
        this.billTotalText = (TextView) bindings[3];
        this.rowLayout = (TableRow) bindings[0];
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A rebind here does nothing but reset the flags, so this only schedules an empty pass.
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
     * This layout declares no binding variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Nothing is written to any view; clearing the flags makes hasPendingBindings report false
     * afterwards.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates custom_billing_history_row; with a non-null root, the row is attached to it as a
     * child.
     */
    @NonNull
    public static BillingHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (BillingHistoryRowBinding)
        DataBindingUtil.inflate(inflater, 
            R.layout.custom_billing_history_row, root, true, DataBindingUtil.getDefaultComponent());
    }
}
