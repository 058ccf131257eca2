/*
 * Binds the reminder settings screen. The constructor takes the root, a recycler, a no-item text
 * and a header view stub from the inflated tree, then marks everything dirty and asks for a
 * rebind. It declares no variables and watches no observables. A rebind therefore only clears its
 * dirty flag and, once the stub has been inflated, runs the header's own bindings.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class ReminderSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // The number given to each id is its slot in the array that mapBindings fills; slot 0 is
        // the root.
        viewsById.put(R.id.reminder_setting_header, 1);
        viewsById.put(R.id.reminder_recycler_view, 2);
        viewsById.put(R.id.reminder_no_item, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView reminderRecyclerView;

    @NonNull
    public final ViewStubProxy headerViewStub;

    @NonNull
    public final TextView noItemText;

    private long mDirtyFlags = -1L;

    public ReminderSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsById);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reminderRecyclerView = (RecyclerView) bindings[2];
        this.headerViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the stub's later inflated binding to this one so executeBindings can drive it.
        this.headerViewStub.setContainingBinding(this);
        this.noItemText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, so any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The stub's binding stays null until the stub is inflated, so nothing runs for the header
        // before then.
        if (this.headerViewStub.getBinding() != null) {
            executeBindingsOn(this.headerViewStub.getBinding());
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
