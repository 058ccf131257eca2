/*
 * Binds a banner layout to an ActionViewModel, wiring the action button's click to the view
 * model's listener and styling the button's font and letter spacing. setViewModel() registers the
 * model in observable slot 0, sets bit 0x1 and requests a rebind, while invalidateAll() sets bit
 * 0x2 instead. executeBindings() takes and clears the flags under the lock. It redoes the click
 * wiring when either bit is set, and the font and spacing only when 0x2 is set. One
 * BannerClickListener is created lazily and reused, pointed at whichever model is current.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.ActionViewModel;
import com.evvidor.team.views.KerningButton;

public final class ShippingBannerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shipping_banner_pager, 2);
        sViewsWithIds.put(R.id.shipping_banner_indicator_container, 3);
    }

    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final KerningButton actionButton;
    @NonNull
    public final LinearLayout bannerIndicatorContainer;
    @NonNull
    public final ViewPager bannerPager;
    // variables
    @Nullable
    private ActionViewModel viewModel;
    // listeners
    private BannerClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShippingBannerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton = (KerningButton) bindings[1];
        this.actionButton.setTag(null);
        this.bannerIndicatorContainer = (LinearLayout) bindings[3];
        this.bannerPager = (ViewPager) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the only one that triggers the font and spacing pass;
            // bit 0x1 covers just the view model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.viewModel, and other ids return false. A non-null value of another type
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ActionViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable ActionViewModel viewModel) {
        // Registers the new model in observable slot 0, the slot whose changes onFieldChange()
        // handles as case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                    this.dirtyFlags |= 0x1L;
        }
        // The dirty bit is set before notifying and requesting a rebind, so any pass those calls
        // trigger sees the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    /**
     * Receives the fieldId of the changed property. Only id 0 marks the model dirty; other ids are
     * ignored and return false.
     */
    private boolean markDirty(int localFieldId) {
        switch (localFieldId) {
            case 0 :
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int sdkInt = 0;
        BannerClickListener viewModelOnClickListener = null;

        synchronized (this) {
            // Copying and clearing in one locked step means a change made while the views are
            // updated sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionViewModel viewModel = this.viewModel;
        // Mask 0x3 matches either bit, so both a new model and a full rebind refresh the click
        // wiring. With a null model the local listener stays null, and the button ends up with no
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new BannerClickListener();
                    }
                    // For a non-null model setValue() returns the listener itself, so the same
                    // instance is reused across models.
                    viewModelOnClickListener = clickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // read Build.VERSION.SDK_INT
            sdkInt = getBuildSdkInt();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Font and spacing depend on no variable, so they run only on the full-rebind bit.
            // Construction sets 0x2 and styles the button, while a later 0x1 from setViewModel()
            // skips this.
            FontUtils.setFont(actionButton, actionButton.getResources().getString(R.string.bentonMedium));
            // api target 21
            if (sdkInt >= 21) {
                // Letter spacing is applied only from API 21, so older devices keep the default
                // spacing.
                actionButton.setLetterSpacing(0.54f);
            }
        }
    }
    /**
     * Forwards button clicks to the listener field of the current view model. onAction() is called
     * only if that listener is set at click time.
     */
    public static final class BannerClickListener implements View.OnClickListener {
        private ActionViewModel viewModel;
        @Override
        public final void onClick(View view) {
            if (viewModel.listener != null) {
                viewModel.listener.onAction();
            }
        }
        /**
         * Returns null for a null model, so the button's listener is removed, and returns this
         * otherwise.
         */
        public BannerClickListener setValue(ActionViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }
    }
}
