/*
 * Binds six text views spread over the roots of a multi-root preparation layout and gives them
 * widened letter spacing. Each view is found by binding tag, so the constructor clears each tag
 * once mapped, then records the binding on the roots and invalidates. invalidateAll() sets the one
 * dirty bit 0x1; executeBindings() takes and clears it under the lock, and on API 21 or newer sets
 * a spacing of 0.5 on all six views.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class DetailTabPrepBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final KerningTextView prepTime;
    @NonNull
    public final KerningTextView prepServings;
    @NonNull
    public final KerningTextView prepDifficulty;
    @NonNull
    public final KerningTextView prepNotes;
    @NonNull
    public final KerningTextView prepSteps;
    @NonNull
    public final KerningTextView prepTips;
    /**
     * Starts with every bit set, so the binding is pending from construction until the first pass.
     */
    private long dirtyFlags = -1L;

    public DetailTabPrepBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The first root is passed as the binding's root; roots must not be empty.
        super(bindingComponent, roots[0], 0);
        // Six slots, all tagged since sViewsWithIds is null; slot order follows the layout's tags,
        // so prepTime is slot 0 and prepServings slot 4.
        final Object[] bindings = mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds);
        this.prepTime = (KerningTextView) bindings[0];
        this.prepTime.setTag(null);
        this.prepServings = (KerningTextView) bindings[4];
        this.prepServings.setTag(null);
        this.prepDifficulty = (KerningTextView) bindings[3];
        this.prepDifficulty.setTag(null);
        this.prepNotes = (KerningTextView) bindings[2];
        this.prepNotes.setTag(null);
        this.prepSteps = (KerningTextView) bindings[1];
        this.prepSteps.setTag(null);
        this.prepTips = (KerningTextView) bindings[5];
        this.prepTips.setTag(null);
        // Records the binding on every root, so any of them leads back to this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it gates the spacing step in executeBindings().
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock pairs with invalidateAll(), so a call that lands after this
            // copy leaves the bit set for another pass.
            this.dirtyFlags = 0;
        }
        // Below API 21 the bit is consumed with no effect, because setLetterSpacing is not
        // available there.
        if (((dirtyFlags & 0x1L) != 0L) && getBuildSdkInt() >= 21) {
            this.prepTime.setLetterSpacing(0.5f);
            this.prepServings.setLetterSpacing(0.5f);
            this.prepDifficulty.setLetterSpacing(0.5f);
            this.prepNotes.setLetterSpacing(0.5f);
            this.prepSteps.setLetterSpacing(0.5f);
            this.prepTips.setLetterSpacing(0.5f);
        }
    }

    @NonNull
    public static DetailTabPrepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_detail_tab_prep attached to root using the default component and returns
        // the resulting binding.
        return (DetailTabPrepBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_detail_tab_prep, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
