/*
 * Binds a selected-dishes layout made of a RelativeLayout root and three views found by
 * android:id: an arrival date text, a selected dishes text and a next button. It declares no
 * variables or observed fields, so callers set view contents directly through the public fields,
 * and a rebind only clears the dirty flag.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class SelectedDishesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Each id maps to its slot in the four-entry bindings array the constructor reads; slot 0
        // is the root.
        viewIdMap.put(R.id.arrival_date, 1);
        viewIdMap.put(R.id.selected_dishes_text, 2);
        viewIdMap.put(R.id.next_button, 3);
    }
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView arrivalDateText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView selectedDishesText;

    public SelectedDishesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With 0 observed fields, onFieldChange() has nothing to receive and always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.arrivalDateText = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root, found by its binding tag, has its tag cleared; the id-mapped views are
        // left as found.
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[3];
        this.selectedDishesText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings() report true until executeBindings() clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
