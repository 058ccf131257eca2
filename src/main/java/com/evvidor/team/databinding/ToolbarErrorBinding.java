/*
 * Binds the error toolbar: a title, a back button, a divider and an error message under a relative
 * root. Construction fills a five-slot array and invalidates. The only bound work is widening the
 * title's letter spacing on devices that support it, so the title's look depends on
 * executeBindings having run at least once.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class ToolbarErrorBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id here: the title is found by its binding tag, which the constructor
        // clears, and the ids take slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_back_btn, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.error_message, 4);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final com.evvidor.team.views.KerningTextView titleText;

    public ToolbarErrorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorMessage = (android.widget.TextView) bindings[4];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.backButton = (android.widget.ImageButton) bindings[2];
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1, set by invalidateAll, leads to styling, so the spacing is applied again on
        // each full invalidation and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                // The spacing is 1.20 ems. setLetterSpacing exists only from API 21, so on older
                // devices the title keeps its default spacing.
                titleText.setLetterSpacing(1.20f);
            }
        }
    }
}
