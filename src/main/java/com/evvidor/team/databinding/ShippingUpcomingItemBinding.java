/*
 * Binds an OrderListViewModel to a list row whose LinearLayout root holds a header label and an
 * item container. The label is shown only when the view model's showHeader is true. When clicked,
 * it hands the selections of the first order to the view model's listener. setViewModel and
 * whole-object changes set bit 0 of mDirtyFlags, invalidateAll sets bit 1 for the font and spacing
 * setup, and executeBindings consumes both. itemContainer is public, and this binding never writes
 * to it.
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
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.shipping.OrderListViewModel;
import com.evvidor.team.views.KerningTextView;

import java.util.List;

public final class ShippingUpcomingItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the container's id to index 2, so mapBindings finds it by id and stores it there;
        // the root and label are found by their binding tags.
        sViewsWithIds.put(R.id.shipping_upcoming_item_container, 2);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final KerningTextView label;
    @NonNull
    public final LinearLayout itemContainer;
    @Nullable
    private OrderListViewModel viewModel;
    /**
     * All bits are set at first; the constructor's call to invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Made on the first bind with a non-null view model and reused after that; only its viewModel
     * field changes.
     */
    private SelectionsClickListener mItemClickListener;

    public ShippingUpcomingItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Three slots: root at 0, label at 1 and the id-mapped container at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label = (KerningTextView) bindings[1];
        this.label.setTag(null);
        // Its tag is left untouched, unlike the two tagged views above.
        this.itemContainer = (LinearLayout) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public final void setViewModel(@Nullable final OrderListViewModel viewModel) {
        // Observes the new view model in slot 0, so its whole-object changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 alone rebinds the visibility and the click listener but not the font.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests the one-time font and letter-spacing setup.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OrderListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int viewModel) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel(viewModel);
        }
        return false;
    }

    private boolean onChangeViewModel(final int viewModelId) {
        switch (viewModelId) {
            // Only id 0, the whole-object change, marks the model dirty; named-property changes
            // return false and cause no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // Take and clear under the lock, so bits set by another thread mid-pass wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags |= this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OrderListViewModel viewModel = this.viewModel;
        int viewModelLabelViewVisibility = 0;
        SelectionsClickListener viewModelListItemPressed = null;
        long dirtyFlags2 = dirtyFlags;
        // With a null view model, showHeader stays false and the listener stays null, so the label
        // is hidden and loses its click handler.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            boolean viewModelShowHeader = false;
            if (viewModel != null) {
                if (this.mItemClickListener == null) {
                    this.mItemClickListener = new SelectionsClickListener();
                    viewModelListItemPressed = this.mItemClickListener;
                } else {
                    viewModelListItemPressed = this.mItemClickListener;
                }
                viewModelListItemPressed.viewModel = viewModel;
                if (viewModel == null) {
                    viewModelListItemPressed = null;
                }
                viewModelShowHeader = viewModel.showHeader;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (viewModelShowHeader) {
                    dirtyFlags2 = (dirtyFlags | 0x8L);
                } else {
                    dirtyFlags2 = (dirtyFlags | 0x4L);
                }
            }
            // 8 is View.GONE, and visibility stays 0 (VISIBLE) only when showHeader is true.
            // Example: showHeader false gives 8, and the label is removed from the layout.
            if (!viewModelShowHeader) {
                viewModelLabelViewVisibility = 8;
            }
        }
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            this.label.setOnClickListener(viewModelListItemPressed);
            ViewAnimations.setVisibilityAnimated(this.label, viewModelLabelViewVisibility, null);
        }
        if ((dirtyFlags2 & 0x2L) != 0x0L) {
            FontUtils.setFont(this.label, this.label.getResources().getString(R.string.bentonBook));
            // Letter spacing needs API 21; below that only the font is set.
            if (getBuildSdkInt() >= 21) {
                this.label.setLetterSpacing(0.2f);
            }
        }
    }

    @NonNull
    public static ShippingUpcomingItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_shipping_upcoming_itemview, root, true, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Clicks do nothing when the view model has no listener. Otherwise orders must hold an entry
     * at index 0, and the viewModel field must have been bound before the first click.
     */
    public static final class SelectionsClickListener implements View.OnClickListener {
        OrderListViewModel viewModel;

        @Override
        public final void onClick(View v) {
            if (viewModel.listener != null) {
                // Only the first order's selections are passed, together with their count.
                List<SelectionsPojo> selections = viewModel.orders.get(0).getSelections();
                viewModel.listener.onSelectionsChanged(selections, selections.size());
            }
        }
    }
}
