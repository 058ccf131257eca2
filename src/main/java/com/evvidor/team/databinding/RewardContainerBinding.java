/*
 * Wraps the custom_reward_container layout, whose only bound view is its root LinearLayout. With
 * no view IDs mapped, mapBindings returns a single slot holding the root, and the binding keeps
 * just the dirty flag that invalidateAll sets and executeBindings clears.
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

public final class RewardContainerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Null because no child view is looked up by ID; mapBindings is asked for one slot, the root.
     */
    private static final SparseIntArray viewIndexes = null;
    @NonNull
    public final LinearLayout rootLayout;
    private long dirtyFlags;

    public RewardContainerBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        (this.rootLayout = (LinearLayout) mapBindings(component, view, 1, RewardContainerBinding.bindings, RewardContainerBinding.viewIndexes)[0]).setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static RewardContainerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Inflates with the default binding component and attaches to viewGroup when one is given.
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_reward_container, viewGroup, true, DataBindingUtil.getDefaultComponent());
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
            // True until executeBindings clears the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false.
        return false;
    }
}
