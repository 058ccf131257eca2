/*
 * Holds typed references to the thirteen views of one layout, which the constructor finds once by
 * walking the inflated tree. The static id map gives each view id a slot in the array that
 * mapBindings fills. The constructor then casts each slot to its field. No variables or
 * observables are bound, so the dirty flags only record whether the first binding pass has run:
 * invalidateAll sets one bit, and executeBindings clears it without touching any view.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class DeliveryZipBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 1, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView zipCheckText;
    @NonNull
    public final LinearLayout daysContainer;
    @NonNull
    public final TextView firstDelivery;
    @NonNull
    public final View divider;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final TextView zipAddress;
    @NonNull
    public final LinearLayout zipContainer;
    @NonNull
    public final TextView zipValue;

    public DeliveryZipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Fills a 13-element array: slot 0 is the root and slots 1 to 12 come from sViewsWithIds.
        // The casts below must therefore match the view types at those ids. For example,
        // R.id.check_zip_button lands in slot 6 and is read into zipCheckText as a TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.zipCheckText = (TextView) bindings[6];
        this.daysContainer = (LinearLayout) bindings[10];
        this.firstDelivery = (TextView) bindings[11];
        this.divider = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[12];
        this.title1 = (TextView) bindings[1];
        this.title2 = (TextView) bindings[2];
        this.title3 = (TextView) bindings[8];
        this.title4 = (TextView) bindings[9];
        this.zipAddress = (TextView) bindings[5];
        this.zipContainer = (LinearLayout) bindings[3];
        this.zipValue = (TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Adding a view here also needs a larger count in the mapBindings call and a matching cast
        // at the same slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_1, 1);
        sViewsWithIds.put(R.id.title_2, 2);
        sViewsWithIds.put(R.id.zip_container, 3);
        sViewsWithIds.put(R.id.zip_value, 4);
        sViewsWithIds.put(R.id.zip_address, 5);
        sViewsWithIds.put(R.id.check_zip_button, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.title_3, 8);
        sViewsWithIds.put(R.id.title_4, 9);
        sViewsWithIds.put(R.id.days_container, 10);
        sViewsWithIds.put(R.id.first_delivery, 11);
        sViewsWithIds.put(R.id.next_button, 12);
    }
}
