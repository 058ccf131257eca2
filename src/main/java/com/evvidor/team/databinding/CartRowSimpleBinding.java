/*
 * Exposes the name and price text views of a simple cart row so callers can set them directly; no
 * variables are bound, so the binding pass only clears the first-pass flag that the constructor
 * sets.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class CartRowSimpleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Name and price take indices 1 and 2 and the root takes index 0, which is why mapBindings
        // is asked for 3 slots.
        sViewsWithIds.put(R.id.cart_row_simple_name, 1);
        sViewsWithIds.put(R.id.cart_row_simple_price, 2);
    }
    // views
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;
    @NonNull
    private final RelativeLayout rootLayout;

    // bit 0: initial bind pending
    private long dirtyFlags = -1L;

    public CartRowSimpleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero registration slots means nothing is observed, so onFieldChange declines every
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after lookup; setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, so overwriting the flags is enough to mark the first pass
            // pending.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }


    @Override
    protected final void executeBindings() {
        // Nothing is bound, so the views keep whatever callers wrote.
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static CartRowSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing attachToParent as true adds the row to container straight away.
        return DataBindingUtil.inflate(inflater, R.layout.custom_cart_row_simple, container, true, DataBindingUtil.getDefaultComponent());
    }

}
