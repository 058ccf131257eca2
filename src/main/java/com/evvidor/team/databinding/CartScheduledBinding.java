/*
 * Exposes a scheduled-delivery section (a date text, a ScrollableDeliveryWindow and a LinearLayout
 * for items), each resolved once by id in the constructor and made public for callers to fill.
 * Nothing is bound from a variable, so the binding pass only clears the flag set by invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.activity.checkout.customviews.ScrollableDeliveryWindow;

public final class CartScheduledBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 3 must stay below the 4 slots requested from mapBindings; index 0 is the
        // root.
        sViewsWithIds.put(R.id.scheduled_date, 1);
        sViewsWithIds.put(R.id.scrollable_delivery_window, 2);
        sViewsWithIds.put(R.id.scheduled_item_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollableDeliveryWindow deliveryWindow;

    @NonNull
    public final LinearLayout scheduledItemLayout;
    @NonNull
    public final TextView scheduledDateText;

    // bit 0: initial bind pending
    private long dirtyFlags = -1L;

    public CartScheduledBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero registration slots means nothing is observed, so onFieldChange declines every
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scheduledDateText = (TextView) bindings[1];
        this.scheduledItemLayout = (LinearLayout) bindings[3];
        // The cast must match the view type the layout declares for scrollable_delivery_window, or
        // construction throws ClassCastException.
        this.deliveryWindow = (ScrollableDeliveryWindow) bindings[2];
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
            // Bit 0 alone marks the pending first pass.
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
        synchronized(this) {
            // Only clears the flags; the views keep whatever callers wrote to them.
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static CartScheduledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing attachToParent as true adds the section to container straight away.
        return DataBindingUtil.inflate(inflater, R.layout.custom_cart_scheduled, container, true, DataBindingUtil.getDefaultComponent());
    }

}
