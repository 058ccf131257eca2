/*
 * Binds a screen made of an included toolbar_with_text layout and a recycler view. The constructor
 * maps three slots, takes the toolbar's binding as a child and invalidates. Invalidation, pending
 * checks and binding passes are all forwarded to that child, since this binding has no variables
 * or views of its own to set.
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

public final class ReviewRecyclerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // The include's root takes slot 1 inside the root at slot 0; the recycler gets slot 2.
        includes.setIncludes(0, new String[] {"toolbar_with_text"},
            new int[] {1}, new int[] { R.layout.toolbar_with_text});
        viewsById.put(R.id.review_recyclerview, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    public final com.evvidor.team.databinding.ToolbarWithTextBinding toolbarInclude;

    @NonNull
    public final RecyclerView reviewRecyclerView;

    private long mDirtyFlags = -1L;

    public ReviewRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, handled in onFieldChange as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsById);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarInclude = (com.evvidor.team.databinding.ToolbarWithTextBinding) bindings[1];
        setContainedBinding(this.toolbarInclude);
        this.reviewRecyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; 0x1 is set by changes reported for slot 0.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next executeBindings has child work to run.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers waiting on this binding
        // also wait for the toolbar.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar(fieldId);
    }

    private boolean onChangeToolbar(int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // A single-property change returns false and marks nothing dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // This binding sets no views itself, so clearing the flags and running the toolbar's
        // bindings is the whole pass.
        executeBindingsOn(this.toolbarInclude);
    }

}
