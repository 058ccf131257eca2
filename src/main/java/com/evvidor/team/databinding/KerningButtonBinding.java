/*
 * Binds a layout whose root view is one KerningButton and exposes it as the public button field.
 * The layout has no variables or observed fields, so setVariable and onFieldChange return false
 * and each rebind only clears the dirty flags.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.views.KerningButton;

public final class KerningButtonBinding extends ViewDataBinding {
    
	/**
	 * Starts with all bits set so that the first executeBindings() pass counts as pending work.
	 */
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final KerningButton button;

    public KerningButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns a one-slot array whose index 0 is the root. Clearing its tag
        // afterwards removes the binding tag that was used to find it.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.button = (KerningButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This overwrites the initial -1, so after construction one bit stays pending until
            // the next executeBindings() pass zeroes it.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
