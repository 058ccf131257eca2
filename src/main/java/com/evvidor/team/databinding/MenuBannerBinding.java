/*
 * Keeps typed references to a banner screen's pager, indicator scroller and indicator row, which
 * the constructor looks up once through mapBindings(). No variables or observables are bound, so
 * the dirty-flag cycle only records that a pass is due. invalidateAll() sets a bit and schedules a
 * rebind, executeBindings() clears that bit, and hasPendingBindings() reports whether it is still
 * set.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

/**
 * Holds view references for the banner pager and indicators; nothing is bound, so executeBindings() only clears
 * flags.
 */
public final class MenuBannerBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout indicatorContainer;
    @NonNull
    public final android.widget.HorizontalScrollView indicatorView;
    @NonNull
    public final android.support.v4.view.ViewPager bannerPager;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MenuBannerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings() returns four slots. The root is at index 0, and indexes 1 to 3 are filled
        // from the ids in sViewsWithIds, which fix the order the casts below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // The root has no entry in sViewsWithIds, so mapBindings() finds it by its tag. That tag
        // is cleared once the root is resolved.
        this.rootLayout.setTag(null);
        this.indicatorContainer = ((android.widget.LinearLayout) bindings[3]);
        this.indicatorView = ((android.widget.HorizontalScrollView) bindings[2]);
        this.bannerPager = ((android.support.v4.view.ViewPager) bindings[1]);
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
            // Clearing is the whole pass; hasPendingBindings() then reports nothing pending.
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
        // Each value is a slot in the array from mapBindings(), so changing one means changing the
        // matching cast in the constructor.
        sViewsWithIds.put(R.id.menu_banner_pager, 1);
        sViewsWithIds.put(R.id.menu_banner_indicator_view, 2);
        sViewsWithIds.put(R.id.menu_banner_indicator_container, 3);
    }
}
