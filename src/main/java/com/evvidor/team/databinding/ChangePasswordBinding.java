/*
 * Exposes the change-password screen's three password inputs, save button and included toolbar as
 * fields, read from the inflated view tree by slot index. It has no variables of its own, so
 * setVariable rejects every id. Its only observed field slot, 0, is routed to onChangeToolbar.
 * Invalidation, pending-binding checks and rebinding all pass through to the toolbar child
 * binding. In dirtyFlags, bit 0x1 marks a whole-object toolbar change and 0x2 marks a full
 * invalidation.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class ChangePasswordBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final EditText confirmPasswordInput;
    @android.support.annotation.NonNull
    public final EditText currentPasswordInput;
    @android.support.annotation.Nullable
    public final ToolbarErrorBinding toolbar;
    @android.support.annotation.NonNull
    public final EditText newPasswordInput;
    @android.support.annotation.NonNull
    public final Button saveButton;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has six slots, matching the mapBindings size below; it places the
        // toolbar_with_back layout from root slot 0 into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_with_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_back});
        // These views carry ids but no expressions, so they get fixed slots 2–5, which the
        // constructor reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_pw_current, 2);
        sViewsWithIds.put(R.id.change_pw_new, 3);
        sViewsWithIds.put(R.id.change_pw_Confirm, 4);
        sViewsWithIds.put(R.id.change_pw_save, 5);
    }

    public ChangePasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // The array indices must agree with sIncludes and sViewsWithIds; changing either table
        // means changing these casts too.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirmPasswordInput = (EditText) bindings[4];
        this.currentPasswordInput = (EditText) bindings[2];
        this.toolbar = (ToolbarErrorBinding) bindings[1];
        // Registers the toolbar as a child of this binding, so executeBindingsOn below can run the
        // toolbar's bindings as part of this one.
        setContainedBinding(this.toolbar);
        this.newPasswordInput = (EditText) bindings[3];
        this.saveButton = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so a pending 0x1 is dropped; the
            // full-invalidation bit already covers it.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the toolbar has unapplied changes, even if this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only a whole-object change marks this binding dirty; a change for a single property id
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // There are no expressions of its own to apply, so this only clears the flags and runs
            // the toolbar's bindings.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }
}
