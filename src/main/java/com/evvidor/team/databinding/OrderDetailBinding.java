/*
 * Wraps a layout without variables that includes two child layouts, a toolbar and order-tracking
 * views, and exposes a map container, a scroll view and a review view found by id. It holds no
 * values of its own: invalidateAll, hasPendingBindings and executeBindings all pass through to
 * both children. Change notices from the children set bits 0x1 and 0x2 in mDirtyFlags. Those bits
 * only make this binding count as pending until the next executeBindings clears them.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class OrderDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The track views are included at slot 3 inside the view at slot 1
        // (the footer), and the toolbar at slot 2 inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"include_order_track_views"}, new int[] {3}, new int[] {R.layout.include_order_track_views});
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {2}, new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions fill slots 4 to 6.
        sViewsWithIds.put(R.id.detail_map_container, 4);
        sViewsWithIds.put(R.id.detail_scrollview, 5);
        sViewsWithIds.put(R.id.detail_review_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout content_container;
    @NonNull
    public final android.widget.LinearLayout detail_map_container;
    @NonNull
    public final com.evvidor.team.activity.order.customviews.OrderReview detail_review_view;
    @NonNull
    public final android.widget.ScrollView detail_scrollview;
    @NonNull
    private final android.widget.LinearLayout footer_container;
    @Nullable
    public final com.evvidor.team.databinding.ToolbarErrorBinding toolbar;
    @Nullable
    public final com.evvidor.team.databinding.OrderTrackBinding include_order_track_views;
    private long mDirtyFlags = -1L;
    public OrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed locals: 0 toolbar, 1 track views, matching onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Only the views at slots 0 and 1 have their tags cleared below; views found by id are
        // stored as they are.
        this.detail_map_container = ((android.widget.LinearLayout) bindings[4]);
        this.detail_review_view = ((com.evvidor.team.activity.order.customviews.OrderReview) bindings[6]);
        this.detail_scrollview = ((android.widget.ScrollView) bindings[5]);
        this.content_container = ((android.widget.LinearLayout) bindings[0]);
        this.content_container.setTag(null);
        this.footer_container = ((android.widget.LinearLayout) bindings[1]);
        this.footer_container.setTag(null);
        this.toolbar = (com.evvidor.team.databinding.ToolbarErrorBinding) bindings[2];
        // Makes this binding the child's container, so the child is executed through this binding.
        setContainedBinding(this.toolbar);
        this.include_order_track_views = (com.evvidor.team.databinding.OrderTrackBinding) bindings[3];
        setContainedBinding(this.include_order_track_views);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit, above the two child bits. Each child keeps its own
            // dirty flags, so each is invalidated as well.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        include_order_track_views.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (include_order_track_views.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable: every id returns false and the value is ignored.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
            case 1 :
                return onChangeTrackViews(fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole included binding
    private boolean onChangeToolbar(int fieldId) {
        // Only a change of the whole child sets a bit. executeBindings never tests these bits and
        // always passes execution on to both children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViews(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clears every bit without testing any; each child's own flags decide what it rebinds.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(include_order_track_views);
    }
}
