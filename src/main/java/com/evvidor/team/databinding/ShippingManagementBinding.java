/*
 * Holds references to a root layout and one recycler mapped by id, plus a public
 * EmptyShippingViewModel field that no method of this class writes. Slot 0 is observed: a
 * whole-object change reported there sets bit 1, so hasPendingBindings reports true until
 * executeBindings runs. executeBindings writes nothing to the views; it only clears the flags.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.shipping.EmptyShippingViewModel;

public final class ShippingManagementBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public EmptyShippingViewModel viewModel;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView shippingRecycler;

    public ShippingManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shippingRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 is separate from bit 1, which onChangeViewModel sets; either bit keeps
            // hasPendingBindings true.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so viewModel cannot be set through setVariable.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeViewModel(fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-element array; slot 0 is the root.
        sViewsWithIds.put(R.id.shipping_management_recyclerview, 1);
    }
}
