/*
 * Holds the views of the cart's membership option block so callers can fill them directly: a
 * title, description and value-proposition containers, a bill text and a check box. No variable is
 * accepted and no slot is observed, and executeBindings only clears the dirty bits.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class CartMembershipOptionsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids are mapped to slots 1 to 5; the root at slot 0 is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.membership_title, 1);
        sViewsWithIds.put(R.id.description_container, 2);
        sViewsWithIds.put(R.id.value_prop_container, 3);
        sViewsWithIds.put(R.id.bill_text, 4);
        sViewsWithIds.put(R.id.membership, 5);
    }
    @NonNull
    public final TextView billText;
    @NonNull
    public final RelativeLayout membershipLayout;
    @NonNull
    public final LinearLayout descriptionContainer;
    @NonNull
    public final AppCompatCheckBox membershipCheckBox;
    @NonNull
    public final TextView membershipTitleText;
    @NonNull
    public final LinearLayout valuePropContainer;
    /**
     * The initial -1 keeps the binding pending until the constructor's invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public CartMembershipOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.billText = (TextView) bindings[4];
        // The root RelativeLayout at slot 0 is the view exposed as membershipLayout; it is the
        // only tagged view, so only its tag is cleared.
        this.membershipLayout = (RelativeLayout) bindings[0];
        this.membershipLayout.setTag(null);
        this.descriptionContainer = (LinearLayout) bindings[2];
        // The check box comes from the id membership at slot 5.
        this.membershipCheckBox = (AppCompatCheckBox) bindings[5];
        this.membershipTitleText = (TextView) bindings[1];
        this.valuePropContainer = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and requests a rebind that only resets the flags.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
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

    /**
     * The layout declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No slot is observed, so no field change triggers a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * No values are bound; clearing the flags makes hasPendingBindings false.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates custom_cart_membership_options; with a non-null root, the block is attached to it
     * as a child.
     */
    @NonNull
    public static CartMembershipOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (CartMembershipOptionsBinding)
        DataBindingUtil.inflate(inflater, 
            R.layout.custom_cart_membership_options, root, true, DataBindingUtil.getDefaultComponent());
    }
}
