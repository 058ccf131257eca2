/*
 * Gives typed access to the button, status text and view-details text of the custom_post_order
 * layout under a root RelativeLayout. mapBindings fills a four-slot array from the three ID
 * entries plus the root, and the constructor copies the slots into fields. The layout binds no
 * variables, so the dirty flag only records whether the first bind pass has run.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class PostOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Three IDs fill slots 1 to 3; slot 0 is the root, giving the size 4 passed to mapBindings.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final Button orderButton;
    @NonNull
    public final TextView postOrderStatus;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView viewDetailsText;
    private long dirtyFlags;

    static {
        PostOrderBinding.viewIndexes.put(R.id.post_order_btn, 1);
        PostOrderBinding.viewIndexes.put(R.id.post_order_status, 2);
        PostOrderBinding.viewIndexes.put(R.id.post_order_view_details, 3);
    }

    public PostOrderBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 4, PostOrderBinding.bindings, PostOrderBinding.viewIndexes);
        (this.rootLayout = (RelativeLayout) views[0]).setTag(null);
        this.orderButton = (Button) views[1];
        this.postOrderStatus = (TextView) views[2];
        this.viewDetailsText = (TextView) views[3];
        this.setRootTag(view);
        // Sets flag 1 and schedules the first bind pass.
        this.invalidateAll();
    }

    @NonNull
    public static PostOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Attaches the inflated layout to viewGroup when one is supplied.
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_post_order, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports nonzero flags, which invalidateAll sets and executeBindings clears.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id gets false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass leaves no observable slots, so nothing is reported.
        return false;
    }
}
