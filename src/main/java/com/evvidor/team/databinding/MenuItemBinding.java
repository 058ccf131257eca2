/*
 * Wraps a card root and the single menu item view inside it, both resolved once when the binding
 * is built. There are no variables and no observed fields, so each pass of executeBindings() only
 * clears the flag that invalidateAll() set.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

/**
 * Holds a card wrapping a menu item view; there is no data binding, so executeBindings() only clears flags.
 */
public final class MenuItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.evvidor.team.activity.menu.customviews.MenuItemView2 menuItemView;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MenuItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the card is the root at index 0, and the menu item view sits at
        // index 1 through its id in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.menuItemView = ((com.evvidor.team.activity.menu.customviews.MenuItemView2) bindings[1]);
        this.cardView = ((android.support.v7.widget.CardView) bindings[0]);
        // The card is the slot-0 root and has no entry in sViewsWithIds, so its lookup tag is
        // cleared once it is resolved.
        this.cardView.setTag(null);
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
            // Returns true from construction until the first executeBindings() pass, because
            // invalidateAll() leaves bit 0x1 set.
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
        sViewsWithIds.put(R.id.menu_item, 1);
    }
}
