/*
 * Keeps a swap row in step with a ShippingDetailViewModel: a title view, a swap button and an
 * amount view, plus a view stub and an item container. setViewModel() and property changes
 * reported through onFieldChange() set bits in mDirtyFlags and schedule a rebind.
 * executeBindings() takes and clears those bits under the lock, reads only the model fields its
 * masks select, writes the matching views, and then runs any binding inflated from the stub. Bit
 * 0x8, set by invalidateAll(), forces every group and also the one-off font and spacing setup.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.shipping.ShippingDetailViewModel;

/**
 * Binds one view model to the swap row; bits in mDirtyFlags select which views executeBindings() rewrites on the
 * next pass.
 */
public final class ShippingSwapBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These private views have no id entry and are resolved by tag; in this class they are written
     * only from executeBindings().
     */
    private final com.evvidor.team.views.KerningTextView titleView;
    private final com.evvidor.team.views.KerningButton swapButton;
    private final com.evvidor.team.views.KerningTextView amountView;
    @NonNull
    public final android.databinding.ViewStubProxy swapStub;
    @NonNull
    public final android.widget.LinearLayout swapItemContainer;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private ShippingDetailViewModel viewModel;
    /**
     * One listener object serves the whole binding. It is created on first need and re-pointed at
     * the current model on each pass, so the button keeps the same listener across model changes.
     */
    private ShippingSwapBinding.ApplyClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.shipping_swap_header, 4);
        sViewsWithIds.put(R.id.swap_item_container, 5);
    }

    public ShippingSwapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are six slots: the root at 0, the three tagged views at 1 to 3, the stub at 4 and
        // the container at 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((com.evvidor.team.views.KerningTextView) bindings[1]);
        this.titleView.setTag(null);
        this.swapButton = ((com.evvidor.team.views.KerningButton) bindings[2]);
        this.swapButton.setTag(null);
        this.amountView = ((com.evvidor.team.views.KerningTextView) bindings[3]);
        this.amountView.setTag(null);
        this.swapStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        // Links the stub to this binding, so that a binding inflated from it later can be re-run
        // from executeBindings().
        this.swapStub.setContainingBinding(this);
        this.swapItemContainer = ((android.widget.LinearLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set here, but every mask in executeBindings() includes it, so a full
                // invalidation rewrites all views and reapplies the fonts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means views lag the model; executeBindings() clears all bits in one step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ShippingDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ShippingDetailViewModel viewModel) {
        // Registers the new model as observed slot 0, so its property changes arrive through
        // onFieldChange(int, Object, int).
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 covers every expression that reads the model, so all three binding groups in
            // executeBindings() rerun.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares one slot, and slot 0 holds the view model, so changes from any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int fieldId) {
        // Each listed field id maps to its own bit; any other id returns false and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder viewModelSummary = null;
        java.lang.String viewModelTitle = null;
        com.evvidor.team.viewmodel.shipping.ShippingDetailViewModel viewModel = this.viewModel;
        int viewModelCheckedViewGONEViewVISIBLE = 0;
        boolean viewModelChecked = false;
        ShippingSwapBinding.ApplyClickListener viewModelClickListener = null;

        // 0xf covers bits 0 to 3, the only bits stored in mDirtyFlags once construction ends, so
        // the model is read whenever any of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 means the model itself changed or everything was invalidated. With a null
            // model, both the title and the listener stay null, so the button's click handler is
            // removed and the amount text is cleared.
            if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
                    // read viewModel.title
                viewModelTitle = viewModel.title;

                if (clickListener==null) {
                    clickListener = new ApplyClickListener();
                }
                viewModelClickListener = clickListener;
                viewModelClickListener.viewModel = viewModel;
            }
            // Mask 0xb adds bit 0x2, which field id 67 sets. That change rewrites only the title
            // view's text.
            if (((dirtyFlags & 0xbL) != 0) && (viewModel != null)) {
                    // read viewModel.summary
                viewModelSummary = viewModel.summary;
            }
            // Mask 0xd adds bit 0x4, which field id 44 sets, and reruns only the visibility group.
            // A null model reads as unchecked, which gives the amount view View.GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.checked
                viewModelChecked = (viewModel != null) ? viewModel.checked : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelChecked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.checked ? View.VISIBLE : View.GONE
                viewModelCheckedViewGONEViewVISIBLE = ((viewModelChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The title view shows the model's summary, while the amount view below shows the
            // model's title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSummary);
        }
        // Fonts and letter spacing do not depend on the model, so they run only on a full
        // invalidation and not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.titleView.setLetterSpacing(0.2f);
                this.swapButton.setLetterSpacing(1.0f);
                this.amountView.setLetterSpacing(0.2f);
            }
            com.evvidor.team.utility.FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.amountView, this.amountView.getResources().getString(R.string.bentonMedium));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.swapButton.setOnClickListener(viewModelClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // apply viewModel.checked ? View.VISIBLE : View.GONE to the amount view
            com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.amountView, viewModelCheckedViewGONEViewVISIBLE, null);
        }
        // This runs after this binding's own views, so a layout inflated from the stub is
        // refreshed in the same pass.
        if (this.swapStub.getBinding() != null) {
            executeBindingsOn(this.swapStub.getBinding());
        }
    }

    // Listener Stub Implementations
    public static final class ApplyClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings() re-points this whenever the model group runs with a non-null model.
         * onClick() reads it at click time.
         */
        com.evvidor.team.viewmodel.shipping.ShippingDetailViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            com.evvidor.team.viewmodel.shipping.ShippingDetailViewModel current = viewModel;
            // viewModel is only null if executeBindings() has not yet bound one; a click before that fails.
            if (current.listener != null) {
                current.listener.onDetailClicked();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.summary
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.checked
        flag 5 (0x20L): viewModel.checked
    flag mapping end*/
}
