/*
 * Binds the order tracking layout: a vertical root holding custom sections for social, driver and
 * ordered items, a promise title and promise view, and a contact button. The constructor receives
 * the root, fills a seven-slot array through mapBindings, casts each slot to its custom view type
 * and marks everything dirty. With no variables, the rebind just resets the flag.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class OrderTrackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 6 and slot 0 is the root, so the size passed to mapBindings is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_track_social_view, 1);
        sViewsWithIds.put(R.id.include_track_driver_view, 2);
        sViewsWithIds.put(R.id.include_track_items_view, 3);
        sViewsWithIds.put(R.id.include_evvidor_promise_title, 4);
        sViewsWithIds.put(R.id.include_evvidor_promise_view, 5);
        sViewsWithIds.put(R.id.include_evvidor_contact_us, 6);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button contactUsButton;
    @NonNull
    public final android.widget.TextView promiseTitle;
    @NonNull
    public final com.evvidor.team.views.EvvidorPromiseView promiseView;
    @NonNull
    public final com.evvidor.team.activity.order.customviews.OrderDriver driverView;
    @NonNull
    public final com.evvidor.team.activity.order.customviews.OrderItems itemsView;
    @NonNull
    public final com.evvidor.team.activity.order.customviews.OrderSocial socialView;
    @NonNull
    private final android.widget.LinearLayout root;

    public OrderTrackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderTrackBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contactUsButton = (android.widget.Button) bindings[6];
        this.promiseTitle = (android.widget.TextView) bindings[4];
        // These casts tie the layout to the project's custom view classes; if the layout uses
        // another type at any of these ids, construction throws ClassCastException.
        this.promiseView = (com.evvidor.team.views.EvvidorPromiseView) bindings[5];
        this.driverView = (com.evvidor.team.activity.order.customviews.OrderDriver) bindings[2];
        this.itemsView = (com.evvidor.team.activity.order.customviews.OrderItems) bindings[3];
        this.socialView = (com.evvidor.team.activity.order.customviews.OrderSocial) bindings[1];
        // The root is cast last but still comes from slot 0; its tag is cleared before setRootTag
        // stores the binding there.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused with false.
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
}
