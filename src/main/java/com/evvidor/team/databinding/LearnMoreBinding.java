/*
 * Binds the learn-more screen, a web view under an included toolbar layout, and has no variables
 * of its own. All binding work is forwarded to the included toolbar binding: invalidateAll,
 * hasPendingBindings and executeBindings each pass through to it. The toolbar is watched in local
 * slot 0, so its changes mark this binding dirty.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.R;

public final class LearnMoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.evvidor.team.databinding.ToolbarErrorBinding toolbar;
    @NonNull
    public final android.webkit.WebView learnMoreWebview;

    static {
        // Root index 0 contains the toolbar_with_back include, placed in slot 1; the web view is
        // found by id in slot 2.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{1}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.learn_more_webview, 2);
    }

    public LearnMoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable slot, which holds the included toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (com.evvidor.team.databinding.ToolbarErrorBinding) bindings[1];
        // Links the child binding to this one, so its changes and pending work are tied to this
        // parent.
        setContainedBinding(this.toolbar);
        this.learnMoreWebview = (android.webkit.WebView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both get their initial bind.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also reports pending work while the toolbar still has bindings to run.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        switch (fieldId) {
            // Field id 0 of the toolbar sets 0x1. Any other id is ignored.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The bits are cleared without being inspected, because every pass does the same thing:
        // run the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag: 0x1 toolbar, 0x2 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
