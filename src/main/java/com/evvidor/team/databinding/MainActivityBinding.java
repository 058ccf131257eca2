/*
 * Holds references to the main screen's views, found by id in an inflated layout: the toolbar and
 * its title, the error message, the content frame, the bottom navigation, the switch button and
 * the filter body. It has no variables and nothing to bind. setVariable refuses every id and
 * executeBindings only clears the dirty flags, so callers work through the public fields directly.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.adapter.customviews.FilterBodyView;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.EvvidorBottomNavigationView;

public final class MainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EvvidorBottomNavigationView bottomNavigation;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FilterBodyView filterBody;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final FrameLayout mainContentFrame;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button switchButton;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final KerningTextView toolbarTitle;
    private long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the array mapBindings returns; slot 0 is the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.error_message, 4);
        sViewsWithIds.put(R.id.main_activity_content_frame, 5);
        sViewsWithIds.put(R.id.draggable_nav, 6);
        sViewsWithIds.put(R.id.bottom_nav_container, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
        sViewsWithIds.put(R.id.switch_layout, 9);
        sViewsWithIds.put(R.id.menu_filter_body, 10);
    }

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: nothing is registered, and onFieldChange returns false for any
        // input.
        super(bindingComponent, root, 0);
        // There are 11 slots: the root at 0 plus the ten ids above. The draggable_nav and
        // bottom_nav_container views are stored as coordinatorLayout and contentLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[2];
        this.bottomNavigation = (EvvidorBottomNavigationView) bindings[8];
        this.contentLayout = (LinearLayout) bindings[7];
        this.filterBody = (FilterBodyView) bindings[10];
        this.coordinatorLayout = (CoordinatorLayout) bindings[6];
        this.errorMessage = (TextView) bindings[4];
        this.mainContentFrame = (FrameLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.switchButton = (Button) bindings[9];
        this.toolbarLayout = (RelativeLayout) bindings[1];
        this.toolbarTitle = (KerningTextView) bindings[3];
        setRootTag(root);
        // Sets the flags to 1 and requests one rebind, which only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are bound, so clearing the flags is all this does. After it runs,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
