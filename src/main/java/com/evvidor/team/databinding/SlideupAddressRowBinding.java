/*
 * Wraps a RelativeLayout address row that holds an address text, a button and a separator, with no
 * bound variables. Its only binding work is one-time letter spacing on the address text. That work
 * is driven by bit 0 of mDirtyFlags, which invalidateAll sets and executeBindings clears. The
 * button and separator are public fields and are not configured here.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class SlideupAddressRowBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button and separator are found by id at indices 2 and 3; the address text is tagged
        // at index 1.
        sViewsWithIds.put(R.id.slideup_addr_row_btn, 2);
        sViewsWithIds.put(R.id.slideup_separator, 3);
    }

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final KerningTextView addressText;
    @NonNull
    public final Button addressButton;
    @NonNull
    public final View separator;
    private long mDirtyFlags = -1L;

    public SlideupAddressRowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observer slots, since nothing is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.addressText = (KerningTextView) bindings[1];
        this.addressText.setTag(null);
        this.addressButton = (Button) bindings[2];
        this.separator = (View) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int viewModel) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0 is set only by invalidateAll, including the constructor's call. setLetterSpacing
        // needs API 21, so older devices keep the default spacing.
        if ((dirtyFlags & 0x1L) != 0x0L && getBuildSdkInt() >= 21) {
            this.addressText.setLetterSpacing(0.5f);
        }
    }
}
