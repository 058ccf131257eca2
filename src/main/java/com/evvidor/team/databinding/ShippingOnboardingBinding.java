/*
 * Binds a button and a recycler layout to a DismissViewModel. The button is shown only while the
 * model's visible flag is true, and a click forwards to the model's listener. setViewModel and the
 * model's change reports set bits in mDirtyFlags. executeBindings takes and clears them,
 * reattaches the click listener, recomputes visibility, and after a full invalidation also applies
 * a font and letter spacing. One ButtonClickListener is kept, and its value is swapped when the
 * model changes.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.os.Build.VERSION;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.DismissViewModel;
import com.evvidor.team.views.KerningButton;

public final class ShippingOnboardingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private DismissViewModel viewModel;
    /**
     * Reused across passes; only its value is replaced.
     */
    private ButtonClickListener clickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final KerningButton actionButton;
    @NonNull
    public final RecyclerView onboardingRecycler;

    public ShippingOnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, the view model, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in the id map; the recycler is the only view looked up by id.
        this.actionButton = (KerningButton) bindings[1];
        this.actionButton.setTag(null);
        this.onboardingRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 falls in masks 5, 7 and 4, so the first pass sets the listener, the visibility
            // and the one-time font styling.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DismissViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable DismissViewModel ViewModel) {
        // Observes the new model in slot 0 in place of any earlier one, so its reports reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeViewModel(fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 2) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        ButtonClickListener viewModelListener = null;
        long dirtyFlags;
        // Reading and clearing in one locked step means bits set during the pass remain for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DismissViewModel viewModel = this.viewModel;
        boolean viewModelVisible = false;
        // dirty bits: 1 = view model, 2 = visible, 4 = invalidate all
        long visibleFlags = dirtyFlags & 7L;
        if (visibleFlags != 0L) {
            // Example: after setViewModel (bit 1), 1 & 5 = 1, so the cached listener receives the
            // new model. With a null model, viewModelListener stays null and the button's click
            // handler is removed.
            if ((dirtyFlags & 5L) != 0L && viewModel != null) {
                ButtonClickListener listener;
                if(this.clickListener == null) {
                    listener = new ButtonClickListener();
                    this.clickListener = listener;
                } else
                    listener = this.clickListener;
                listener.value = viewModel;
                if (viewModel != null) {
                    viewModelListener = listener;
                }
            }

            // A null model leaves visible false, so the button is set to GONE.
            if (viewModel != null) {
                viewModelVisible = viewModel.visible;
            }
            if (visibleFlags != 0L) {
                if(viewModelVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            viewModelVisibleViewGONEViewVISIBLE = viewModelVisible?View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.actionButton.setOnClickListener(viewModelListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.actionButton.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }

        // Only bit 4 triggers this, so the font and spacing are applied after each invalidateAll
        // and not on every model change.
        if ((dirtyFlags & 4L) != 0L) {
            FontUtils.setFont(this.actionButton, this.actionButton.getResources().getString(R.string.bentonMedium));
            // setLetterSpacing exists only from API 21, so older devices keep their default
            // spacing.
            if (VERSION.SDK_INT >= 21) {
                this.actionButton.setLetterSpacing(0.54f);
            }
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shipping_onboarding_recyclerview, 2);
    }

    public static final class ButtonClickListener implements View.OnClickListener {
        DismissViewModel value;

        @Override
        public final void onClick(View view) {
            DismissViewModel viewModel = this.value;
            if (viewModel.listener != null) {
                viewModel.listener.onDismissed();
            }

        }
    }
}
