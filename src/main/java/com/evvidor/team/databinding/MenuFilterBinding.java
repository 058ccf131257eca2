/*
 * Gives callers typed access to a filter button, a filter body and a promise view under one linear
 * root, all looked up once in the constructor. Nothing is bound: setVariable() rejects every id,
 * and the dirty flag only tracks whether a scheduled pass has run. invalidateAll() sets it to 0x1
 * and executeBindings() clears it.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class MenuFilterBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.evvidor.team.adapter.customviews.FilterButtonView filterButton;
    @NonNull
    public final com.evvidor.team.adapter.customviews.FilterBodyView filterBody;
    @NonNull
    public final com.evvidor.team.views.EvvidorPromiseView promiseView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MenuFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, so onFieldChange(int, Object, int) never receives a change and returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 come from sViewsWithIds, so the casts below must
        // match that table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.filterButton = ((com.evvidor.team.adapter.customviews.FilterButtonView) bindings[1]);
        this.filterBody = ((com.evvidor.team.adapter.customviews.FilterBodyView) bindings[2]);
        this.promiseView = ((com.evvidor.team.views.EvvidorPromiseView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_filter, 1);
        sViewsWithIds.put(R.id.menu_filter_body, 2);
        sViewsWithIds.put(R.id.menu_footer_evvidor_promise, 3);
    }
}
