/*
 * Binds a single-view container layout, keeping only the root LinearLayout and exposing no
 * variables or view fields. The constructor maps one slot, clears the root's tag and calls
 * invalidateAll(), which sets bit 0x2 and requests a rebind. executeBindings() then only clears
 * the flags, so hasPendingBindings() stays true until that pass runs. Observable slot 0 is handled
 * in onFieldChange(), but setVariable() accepts no variable, so this class registers no model
 * there.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ShippingContainerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout root;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingContainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, matching case 0 in onFieldChange(...) and bit 0x1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed in, so a pending 0x1 from markDirty() is replaced by 0x2;
            // either value is cleared the same way.
            dirtyFlags = 0x2L;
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
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true; other ids return false.
     */
    private boolean markDirty(int localFieldId) {
        switch (localFieldId) {
            case 0 :
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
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
