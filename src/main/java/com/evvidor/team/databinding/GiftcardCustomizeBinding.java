/*
 * Binds the gift card customize screen to a TabSelectionViewModel. The constructor maps the
 * inflated views into fields. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock. It then wires
 * the tab-selected listener and the next-button click listener to the current view model, and on
 * the initial pass also sets the button font and letter spacing. Change notifications from the
 * registered view model arrive at onFieldChange, which sets the same view-model bit, so the next
 * pass rewires both listeners.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.giftcard.TabSelectionViewModel;

public final class GiftcardCustomizeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.evvidor.team.views.KerningButton nextButton;
    @NonNull
    public final android.databinding.ViewStubProxy customizeHeader;
    @NonNull
    public final com.evvidor.team.activity.giftcard.customviews.GiftcardDeliveryInfo deliveryInfoView;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.ScrollView scrollRoot;
    @NonNull
    public final com.evvidor.team.views.wizzard.WizardSteps wizardSteps;
    private CustomizeClickListener clickListener;
    @Nullable
    private TabSelectionViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.customize_header, 3);
        sViewsWithIds.put(R.id.scroll_root, 4);
        sViewsWithIds.put(R.id.deliveryInfoView, 5);
        sViewsWithIds.put(R.id.wizard_steps, 6);
    }

    public GiftcardCustomizeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of local observable slots. The single slot, 0, holds the
        // view model registered in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The header is a ViewStub that may not be inflated yet, so it is reached through a proxy.
        // setContainingBinding lets the stub's binding be run from executeBindings once it exists.
        this.customizeHeader = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.customizeHeader.setContainingBinding(this);
        this.deliveryInfoView = (com.evvidor.team.activity.giftcard.customviews.GiftcardDeliveryInfo) bindings[5];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        // Bound views carry layout tags that mapBindings uses to place them in the array; once the
        // view is in its field, the tag is cleared.
        this.tabLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (com.evvidor.team.views.KerningButton) bindings[2];
        this.nextButton.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[4];
        this.wizardSteps = (com.evvidor.team.views.wizzard.WizardSteps) bindings[6];
        setRootTag(root);
        // Sets only the initial bit, 0x2. That bit is inside the 0x3 mask as well, so the first
        // pass both styles the button and wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the initial bit alone already selects every
                // block in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet taken by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not set. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TabSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so any other slot number is ignored.
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty. Other property ids return false and
            // cause no rebind.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    public void setViewModel(@Nullable TabSelectionViewModel viewModel) {
        // Registers the new view model in slot 0 before storing it, so its change notifications
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under the same lock that writers use. A change that
            // arrives during the pass sets fresh bits and causes another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomizeClickListener viewModelClickListenerInViewModelListener = null;
        com.evvidor.team.viewmodel.giftcard.TabSelectionViewModel viewModel = this.viewModel;
        com.evvidor.team.viewmodel.giftcard.TabSelectionViewModel.TabSelectedForwarder viewModelTabModelTabSelectedListener = null;

        // When the 0x3 mask is hit and the view model is null, both listeners stay null, and the
        // calls below remove the ones already installed. Example: setViewModel(null) sets 0x1, and
        // the tab layout and the button lose their listeners.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (clickListener == null) {
                // One click listener instance is kept across passes; only its value is repointed
                // to the current view model.
                clickListener = new CustomizeClickListener();
            }
            clickListener.value = viewModel;
            if (viewModel != null) {
                viewModelClickListenerInViewModelListener = clickListener;
            }
            // A new forwarder wrapping the current view model is built on every pass that reaches
            // this block.
            viewModelTabModelTabSelectedListener = new com.evvidor.team.viewmodel.giftcard.TabSelectionViewModel.TabSelectedForwarder(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tabLayout.setOnTabSelectedListener(viewModelTabModelTabSelectedListener);
            this.nextButton.setOnClickListener(viewModelClickListenerInViewModelListener);
        }
        // Only the initial bit selects this block, so the font and spacing are applied once per
        // invalidateAll and not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
                com.evvidor.team.utility.FontUtils.setFont(this.nextButton, this.nextButton.getResources().getString(R.string.bentonMedium));
            // setLetterSpacing exists only from API level 21, so older devices keep the default
            // spacing.
            if (getBuildSdkInt() >= 21) {
                this.nextButton.setLetterSpacing(1.0f);
            }
        }
        // Pending bindings of the header run only after its stub has been inflated and has a
        // binding.
        if (this.customizeHeader.getBinding() != null) {
            executeBindingsOn(this.customizeHeader.getBinding());
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The listener is installed only while a non-null view model is bound, so value is set
     * whenever a click can reach it.
     */
    public static class CustomizeClickListener implements android.view.View.OnClickListener{
        TabSelectionViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            TabSelectionViewModel value = this.value;
            // With no callback on the view model, the click does nothing.
            if (value.callback != null) {
                value.callback.onButtonClicked();
            }
        }
    }
}
