/*
 * Styles a header layout with two text views, giving each a fixed font and, from API 21, a fixed
 * letter spacing; it binds no data. The constructor maps three slots and calls invalidateAll(),
 * which sets bit 0x1 and requests a rebind. executeBindings() takes and clears the flags under the
 * lock. When bit 0x1 was set, it reads the SDK level and applies the styles. Only invalidateAll()
 * sets that bit, so the styles are reapplied only after it is called.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.views.KerningTextView;

public final class ShippingHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    public final KerningTextView subtitleText;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange(...) has no cases and bit 0x1 serves only as the full-rebind
        // flag.
        super(bindingComponent, root, 0);
        // Three slots hold the root at 0, the subtitle at 1 and the title at 2, and the casts
        // below read them in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (KerningTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int sdkInt = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags first lets an invalidateAll() during styling set the bit again
            // for another pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // read Build.VERSION.SDK_INT
            sdkInt = getBuildSdkInt();
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.subtitleText, subtitleText.getResources().getString(R.string.bentonMediumComp));
            // api target 21
            if (sdkInt >= 21) {
                this.titleText.setLetterSpacing(0.2f);
                this.subtitleText.setLetterSpacing(0.98f);
            }
        }
    }
}
