/*
 * Binds a screen made of two included layouts, toolbar_with_back and fragment_weekly_dishes,
 * inside a linear-layout root. Invalidation, pending checks and binding passes are each forwarded
 * to both child bindings. Its only state is a dirty mask with one bit per observable slot plus 0x4
 * for a full rebind.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class WeeklyDishesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

    /**
     * No views are looked up by plain id; every slot comes from the root or an include.
     */
    @Nullable
    private static final SparseIntArray viewsById = null;

    static {
        // toolbar_with_back fills slot 1 and fragment_weekly_dishes fills slot 2, both inside the
        // root at slot 0.
        includes.setIncludes(0, new String[] {"toolbar_with_back", "fragment_weekly_dishes"},
            new int[] {1, 2}, new int[] { R.layout.toolbar_with_back,  R.layout.fragment_weekly_dishes});
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Holds slot 2, the binding of fragment_weekly_dishes.
     */
    @Nullable
    public final com.evvidor.team.databinding.DishSelectionBinding toolbarBackInclude;

    /**
     * Holds slot 1, the binding of toolbar_with_back.
     */
    @Nullable
    public final com.evvidor.team.databinding.ToolbarErrorBinding weeklyDishesInclude;

    private long mDirtyFlags = -1L;

    public WeeklyDishesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 is handled by onChangeToolbarBack and slot 1 by
        // onChangeWeeklyDishes.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsById);
        this.toolbarBackInclude = (com.evvidor.team.databinding.DishSelectionBinding) bindings[2];
        setContainedBinding(this.toolbarBackInclude);
        this.weeklyDishesInclude = (com.evvidor.team.databinding.ToolbarErrorBinding) bindings[1];
        setContainedBinding(this.weeklyDishesInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before the rebind is requested, so the pass that follows
        // finds them dirty.
        weeklyDishesInclude.invalidateAll();
        toolbarBackInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns true as soon as this binding or either child has work; the order of the checks
        // does not change the result.
        if (weeklyDishesInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarBackInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBack(fieldId);
            case 1 :
                return onChangeWeeklyDishes(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBack(int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWeeklyDishes(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 marks slot 1; like slot 0, it reacts only to BR._all, and
                // single-property changes return false.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs weeklyDishesInclude (slot 1) before toolbarBackInclude (slot 2), the same order
        // invalidateAll uses.
        executeBindingsOn(this.weeklyDishesInclude);
        executeBindingsOn(this.toolbarBackInclude);
    }

}
