/*
 * Wraps a wizard step view: a LinearLayout holding an indicator container, an indicator text, a
 * check icon and a title. No variables are bound, so executeBindings only clears the flag that
 * invalidateAll sets. inflate creates the layout attached to a parent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class WizardStepLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All four children are located by id at indices 1 to 4; only root, at 0, carries a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wizard_indicator_container, 1);
        sViewsWithIds.put(R.id.wizard_indicator, 2);
        sViewsWithIds.put(R.id.check_icon, 3);
        sViewsWithIds.put(R.id.wizard_title, 4);
    }

    @NonNull
    public final ImageView checkIcon;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView indicator;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final TextView title;
    private long mDirtyFlags = -1L;

    public WizardStepLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Five slots: root plus the four id-mapped views; the casts below must keep these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.indicator = (TextView) bindings[2];
        this.indicatorContainer = (LinearLayout) bindings[1];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and no binding work is attached to it.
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
        synchronized (this) {
            // Clearing the flag is all the pass does; hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static WizardStepLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root) {
        // Inflates with attachToRoot true, which adds the step to root, and uses the default
        // binding component.
        return DataBindingUtil.inflate(inflater, R.layout.custom_wizard_step_layout, root, true, DataBindingUtil.getDefaultComponent());
    }
}
