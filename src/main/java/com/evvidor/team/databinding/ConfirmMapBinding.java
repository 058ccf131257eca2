/*
 * Holds the views of a confirmation screen that includes a toolbar layout and an order-tracking
 * layout, each with its own binding. It declares no variables, so its own work is flag
 * bookkeeping. invalidateAll cascades to both included bindings, hasPendingBindings also asks
 * them, and executeBindings clears the flags and runs each included binding in turn. Whole-object
 * changes reported on local field 0 or 1 set bit 0x1 or 0x2.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class ConfirmMapBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: slot 0 includes toolbar_with_text into slot 2, and slot 1 includes
        // include_order_track_views into slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_text"}, new int[]{2}, new int[]{R.layout.toolbar_with_text});
        sIncludes.setIncludes(1, new String[]{"include_order_track_views"}, new int[]{3}, new int[]{R.layout.include_order_track_views});
        // The map container and the scroll view are found by id into slots 4 and 5 rather than
        // through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_map_container, 4);
        sViewsWithIds.put(R.id.confirm_scrollview, 5);
    }

    @NonNull
    public final LinearLayout confirmMapContainer;

    @NonNull
    public final ScrollView confirmScrollview;

    @Nullable
    public final OrderTrackBinding orderTrackViews;

    @NonNull
    private final LinearLayout orderTrackContainer;

    @NonNull
    private final LinearLayout toolbarContainer;

    @Nullable
    public final ToolbarWithTextBinding toolbarWithText;

    private long mDirtyFlags = -1L;

    public ConfirmMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        // The 2 is the number of observable fields. Local field 0 is the toolbar and 1 is the
        // order track, matching the cases in onFieldChange().
        super(bindingComponent, v, 2);
        final Object[] bindings = mapBindings(bindingComponent, v, 6, sIncludes, sViewsWithIds);
        confirmMapContainer = (LinearLayout) bindings[4];
        // Views found by id keep their tags; only the tagged containers below are cleared.
        confirmScrollview = (ScrollView) bindings[5];
        toolbarContainer = (LinearLayout) bindings[0];
        toolbarContainer.setTag(null);
        orderTrackContainer = (LinearLayout) bindings[1];
        orderTrackContainer.setTag(null);
        toolbarWithText = (ToolbarWithTextBinding) bindings[2];
        setContainedBinding(toolbarWithText);
        orderTrackViews = (OrderTrackBinding) bindings[3];
        setContainedBinding(orderTrackViews);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit above the two field bits; both includes are invalidated
            // too, so their views refresh.
            mDirtyFlags = 0x4L;
        }
        toolbarWithText.invalidateAll();
        orderTrackViews.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this screen.
        if (toolbarWithText.hasPendingBindings()) {
            return true;
        }
        if (orderTrackViews.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged(fieldId);
            case 1 :
                return onOrderTrackChanged(fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onOrderTrackChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here depends on them; the
            // only work left is running the included bindings.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarWithText);
        executeBindingsOn(orderTrackViews);
    }
}
