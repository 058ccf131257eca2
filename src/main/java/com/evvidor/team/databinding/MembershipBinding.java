/*
 * Holds typed references to the views of a layout that includes a second layout, and keeps that
 * inner layout's binding in the toolbar field. The static includes table fills slot 1 with the
 * binding of toolbar_with_back, and the id map gives seven more views slots 2 to 8. No variables
 * are bound here. Invalidation, the pending-work check and each binding pass are all passed on to
 * the toolbar binding so the two stay in step.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class MembershipBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView contactCancelText;
    @NonNull
    public final TextView contactEmailText;
    @NonNull
    public final TableLayout historyContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nextBillingText;
    @NonNull
    public final TextView noHistoryText;
    @Nullable
    public final ToolbarErrorBinding toolbar;
    @NonNull
    public final TextView seePreviousText;
    @NonNull
    public final TextView titleText;

    public MembershipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the included toolbar as case 0 of onFieldChange shows.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactCancelText = (TextView) bindings[8];
        this.contactEmailText = (TextView) bindings[7];
        // Slot 1 holds a binding object rather than a view because of the includes table.
        // setContainedBinding links it to this binding as its parent.
        this.toolbar = (ToolbarErrorBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.historyContainer = (TableLayout) bindings[4];
        this.nextBillingText = (TextView) bindings[2];
        this.noHistoryText = (TextView) bindings[5];
        this.seePreviousText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if either this binding or the toolbar has changes not yet applied. Only
            // this binding's own flags are read under the lock; the toolbar is asked after the
            // lock is released.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 and also invalidates the toolbar, so one call makes both layouts rebind.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeToolbar(fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeToolbar(int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 only makes hasPendingBindings true and leads to a pass; executeBindings
                // writes no views of its own.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's pending bindings within this pass, so its views are refreshed
        // together with this layout's pass.
        executeBindingsOn(this.toolbar);
    }

    static {
        // Size 9 matches the mapBindings count. The entry at index 0 places toolbar_with_back
        // under the root, with its binding in slot 1 and its layout id as the last argument.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{1}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.membership_next_billing, 2);
        sViewsWithIds.put(R.id.membership_title, 3);
        sViewsWithIds.put(R.id.membership_history_container, 4);
        sViewsWithIds.put(R.id.membership_no_history, 5);
        sViewsWithIds.put(R.id.membership_see_previous, 6);
        sViewsWithIds.put(R.id.membership_contact_email, 7);
        sViewsWithIds.put(R.id.membership_contact_cancel, 8);
    }
}
