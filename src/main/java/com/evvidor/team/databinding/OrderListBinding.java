/*
 * Wraps an order list layout without variables: one included toolbar, plus nine views found by id,
 * covering a tab switcher, list titles, three lists, a no-upcoming message and a show-more button,
 * all exposed as fields. The binding's only work is keeping the toolbar child in step:
 * invalidation, pending checks and execution are passed to it. Toolbar change notices set bit 0x1
 * in mDirtyFlags, which stays set until the next executeBindings clears it.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class OrderListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the toolbar included at slot 1 inside the root, and the
        // views found by id at 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {1}, new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orders_switcher, 2);
        sViewsWithIds.put(R.id.order_card_view_container, 3);
        sViewsWithIds.put(R.id.order_today_list_title, 4);
        sViewsWithIds.put(R.id.order_no_upcoming, 5);
        sViewsWithIds.put(R.id.order_today_list, 6);
        sViewsWithIds.put(R.id.order_past_list, 7);
        sViewsWithIds.put(R.id.order_upcoming_list_title, 8);
        sViewsWithIds.put(R.id.order_upcoming_list, 9);
        sViewsWithIds.put(R.id.order_show_more, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView order_no_upcoming;
    @NonNull
    public final android.widget.LinearLayout order_past_list;
    @NonNull
    public final android.widget.Button order_show_more;
    @NonNull
    public final android.widget.LinearLayout order_today_list;
    @NonNull
    public final android.widget.TextView order_today_list_title;
    @NonNull
    public final android.widget.LinearLayout order_upcoming_list;
    @NonNull
    public final android.widget.TextView order_upcoming_list_title;
    @NonNull
    public final com.evvidor.team.fragment.controllers.MenuTabLayout ordersSwitcher;
    @Nullable
    public final com.evvidor.team.databinding.ToolbarErrorBinding toolbar;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    public OrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local, id 0, for the toolbar, matching onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.toolbar = (com.evvidor.team.databinding.ToolbarErrorBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        // Only the root sits at a tagged slot, so only its tag is cleared; the other views are
        // stored as found by id.
        this.mboundView0.setTag(null);
        this.mboundView3 = ((android.widget.LinearLayout) bindings[3]);
        this.order_no_upcoming = ((android.widget.TextView) bindings[5]);
        this.order_past_list = ((android.widget.LinearLayout) bindings[7]);
        this.order_show_more = ((android.widget.Button) bindings[10]);
        this.order_today_list = ((android.widget.LinearLayout) bindings[6]);
        this.order_today_list_title = ((android.widget.TextView) bindings[4]);
        this.order_upcoming_list = ((android.widget.LinearLayout) bindings[9]);
        this.order_upcoming_list_title = ((android.widget.TextView) bindings[8]);
        this.ordersSwitcher = ((com.evvidor.team.fragment.controllers.MenuTabLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit, one above the toolbar's 0x1. The toolbar keeps its
            // own flags, so it is invalidated separately.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes this binding pending too, even when its own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; every call returns false and the value is ignored.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole included binding
    private boolean onChangeToolbar(int fieldId) {
        // A single-property change returns false; a whole-binding change sets 0x1, which only
        // keeps hasPendingBindings true until the next execution.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being tested, because the toolbar's own flags decide
            // what it rebinds.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
