/*
 * Binds the menu screen layout. One mapBindings pass finds the coordinator root, an inner
 * RelativeLayout, nine views by android:id and one included error layout, and the constructor
 * exposes them as fields. No variables or expressions are bound, so a rebind only clears this
 * binding's flags and runs the included error binding. Pending work is the union of both bindings'
 * flags.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.fragment.controllers.MenuTabLayout;
import com.evvidor.team.fragment.customviews.DatePicker;
import com.evvidor.team.fragment.customviews.PostOrderView;
import com.evvidor.team.views.KerningButton;

public final class MenuFragmentBinding extends ViewDataBinding {
    /**
     * Sized 12, the total number of binding slots. Slot 1, the inner RelativeLayout, holds one
     * include, the error layout, which lands in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includes.setIncludes(1, new String[] {"include_menu_error_layout"}, new int[] {2}, new int[] {R.layout.include_menu_error_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar_layout, 3);
        viewIdMap.put(R.id.date_picker_body, 4);
        viewIdMap.put(R.id.menu_tab_container, 5);
        viewIdMap.put(R.id.menu_tablayout, 6);
        viewIdMap.put(R.id.menu_post_order, 7);
        viewIdMap.put(R.id.refresh_layout, 8);
        viewIdMap.put(R.id.menu_recyclerview, 9);
        viewIdMap.put(R.id.checkout_button, 10);
        viewIdMap.put(R.id.grid_only_view, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    public final MenuErrorBinding menuErrorLayout;
    @NonNull
    public final PostOrderView postOrderView;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final RelativeLayout menuTabContainer;
    @NonNull
    public final MenuTabLayout menuTabLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final KerningButton checkoutButton;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View gridOnlyView;

    public MenuFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves 1 observed-field slot, which onFieldChange() receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // The slot indexes cast below must match the include and id maps above. A mismatch casts
        // the wrong view and throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdMap);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.checkoutButton = (KerningButton) bindings[10];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only slots 0 and 1 were found through binding tags, so only their tags are cleared; the
        // id-mapped views are left as found.
        this.coordinatorLayout.setTag(null);
        this.datePicker = (DatePicker) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.menuErrorLayout = (MenuErrorBinding) bindings[2];
        // Links the included binding to this one so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.menuErrorLayout);
        this.postOrderView = (PostOrderView) bindings[7];
        this.menuRecyclerView = (RecyclerView) bindings[9];
        this.menuTabContainer = (RelativeLayout) bindings[5];
        this.menuTabLayout = (MenuTabLayout) bindings[6];
        this.refreshLayout = (SwipeRefreshLayout) bindings[8];
        this.gridOnlyView = (View) bindings[11];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 only. Any nonzero value makes hasPendingBindings() report true, and
            // executeBindings() clears it whatever bits are set.
            this.dirtyFlags = 2;
        }
        // The included binding is invalidated too, so a full refresh of this screen also refreshes
        // the error layout.
        menuErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (menuErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }
    private boolean onFieldChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only property id 0 is acted on. It sets bit 0x1 and returns true so the base
                    // class schedules a rebind; other ids return false.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included binding runs, so changes flagged after this
            // point stay pending for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.menuErrorLayout);
    }
}
