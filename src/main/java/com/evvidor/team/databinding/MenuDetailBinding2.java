/*
 * Binds a detail screen made of a root RelativeLayout, a ViewPager and an included toolbar layout
 * with its own ToolbarDetailBinding. This binding has no variables. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the included binding, so a rebind
 * here also refreshes the toolbar.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class MenuDetailBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    @Nullable
    public final ToolbarDetailBinding toolbarMenuDetail;
    @NonNull
    public final ViewPager menuItemViewPager;

    static {
        // Three slots in all. Root slot 0 includes toolbar_menu_detail_layout at slot 1, and the
        // ViewPager id takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_menu_detail_layout"},
                        new int[] { 1 },
                        new int[] { R.layout.toolbar_menu_detail_layout });

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_item_viewpager, 2);
    }

    public MenuDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which onFieldChange reads as the included toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.toolbarMenuDetail = (ToolbarDetailBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarMenuDetail);
        this.menuItemViewPager = (ViewPager) bindings[2];

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks a full invalidation; bit 1 comes only from
            // onChangeToolbarMenuDetail.
            mDirtyFlags = 2;
        }
        toolbarMenuDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbarMenuDetail.hasPendingBindings()) {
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
            case 0:
                return onChangeToolbarMenuDetail(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMenuDetail(int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the toolbar binding's pending work within this same pass.
        executeBindingsOn(toolbarMenuDetail);
    }
}
