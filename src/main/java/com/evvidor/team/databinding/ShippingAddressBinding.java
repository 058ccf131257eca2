/*
 * Binds a shipping-address layout by looking up its views once and exposing them as fields, but it
 * sets no values on them. The constructor maps the view tree into nine slots and fills the fields
 * from them. It then calls invalidateAll(), which sets the dirty flags and asks for a rebind.
 * executeBindings() only clears the flags, so hasPendingBindings() reports true from construction
 * or invalidation until that pass runs. Every read and write of dirtyFlags happens under the
 * instance lock.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class ShippingAddressBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left out here and is read as
     * the root by the constructor, so these numbers run from 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.address_section, 1);
        sViewsWithIds.put(R.id.address_arrow, 2);
        sViewsWithIds.put(R.id.address_container, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.address_street, 5);
        sViewsWithIds.put(R.id.delivery_day, 6);
        sViewsWithIds.put(R.id.subscription_container, 7);
        sViewsWithIds.put(R.id.total_price, 8);
    }

    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView addressArrow;
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final RelativeLayout addressSection;
    @NonNull
    public final TextView addressStreet;
    @NonNull
    public final TextView deliveryDay;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout subscriptionContainer;
    @NonNull
    public final TextView totalPrice;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine slots hold the root at index 0 and the eight ids above at 1 to 8, and the casts
        // below read them by those same indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[4];
        this.addressArrow = (ImageView) bindings[2];
        this.addressContainer = (LinearLayout) bindings[3];
        this.addressSection = (RelativeLayout) bindings[1];
        this.addressStreet = (TextView) bindings[5];
        this.deliveryDay = (TextView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag(root) links the root view to this binding.
        this.root.setTag(null);
        this.subscriptionContainer = (LinearLayout) bindings[7];
        this.totalPrice = (TextView) bindings[8];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than ORed in, so a pending 0x1 is replaced by 0x2;
            // executeBindings() clears both values the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so the 0x2 from construction keeps this true until
            // the first executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0, the one reserved in the constructor, is handled, and the changed
        // property's fieldId is passed on to markDirty().
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    /**
     * Receives the changed property's fieldId despite its parameter name. Only id 0 sets bit 0x1
     * and returns true; any other id returns false.
     */
    private boolean markDirty(int localFieldId) {
        switch (localFieldId) {
            case 0 :
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
