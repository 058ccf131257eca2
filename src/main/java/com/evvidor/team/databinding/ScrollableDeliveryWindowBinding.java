/*
 * Switches a delivery-window row between a text label and a horizontal tab strip according to
 * FlagViewModel.flag. setViewModel, or setVariable with BR.viewModel, registers the model for
 * change notifications in slot 0, sets dirty bit 0x1 and requests a rebind. A whole-object change
 * notification from the model sets the same bit. executeBindings applies the label font only on a
 * full invalidation (0x2). It animates both views' visibility whenever either bit is set, so
 * exactly one of the label and the scroller ends up VISIBLE.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class ScrollableDeliveryWindowBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final LinearLayout container;
    @android.support.annotation.NonNull
    public final ImageView selectBackground;
    @android.support.annotation.NonNull
    public final ImageView tabSelect;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView windowLabel;
    @android.support.annotation.NonNull
    private final HorizontalScrollView tabScroll;
    @android.support.annotation.Nullable
    private com.evvidor.team.viewmodel.delivery.FlagViewModel viewModel;

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these id-only views get slots here (3–5); slots 1 and 2, the label and the
        // scroller, are the bound views updated in executeBindings.
        sViewsWithIds.put(R.id.delivery_window_select_bg, 3);
        sViewsWithIds.put(R.id.delivery_window_container, 4);
        sViewsWithIds.put(R.id.delivery_window_tab_select, 5);
    }

    public ScrollableDeliveryWindowBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[4];
        this.selectBackground = (ImageView) bindings[3];
        this.tabSelect = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.windowLabel = (TextView) bindings[1];
        this.windowLabel.setTag(null);
        this.tabScroll = (HorizontalScrollView) bindings[2];
        this.tabScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 means a full invalidation; it is the only bit that makes executeBindings reapply
            // the label font.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value that is not a FlagViewModel throws ClassCastException here; null is accepted
            // and treated as flag false when bound.
            setViewModel((com.evvidor.team.viewmodel.delivery.FlagViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@android.support.annotation.Nullable com.evvidor.team.viewmodel.delivery.FlagViewModel ViewModel) {
        // Moves the slot-0 change listener from the previous model to this one, so later
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only whole-object notifications mark the row dirty; any specific property id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int viewModelViewsGONE = 0;
        int viewModelViewsVISIBLE = 0;
        boolean viewModelFlag = false;
        com.evvidor.team.viewmodel.delivery.FlagViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // With a null model the flag stays false, which shows the label and hides the
                    // scroller.
                    viewModelFlag = viewModel.flag;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFlag) {
                        // Bits 0x4–0x20 only record which branch was taken; nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // viewModel.flag ? View.VISIBLE : View.GONE
                viewModelViewsVISIBLE = ((viewModelFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // viewModel.flag ? View.GONE : View.VISIBLE
                viewModelViewsGONE = ((viewModelFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.evvidor.team.utility.FontUtils.setFont(this.windowLabel, this.windowLabel.getResources().getString(R.string.bentonBook));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flag true gives the label GONE and tabScroll VISIBLE; flag false gives the
            // reverse. Both changes go through the animated setter rather than a direct
            // setVisibility.
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.windowLabel, viewModelViewsGONE, null);
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.tabScroll, viewModelViewsVISIBLE, null);
        }
    }

    @android.support.annotation.NonNull
    public static ScrollableDeliveryWindowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root) {
        // Inflates custom_scrollable_delivery_window and attaches it to root, since attachToParent
        // is true.
        return (ScrollableDeliveryWindowBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_scrollable_delivery_window, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
