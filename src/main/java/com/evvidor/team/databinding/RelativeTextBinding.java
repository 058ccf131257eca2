/*
 * Binds a RelativeLayout that holds one KerningTextView. executeBindings shows a ValueHolder's
 * value as the text and applies the book font. The text group tests mask 0x3, while the font group
 * tests only 0x2, the bit invalidateAll() sets.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class RelativeTextBinding extends ViewDataBinding {
    
	/**
	 * Starts with every bit set so that the first executeBindings() pass treats all bindings as dirty.
	 */
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final KerningTextView titleText;

    public RelativeTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the text view found by its binding tag, since
        // sViewsWithIds is null. Both tags are cleared afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Example: 0x2 & 0x3 is nonzero, so the pass reads the value and sets the text, and
            // 0x2 & 0x2 applies the font.
            dirtyFlags = 0x2l;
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
        // The flags are copied and cleared under the lock, so bits set during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelValue = null;
        com.evvidor.team.viewmodel.ValueHolder viewModel = this.viewModel;

        if ((dirtyFlags & 0x3l) != 0) {

            // A null viewModel leaves viewModelValue null, and the text is then set to null.
            if (viewModel != null) {
                // read viewModel.value
                viewModelValue = viewModel.value;
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelValue);
        }
        if ((dirtyFlags & 0x2l) != 0) {

            // Runs only when bit 0x2 is set, so the font is applied on full rebinds and not on
            // other updates.
            com.evvidor.team.utility.FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonBook));
        }
    }

    /**
     * executeBindings copies this into a local once, so each pass uses a single model reference.
     */
    @Nullable
    private com.evvidor.team.viewmodel.ValueHolder viewModel;
}
