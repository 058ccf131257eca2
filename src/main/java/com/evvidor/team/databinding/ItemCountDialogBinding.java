/*
 * Holds direct references to the views of an item-count picker dialog: a title, a NumberPicker,
 * and cancel and OK buttons. It has no variables or observed fields. The static inflate method
 * builds the layout and this binding together, and callers then wire up the public views
 * themselves. The dirty flag only records whether the first, empty rebind has run.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class ItemCountDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id at indices 1 to 4; the root at index 0 is found by its tag,
        // so it alone has its tag cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_item_count_title, 1);
        sViewsWithIds.put(R.id.dialog_item_count_picker, 2);
        sViewsWithIds.put(R.id.dialog_item_count_cancel, 3);
        sViewsWithIds.put(R.id.dialog_item_count_ok, 4);
    }
    /**
     * Only bit 0x1, the full-rebind request, is used; -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button okButton;
    @NonNull
    public final android.widget.NumberPicker countPicker;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemCountDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[3];
        this.okButton = (android.widget.Button) bindings[4];
        this.countPicker = (android.widget.NumberPicker) bindings[2];
        this.titleView = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to write to the views; clearing the flags is what makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemCountDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The root is inflated with no parent and not attached, so the caller must place it, for
        // example as a dialog's content view.
        return (ItemCountDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_item_count_picker, null, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
