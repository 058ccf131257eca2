/*
 * Holds the image, name, price and count views of one cart item row so callers can fill them
 * directly. No variable is bound, and executeBindings only clears the dirty bits.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class CartItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids are mapped to slots 1 to 5; slot 0 is the root RelativeLayout, found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_item_img, 1);
        sViewsWithIds.put(R.id.cart_item_name, 2);
        sViewsWithIds.put(R.id.cart_item_price, 3);
        sViewsWithIds.put(R.id.cart_item_count_layout, 4);
        sViewsWithIds.put(R.id.cart_item_count, 5);
    }
    @NonNull
    public final TextView itemCountText;
    @NonNull
    public final RelativeLayout itemCountLayout;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView itemNameText;
    @NonNull
    public final TextView itemPriceText;
    @NonNull
    private final RelativeLayout itemLayout;
    /**
     * The initial -1 keeps the row pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots, so onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemCountText = (TextView) bindings[5];
        this.itemCountLayout = (RelativeLayout) bindings[4];
        this.itemImage = (ImageView) bindings[1];
        this.itemNameText = (TextView) bindings[2];
        this.itemPriceText = (TextView) bindings[3];
        this.itemLayout = (RelativeLayout) bindings[0];
        // Only the root is tagged, so only its tag is cleared after capture.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and requests a rebind, whose pass only resets the flags.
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
     * No binding variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Nothing is bound; clearing the flags ends the pending state.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates custom_cart_item; with a non-null root, the row is attached to it as a child.
     */
    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (CartItemBinding)
        DataBindingUtil.inflate(inflater, 
            R.layout.custom_cart_item, root, true, DataBindingUtil.getDefaultComponent());
    }
}
