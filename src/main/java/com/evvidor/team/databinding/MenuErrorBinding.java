/*
 * Wraps the menu error layout, a vertical container with an error message and a reload button, and
 * exposes all three views as fields after mapBindings fills a three-slot array. The root itself is
 * the public container field, and with no bound data the rebind scheduled by invalidateAll only
 * clears the flag.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class MenuErrorBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only two ids are mapped, to slots 1 and 2; slot 0 is the root, so three slots suffice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_error_text, 1);
        sViewsWithIds.put(R.id.menu_error_reload, 2);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.Button reloadButton;
    @NonNull
    public final android.widget.TextView errorText;

    public MenuErrorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Here the root is public as container, and its tag is cleared before setRootTag stores
        // this binding on it.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.reloadButton = (android.widget.Button) bindings[2];
        this.errorText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Constructor-time invalidation leaves this bit set until the first
                // executeBindings, so hasPendingBindings is true right after construction.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
