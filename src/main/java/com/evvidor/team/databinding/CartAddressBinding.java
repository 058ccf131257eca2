/*
 * Holds the views of the cart's delivery-address block so callers can fill them directly: the
 * address and instruction texts, two dividers, and a cooler drop-off section with a toggle. On a
 * full rebind it sets a letter spacing of 0.5 on the address label and the action button.
 * setVariable rejects every id and no slot is observed. Only invalidateAll sets the dirty bit, so
 * the spacing is applied only on passes after invalidateAll, including the pass the constructor
 * queues.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class CartAddressBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are captured by id at slots 3 to 10, while slots 0 to 2 come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliver_now_addr, 3);
        sViewsWithIds.put(R.id.deliver_now_instruction, 4);
        sViewsWithIds.put(R.id.cart_addr_divider_1, 5);
        sViewsWithIds.put(R.id.cart_cooler_layout, 6);
        sViewsWithIds.put(R.id.cart_cooler_toggle, 7);
        sViewsWithIds.put(R.id.cart_cooler_dropoff, 8);
        sViewsWithIds.put(R.id.cart_cooler_dropoff_desc, 9);
        sViewsWithIds.put(R.id.cart_addr_divider_2, 10);
    }
    @NonNull
    public final View addressDivider1;
    @NonNull
    public final View addressDivider2;
    @NonNull
    public final KerningButton addressActionButton;
    @NonNull
    public final TextView coolerDropoffText;
    @NonNull
    public final TextView coolerDropoffDescText;
    @NonNull
    public final RelativeLayout coolerLayout;
    @NonNull
    public final ToggleButton coolerToggle;
    @NonNull
    public final TextView deliverNowAddressText;
    @NonNull
    public final KerningTextView addressLabel;
    @NonNull
    public final TextView deliverNowInstructionText;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Bit 0x1, set only by invalidateAll, is the sole trigger for the letter-spacing step.
     */
    private long mDirtyFlags = -1L;

    public CartAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root layout at 0, the label at 1, the action button at 2, and the
        // id-mapped views at 3 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressDivider1 = (View) bindings[5];
        this.addressDivider2 = (View) bindings[10];
        this.addressActionButton = (KerningButton) bindings[2];
        // Only the three tagged views, the button, the label and the root, have their binding tags
        // cleared.
        this.addressActionButton.setTag(null);
        this.coolerDropoffText = (TextView) bindings[8];
        this.coolerDropoffDescText = (TextView) bindings[9];
        this.coolerLayout = (RelativeLayout) bindings[6];
        this.coolerToggle = (ToggleButton) bindings[7];
        this.deliverNowAddressText = (TextView) bindings[3];
        this.addressLabel = (KerningTextView) bindings[1];
        this.addressLabel.setTag(null);
        this.deliverNowInstructionText = (TextView) bindings[4];
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which is the one that applies the letter spacing.
        invalidateAll();
    }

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
     * No variables exist to bind, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With zero observed slots there is never a field change to react to.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared here, a later executeBindings without a new
            // invalidateAll skips the spacing step.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // letter spacing is only available from API 21 on
            if (getBuildSdkInt() >= 21) {
                // Letter spacing is measured in ems, so 0.5 adds half the text size between
                // characters. Below API 21 nothing is set, and the layout's own spacing stays in
                // place.
                this.addressActionButton.setLetterSpacing(0.5F);
                this.addressLabel.setLetterSpacing(0.5F);
            }
        }
    }

    /**
     * Inflates custom_cart_address; with a non-null root, the block is attached to it as a child.
     */
    @NonNull
    public static CartAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (CartAddressBinding)
        DataBindingUtil.inflate(inflater, 
            R.layout.custom_cart_address, root, true, DataBindingUtil.getDefaultComponent());
    }
}
