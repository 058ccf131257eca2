/*
 * Holds typed references to the two text views of a date picker row, found once at construction,
 * and offers an inflate helper. No variable can be set on it, so a rebind only clears the pending
 * flag and callers fill the day and date views themselves. The constructor maps the views, records
 * this binding on the root and schedules one rebind.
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
import android.widget.TextView;

import com.evvidor.team.R;

public final class DatePickerItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdsByTag = new SparseIntArray();
    static {
        // mapBindings places the view with this id in slot 1 of its result array, which the
        // constructor reads as day; the date id below lands in slot 2.
        viewIdsByTag.put(R.id.date_picker_item_day, 1);
        viewIdsByTag.put(R.id.date_picker_item_date, 2);
    }
    /**
     * Any non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * returns it to 0, so hasPendingBindings is true until the first rebind has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView day;
    @NonNull
    private final LinearLayout root;

    public DatePickerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is cast to the root LinearLayout, slots 1 and 2 to the text views,
        // so a view of another type in a slot fails the casts below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdsByTag);
        this.date = (TextView) bindings[2];
        this.day = (TextView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    protected final void executeBindings(){
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @NonNull
    public static DatePickerItemBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Passing true attaches the row to root at once, so the caller must not add the returned
        // view to a parent again.
        return  (DatePickerItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_date_picker_item, root, true, DataBindingUtil.getDefaultComponent());
    }

}
