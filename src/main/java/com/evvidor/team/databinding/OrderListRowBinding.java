/*
 * Binds an order list row: a RelativeLayout root whose four TextViews are found by id and exposed
 * for the caller to set. With no variables, rebinds only reset the dirty flags, and inflate()
 * creates the row from custom_order_list_row.
 */
package com.evvidor.team.databinding;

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

public final class OrderListRowBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the indices the constructor reads. For example, order_row_addr
        // is slot 2 and becomes addr.
        sViewsWithIds.put(R.id.order_row_date, 1);
        sViewsWithIds.put(R.id.order_row_addr, 2);
        sViewsWithIds.put(R.id.order_row_pickup, 3);
        sViewsWithIds.put(R.id.order_row_time, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView addr;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView pickup;
    @NonNull
    public final TextView time;

    public OrderListRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0 plus four ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addr = (TextView) bindings[2];
        this.date = (TextView) bindings[1];
        this.pickup = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Pending bit that the next executeBindings() clears. Nothing else reads it.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

	/**
	 * With a non-null root the row is attached to it immediately. Adding the root view again
	 * elsewhere would throw IllegalStateException, because a view can have only one parent.
	 */
	@NonNull
    public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (OrderListRowBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_order_list_row, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
