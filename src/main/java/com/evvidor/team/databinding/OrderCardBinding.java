/*
 * Binds the order card layout, whose LinearLayout root holds thirteen views found by id, and
 * exposes them as public final fields for callers to fill in. The layout has no variables or
 * binding expressions, so setVariable and onFieldChange return false and executeBindings only
 * clears the dirty flags.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class OrderCardBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot that mapBindings fills with the matching view, so these numbers
        // must agree with the bindings[] indices the constructor reads. For example,
        // order_card_driver_img is slot 5 and becomes driverImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_card_map_container, 1);
        sViewsWithIds.put(R.id.order_card_processing_title, 2);
        sViewsWithIds.put(R.id.order_card_progress_text, 3);
        sViewsWithIds.put(R.id.order_card_on_way_layout, 4);
        sViewsWithIds.put(R.id.order_card_driver_img, 5);
        sViewsWithIds.put(R.id.order_card_driver_border, 6);
        sViewsWithIds.put(R.id.order_card_driver_info, 7);
        sViewsWithIds.put(R.id.order_card_delivered_layout, 8);
        sViewsWithIds.put(R.id.order_card_share_text, 9);
        sViewsWithIds.put(R.id.order_card_share_fb, 10);
        sViewsWithIds.put(R.id.order_card_share_email, 11);
        sViewsWithIds.put(R.id.order_card_time, 12);
        sViewsWithIds.put(R.id.order_card_track, 13);
    }

    @NonNull
    public final LinearLayout deliveredLayout;
    @NonNull
    public final ImageView driverBorder;
    @NonNull
    public final ImageView driverImage;
    @NonNull
    public final TextView driverInfo;
    @NonNull
    public final LinearLayout mapContainer;
    @NonNull
    public final LinearLayout onWayLayout;
    @NonNull
    public final TextView processingTitle;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final Button shareEmailButton;
    @NonNull
    public final Button shareFbButton;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView track;
    @NonNull
    public final LinearLayout rootLayout;

    public OrderCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing here registers for property changes.
        super(bindingComponent, root, 0);
        // There are fourteen slots: the root at 0 plus the thirteen ids above. Only the root's tag
        // is cleared, since the children are looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.deliveredLayout = (LinearLayout) bindings[8];
        this.driverBorder = (ImageView) bindings[6];
        this.driverImage = (ImageView) bindings[5];
        this.driverInfo = (TextView) bindings[7];
        this.mapContainer = (LinearLayout) bindings[1];
        this.onWayLayout = (LinearLayout) bindings[4];
        this.processingTitle = (TextView) bindings[2];
        this.progressText = (TextView) bindings[3];
        this.shareEmailButton = (Button) bindings[11];
        this.shareFbButton = (Button) bindings[10];
        this.shareText = (TextView) bindings[9];
        this.time = (TextView) bindings[12];
        this.track = (TextView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets one pending bit that the next executeBindings() pass clears.
            // hasPendingBindings() reports true only until then.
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
        // Every variable id is reported as unknown, since the layout declares none.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no property change ever requests a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
