/*
 * Binds a toolbar with a title and a single image button, filling a three-slot array through
 * mapBindings. Its only bound work is widening the title's letter spacing on API 21 and later
 * whenever executeBindings runs after invalidateAll.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class ToolbarWithButtonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the button is found by id, at slot 2; the title at slot 1 is found by its binding
        // tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_with_button_button, 2);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.ImageButton button;
    @NonNull
    public final com.evvidor.team.views.KerningTextView titleText;

    public ToolbarWithButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarWithButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root field stays private; callers reach the root view through the binding's getRoot
        // instead.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.button = (android.widget.ImageButton) bindings[2];
        this.titleText = (com.evvidor.team.views.KerningTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a later invalidateAll raise the bit again for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                // A spacing of 1.20 ems is applied only where setLetterSpacing exists; below API
                // 21 the title keeps its default spacing.
                titleText.setLetterSpacing(1.20f);
            }
        }
    }
}
