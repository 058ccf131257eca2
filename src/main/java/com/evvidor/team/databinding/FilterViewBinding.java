/*
 * Holds an icon and a count text view inside a root container, with no variables and nothing
 * bound. The root is found by binding tag and the icon and count by id; the binding is then
 * recorded on the root and a pass is requested that only clears the dirty flag.
 */
package com.evvidor.team.databinding;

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

public final class FilterViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView filterCount;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public FilterViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 by tag, the icon at 1 and the count at 2 by id; sIncludes is
        // null, so no nested layouts are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FilterViewBinding.sIncludes, sViewsWithIds);
        this.filterCount = (TextView) bindings[2];
        this.filterIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-located root needs its tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The bit keeps hasPendingBindings() true until the scheduled executeBindings() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is refused.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_filter_view attached to root with the default component and returns its
        // binding.
        return (FilterViewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_filter_view, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    static {
        // Slots 1 and 2 follow the tagged root in slot 0 and must match the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_icon, 1);
        sViewsWithIds.put(R.id.filter_count, 2);
    }
}
