/*
 * Wraps a layout whose root is a ShippingItemView and exposes it as the itemView field; it binds
 * no variables and observes nothing. The constructor casts slot 0 of a one-slot mapping, clears
 * its tag and calls invalidateAll(), which sets bit 0x1 and requests a rebind. executeBindings()
 * only clears the flags, so hasPendingBindings() is true from construction until that first pass.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;

public final class ShippingItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ShippingItemView itemView;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root view itself is the ShippingItemView, and the cast throws if the layout root has
        // another type.
        this.itemView = (ShippingItemView) bindings[0];
        this.itemView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns false, since no variables are declared.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
