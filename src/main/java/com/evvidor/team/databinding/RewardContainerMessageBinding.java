/*
 * Wraps the custom_reward_container_message layout and binds only its root RelativeLayout.
 * mapBindings is asked for one slot with no ID table, so the root is the single view found. The
 * class tracks nothing beyond the dirty flag that invalidateAll sets and executeBindings clears.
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
import android.widget.RelativeLayout;

import com.evvidor.team.R;

public final class RewardContainerMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Null: no child is mapped by ID, so the array from mapBindings holds only the root.
     */
    private static final SparseIntArray viewIndexes = null;
    @NonNull
    public final RelativeLayout rootLayout;
    private long dirtyFlags;

    public RewardContainerMessageBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        // Overwritten with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        (this.rootLayout = (RelativeLayout) mapBindings(component, view, 1, RewardContainerMessageBinding.bindings, RewardContainerMessageBinding.viewIndexes)[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static RewardContainerMessageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Inflates with the default binding component and attaches to viewGroup when one is given.
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_reward_container_message, viewGroup, true, DataBindingUtil.getDefaultComponent());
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
            // Nonzero means the first bind pass has not run yet.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
