/*
 * Holds a contact-support layout whose main content comes from a ViewStub, wrapped in a
 * ViewStubProxy so its binding can be reached once the stub is inflated. With no variables and
 * nothing observed, its bookkeeping is a single dirty bit set by invalidateAll and cleared by
 * executeBindings. executeBindings then runs the stub's binding if one exists.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.R;

public final class ContactSupportBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // contact_support_header maps to slot 1, which is the ViewStub, and
        // contact_support_content maps to slot 2, the RelativeLayout; slot 0 is the tagged header
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_support_header, 1);
        sViewsWithIds.put(R.id.contact_support_content, 2);
    }

    @NonNull
    public final ViewStubProxy contactSupportStub;

    @NonNull
    private final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout supportRoot;

    private long mDirtyFlags = -1L;

    public ContactSupportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View v) {
        // Zero observable fields, so onFieldChange() always returns false.
        super(bindingComponent, v, 0);
        final Object[] bindings = mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds);
        contactSupportStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Making this binding the container lets a binding inflated from the stub be tied back to
        // it.
        this.contactSupportStub.setContainingBinding(this);
        supportRoot = (RelativeLayout) bindings[2];
        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // getBinding stays null until the stub is inflated with a bound layout, so nothing runs
        // before that.
        if (contactSupportStub.getBinding() != null) {
            executeBindingsOn(contactSupportStub.getBinding());
        }
    }
}
