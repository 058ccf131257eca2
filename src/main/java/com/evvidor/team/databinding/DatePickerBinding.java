/*
 * Gives callers a DatePickerHScrollView and an item container LinearLayout from the
 * custom_date_picker layout, each found once by id in the constructor. Nothing is bound from a
 * variable, so a binding pass only clears the first-pass flag that invalidateAll sets.
 */
package com.evvidor.team.databinding;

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
import com.evvidor.team.fragment.customviews.DatePickerHScrollView;

public final class DatePickerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view takes index 1 and the container index 2; index 0 is the root, which
        // matches the 3 slots requested from mapBindings.
        sViewsWithIds.put(R.id.date_picker_scrollview, 1);
        sViewsWithIds.put(R.id.date_picker_item_container, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout datePickerItemContainer;
    @NonNull
    public final DatePickerHScrollView datePickerScrollView;

    // bit 0: initial bind pending
    private long dirtyFlags = -1L;

    public DatePickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero registration slots means nothing is observed, so onFieldChange declines every
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.datePickerItemContainer = (LinearLayout) bindings[2];
        this.datePickerScrollView = (DatePickerHScrollView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after lookup; setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone marks the pending first pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }


    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false after the first pass.
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing attachToParent as true adds the picker to container straight away.
        return DataBindingUtil.inflate(inflater, R.layout.custom_date_picker, container, true, DataBindingUtil.getDefaultComponent());
    }

}
