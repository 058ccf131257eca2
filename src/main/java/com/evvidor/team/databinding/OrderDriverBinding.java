/*
 * Binds the driver section layout: the LinearLayout root at slot 0 and six children found by id
 * become fields, and inflate() creates the binding from custom_order_driver. Without variables,
 * each rebind only clears the dirty flags.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class OrderDriverBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 6, which the constructor reads. For example,
        // order_driver_image is slot 3 and becomes the image field.
        sViewsWithIds.put(R.id.order_driver_title, 1);
        sViewsWithIds.put(R.id.order_driver_subtitle, 2);
        sViewsWithIds.put(R.id.order_driver_image, 3);
        sViewsWithIds.put(R.id.order_driver_name, 4);
        sViewsWithIds.put(R.id.order_driver_desc, 5);
        sViewsWithIds.put(R.id.order_driver_time, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    public OrderDriverBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root plus six ids. The root stays private, and only its tag
        // is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[5];
        this.image = (ImageView) bindings[3];
        this.name = (TextView) bindings[4];
        this.subtitle = (TextView) bindings[2];
        this.time = (TextView) bindings[6];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every variable id, because nothing in this layout is bound.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

	/**
	 * attachToParent is true, so with a non-null root the new view is added to it at once.
	 * DataBindingUtil binds the view to the binding class registered for the layout, which is cast
	 * here.
	 */
	@NonNull
    public static OrderDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (OrderDriverBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_order_driver, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
