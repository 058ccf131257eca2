/*
 * Binds a layout whose root view is itself a single RecyclerView, exposed as recyclerView. There
 * are no variables, observed fields or included layouts, so rebinding only resets the dirty flag.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public final class MenuListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;

    public MenuListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so onFieldChange() has nothing to route and always returns false.
        super(bindingComponent, root, 0);
        // One slot, the root. With no include or id map, the RecyclerView is found through its
        // binding tag alone.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIdMap);
        this.recyclerView = (RecyclerView) bindings[0];
        // The tag is cleared once mapBindings has located the view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; executeBindings() has nothing to apply and
            // just clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
