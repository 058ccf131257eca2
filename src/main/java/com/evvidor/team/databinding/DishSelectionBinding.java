/*
 * Holds typed references to the five views of one layout: a root, two text views, a recycler and a
 * button, all mapped once in the constructor. The static map gives four view ids their slots in
 * the array that mapBindings returns, with slot 0 being the root. Nothing is bound or observed, so
 * the flag methods only record whether the first pass after invalidateAll has run.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class DishSelectionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView dishesRecycler;
    @NonNull
    public final TextView dishesNumberText;
    @NonNull
    public final TextView messageText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button nextButton;

    public DishSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 covers the root plus the four mapped ids. The casts assume that
        // R.id.rte_dishes_view is a RecyclerView and R.id.next_button is a Button.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dishesNumberText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.nextButton = (Button) bindings[4];
        this.dishesRecycler = (RecyclerView) bindings[3];
        setRootTag(root);
        // Sets the flags to 1 and schedules a pass, so hasPendingBindings stays true until
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored and no rebind is requested.
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.dishes_number, 2);
        sViewsWithIds.put(R.id.rte_dishes_view, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }
}
