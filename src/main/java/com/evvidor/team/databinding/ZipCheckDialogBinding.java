/*
 * Exposes the views of a ZIP code check dialog: three title texts, a TextInputLayout, an EditText
 * for the code, and check, cancel and go-home buttons. It has no variables or observed fields, so
 * executeBindings only clears the pending flag, and callers attach every behaviour through the
 * public fields. Views are collected once in the constructor and never replaced.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class ZipCheckDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views are found by id at indices 1 to 8; the root at index 0 is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.title_1, 2);
        sViewsWithIds.put(R.id.title_2, 3);
        sViewsWithIds.put(R.id.zip_layout, 4);
        sViewsWithIds.put(R.id.zip_value, 5);
        sViewsWithIds.put(R.id.check_zip_button, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.go_home_button, 8);
    }
    /**
     * Only bit 0x1 is used; -1 keeps a bind pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button checkZipButton;
    @NonNull
    public final android.widget.Button goHomeButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView titleOneView;
    @NonNull
    public final android.widget.TextView titleTwoView;
    @NonNull
    public final android.support.design.widget.TextInputLayout zipLayout;
    @NonNull
    public final android.widget.EditText zipValue;

    public ZipCheckDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at index 0 plus the eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.checkZipButton = (android.widget.Button) bindings[6];
        this.goHomeButton = (android.widget.Button) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root is located by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleOneView = (android.widget.TextView) bindings[2];
        this.titleTwoView = (android.widget.TextView) bindings[3];
        this.zipLayout = (android.support.design.widget.TextInputLayout) bindings[4];
        this.zipValue = (android.widget.EditText) bindings[5];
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
        // No variable id is accepted; any call returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Nothing to bind; zeroing the flag is what makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
