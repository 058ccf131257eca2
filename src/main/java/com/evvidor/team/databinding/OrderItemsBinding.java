/*
 * Binds the order items section and exposes the root's eight id-matched children, such as the
 * image and list containers, as fields that callers fill in. inflate() builds it from
 * custom_order_items. With no variables, executeBindings only resets the dirty flags.
 */
package com.evvidor.team.databinding;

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

public final class OrderItemsBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers 1 to 8 are the indices the constructor reads. order_items_img_layout
        // and order_items_list_layout land in slots 5 and 6 as imgLayout and listLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_items_title, 1);
        sViewsWithIds.put(R.id.order_code, 2);
        sViewsWithIds.put(R.id.order_items_progress, 3);
        sViewsWithIds.put(R.id.order_items_subtitle, 4);
        sViewsWithIds.put(R.id.order_items_img_layout, 5);
        sViewsWithIds.put(R.id.order_items_list_layout, 6);
        sViewsWithIds.put(R.id.order_items_toggle, 7);
        sViewsWithIds.put(R.id.order_items_time, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView code;
    @NonNull
    public final LinearLayout imgLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView progress;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView toggle;

    public OrderItemsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: the root at 0 plus the eight ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the children are found by id rather than by tag.
        this.rootLayout.setTag(null);
        this.code = (TextView) bindings[2];
        this.imgLayout = (LinearLayout) bindings[5];
        this.listLayout = (LinearLayout) bindings[6];
        this.progress = (TextView) bindings[3];
        this.subtitle = (TextView) bindings[4];
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[1];
        this.toggle = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the single pending bit. hasPendingBindings() stays true until the next
            // executeBindings() pass zeroes it.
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no property change triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

	/**
	 * With a non-null root, the inflated view is attached to it immediately because attachToParent
	 * is true. The returned binding is cast to this class.
	 */
	@NonNull
    public static OrderItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (OrderItemsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_order_items, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	
}
