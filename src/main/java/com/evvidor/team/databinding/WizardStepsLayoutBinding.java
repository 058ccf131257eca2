/*
 * Wraps a RelativeLayout that holds a horizontal line and a container for wizard steps. It binds
 * no variables, and executeBindings only clears the flag set by invalidateAll. The line and the
 * container are public fields.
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
import android.widget.RelativeLayout;

import com.evvidor.team.R;

public final class WizardStepsLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id at indices 1 and 2; root sits at 0.
        sViewsWithIds.put(R.id.horizontal_line, 1);
        sViewsWithIds.put(R.id.steps_container, 2);
    }

    @NonNull
    public final View horizontalLine;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final LinearLayout stepsContainer;
    private long mDirtyFlags = -1L;

    public WizardStepsLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three slots; the casts below rely on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.horizontalLine = (View) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.stepsContainer = (LinearLayout) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single flag, so hasPendingBindings reports true until the next pass.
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int viewModel) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static WizardStepsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root) {
        // attachToRoot is true, so the layout is added to root; the binding uses the default
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.custom_wizard_steps_layout, root, true, DataBindingUtil.getDefaultComponent());
    }
}
