/*
 * Wraps the custom_reward_status layout: a title and a subtitle KerningTextView and a status
 * container inside a root LinearLayout. No variables are bound. The first bind pass after
 * invalidateAll only applies a font and letter spacing to the two text views, and later passes do
 * nothing until invalidateAll runs again.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.views.KerningTextView;

public final class RewardStatusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    private final KerningTextView subtitleView;
    @NonNull
    private final KerningTextView titleView;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Only the container is looked up by ID, at slot 3; the root takes slot 0 and the two text
        // views fill slots 1 and 2 from their binding tags, for a size of 4.
        RewardStatusBinding.viewIndexes.put(R.id.reward_status_container, 3);
    }

    public RewardStatusBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 4, RewardStatusBinding.bindings, RewardStatusBinding.viewIndexes);
        (this.rootLayout = (LinearLayout) views[0]).setTag(null);
        (this.titleView = (KerningTextView) views[1]).setTag(null);
        (this.subtitleView = (KerningTextView) views[2]).setTag(null);
        // Public, while the title and subtitle stay private to the binding.
        this.statusContainer = (LinearLayout) views[3];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static RewardStatusBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_reward_status, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so an invalidateAll during the pass is
            // not lost.
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll and the constructor's -1, so this styling runs once
        // per invalidation.
        if ((dirtyFlags & 0x1) != 0L) {
            // setLetterSpacing exists only from API level 21.
            if (getBuildSdkInt() >= 21) {
                this.titleView.setLetterSpacing(0.2f);
                this.subtitleView.setLetterSpacing(0.2f);
            }
            // Both views get the font named by the bentonMedium string resource through FontUtils.
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.bentonMedium));
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
