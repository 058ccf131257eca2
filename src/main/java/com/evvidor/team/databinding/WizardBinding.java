/*
 * Binds a wizard screen made of an included toolbar layout, a frame that hosts the screens, and a
 * step indicator, all under a relative root. It binds no data itself. Invalidation, pending checks
 * and each pass are passed on to the included toolbar binding, so the toolbar refreshes whenever
 * this binding does.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.views.wizzard.WizardSteps;

public final class WizardBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarErrorBinding toolbar;
    @NonNull
    public final android.widget.FrameLayout wizardScreens;
    @NonNull
    public final WizardSteps wizardSteps;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WizardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are four slots: the root at 0, the included toolbar binding at 1 as described by
        // sIncludes, and the frame and steps at 2 and 3 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbar = ((ToolbarErrorBinding) bindings[1]);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.wizardScreens = ((android.widget.FrameLayout) bindings[2]);
        this.wizardSteps = ((WizardSteps) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 records the full invalidation, and the toolbar is invalidated too, so
                // both bindings schedule a pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so callers need only ask
        // this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read because no view in this layout depends on them;
        // the pass exists to run the toolbar's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Index 0 of the includes table is the root. Its include of toolbar_with_back lands in
        // binding slot 1, which matches the cast in the constructor.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wizard_screens, 2);
        sViewsWithIds.put(R.id.wizard_steps, 3);
    }

}
