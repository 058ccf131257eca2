/*
 * Binds a GiftcardDateViewModel to a gift-card delivery form with a title, name, email and message
 * inputs, a label and three buttons. setViewModel makes the model observable slot 0 and sets bit
 * 1. onFieldChange maps property ids 30, 27, 49, 9 and 70 to bits 2, 4, 8, 16 and 32, and
 * invalidateAll sets bit 64. executeBindings reads the model only for groups whose mask matches;
 * each mask combines the group's own bit with 1 and 64. It then writes those groups to the views.
 * Text watchers built from the model are swapped onto the inputs so that typing flows back to it,
 * and one shared listener handles clicks on all three buttons.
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
import com.evvidor.team.viewmodel.giftcard.GiftCardEmailWatcher;
import com.evvidor.team.viewmodel.giftcard.GiftCardMessageWatcher;
import com.evvidor.team.viewmodel.giftcard.GiftCardNameWatcher;
import com.evvidor.team.viewmodel.giftcard.GiftcardDateViewModel;
import com.evvidor.team.views.CenteredTextInputLayout;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;

public final class GiftCardDeliveryInfoBinding extends ViewDataBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    @NonNull private final KerningTextView titleText;
    @NonNull private final LinearLayout rootLayout;
    @NonNull private final KerningButton submitButton;
    @NonNull private final KerningEditTextView nameInput;
    @NonNull private final CenteredTextInputLayout nameInputLayout;
    @NonNull private final KerningEditTextView emailInput;
    @NonNull private final KerningEditTextView messageInput;
    @NonNull private final KerningTextView messageLabel;
    @NonNull private final LinearLayout actionContainer;
    @NonNull private final KerningButton cancelButton;
    @NonNull private final KerningButton saveButton;

    private long dirtyFlags = -1L;
    /**
     * Created once and reused across rebinds. Only its value field changes, so the same listener
     * object stays attached to the buttons.
     */
    private DeliveryInfoClickListener deliveryInfoClickListener;
    /**
     * The watchers last added to each input are kept so that the next rebind can remove them
     * before adding new ones.
     */
    private GiftCardNameWatcher boundNameWatcher;
    private GiftCardEmailWatcher boundEmailWatcher;
    private GiftCardMessageWatcher boundMessageWatcher;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GiftCardDeliveryInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observable slot, used by the view model at index 0.
        super(bindingComponent, view, 1);
        // All 11 views take part in binding, even those that are only styled, so no id table is
        // needed. Each view is read from its slot and has its tag cleared.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.submitButton = (KerningButton) bindings[10];
        this.submitButton.setTag(null);
        this.nameInput = (KerningEditTextView) bindings[2];
        this.nameInput.setTag(null);
        this.nameInputLayout = (CenteredTextInputLayout) bindings[3];
        this.nameInputLayout.setTag(null);
        this.emailInput = (KerningEditTextView) bindings[4];
        this.emailInput.setTag(null);
        this.messageInput = (KerningEditTextView) bindings[5];
        this.messageInput.setTag(null);
        this.messageLabel = (KerningTextView) bindings[6];
        this.messageLabel.setTag(null);
        this.actionContainer = (LinearLayout) bindings[7];
        this.actionContainer.setTag(null);
        this.cancelButton = (KerningButton) bindings[8];
        this.cancelButton.setTag(null);
        this.saveButton = (KerningButton) bindings[9];
        this.saveButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 forces the styling step, and since every mask includes it, it also recomputes
            // every model-driven value.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GiftcardDateViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    private GiftcardDateViewModel viewModel;

    public void setViewModel(@Nullable GiftcardDateViewModel viewModel) {
        // Re-points observable slot 0 at the new model, so only its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return markDirtyForField(fieldId);
        }
        return false;
    }
    // maps property ids of the observed view model to dirty bits
    private boolean markDirtyForField(int fieldId) {
        // Example: a change to property 27 sets bit 4. The next pass then matches only mask 0x45,
        // rereads yearVisible, and updates the visibility of messageLabel and actionContainer.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    }
                return true;
            }
            case 30: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    }
                return true;
            }
            case 27: {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    }
                return true;
            }
            case 49: {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    }
                return true;
            }
            case 9: {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    }
                return true;
            }
            case 70: {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelYearVisibilityViewVISIBLEViewGONE = 0;
        GiftCardMessageWatcher viewModelGiftCardMessageWatcher = null;
        java.lang.String viewModelMonthText = null;
        DeliveryInfoClickListener viewModelCancelClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGiftcardMessageGiftCardMessage = null;
        int viewModelMonthVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDayText = null;
        GiftCardEmailWatcher viewModelGiftCardEmailWatcher = null;
        GiftcardDateViewModel viewModel = this.viewModel;
        java.lang.String viewModelYearText = null;
        GiftCardNameWatcher viewModelGiftCardNameWatcher = null;
        java.lang.String viewModelGiftcardMessageToEmail = null;
        java.lang.String viewModelGiftcardMessageToName = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Texts, watchers and the click listener are refreshed only for a new model or a full
            // rebind, never on a single property change.
            if (((dirtyFlags & 0x41L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.giftCardPurchase.gift_card.message
                        viewModelGiftcardMessageGiftCardMessage = viewModel.giftCardPurchase.getGift_card().getMessage();
                        // New watcher instances are made on each full rebind, and the apply step
                        // below removes the earlier ones before adding them with
                        // addTextChangedListener.
                        viewModelGiftCardMessageWatcher = (viewModel != null) ? new GiftCardMessageWatcher(viewModel) : null;

                        viewModelGiftCardEmailWatcher = (viewModel != null) ? new GiftCardEmailWatcher(viewModel) : null;

                        // Created on the first bind with a model and kept for later passes.
                        if (deliveryInfoClickListener == null) {
                            deliveryInfoClickListener = new DeliveryInfoClickListener();
                        }
                        viewModelCancelClickAndroidViewViewOnClickListener = deliveryInfoClickListener;
                        // The reused listener is pointed at the current model on every such pass,
                        // so clicks always reach the model that is bound now.
                        viewModelCancelClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelGiftCardNameWatcher = (viewModel != null) ? new GiftCardNameWatcher(viewModel) : null;
                        // read viewModel.giftCardPurchase.gift_card.to_email
                        viewModelGiftcardMessageToEmail = viewModel.giftCardPurchase.getGift_card().getTo_email();
                        // read viewModel.giftCardPurchase.gift_card.to_name
                        viewModelGiftcardMessageToName = viewModel.giftCardPurchase.getGift_card().getTo_name();
                }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dayText
                        viewModelDayText = viewModel.dayText;
                    }
            }

            // yearVisible, driven by property 27, becomes VISIBLE or GONE. For example, false
            // gives GONE for both messageLabel and actionContainer.
            if ((dirtyFlags & 0x45L) != 0) {
                    boolean viewModelYearVisibilityViewVISIBLEViewGONE1 = false;
                    if (viewModel != null) {
                        // read viewModel.yearVisible
                        viewModelYearVisibilityViewVISIBLEViewGONE1 = viewModel.yearVisible;
                    }
                // The added bits 0x200 and 0x400 are not tested later in this method.
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelYearVisibilityViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    viewModelYearVisibilityViewVISIBLEViewGONE = viewModelYearVisibilityViewVISIBLEViewGONE1 ? View.VISIBLE : View.GONE;
            }

            if (((dirtyFlags & 0x49L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.monthText
                        viewModelMonthText = viewModel.monthText;
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.yearText
                        viewModelYearText = viewModel.yearText;
                    }
            }

            // monthVisible, driven by property 30, controls the visibility of nameInputLayout.
            if ((dirtyFlags & 0x43L) != 0) {
                    boolean viewModelMonthVisibilityViewVISIBLEViewGONE1 = false;
                    if (viewModel != null) {
                        // read viewModel.monthVisible
                        viewModelMonthVisibilityViewVISIBLEViewGONE1 = viewModel.monthVisible;
                    }
                // The added bits 0x80 and 0x100 are not tested later in this method.
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelMonthVisibilityViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelMonthVisibilityViewVISIBLEViewGONE = viewModelMonthVisibilityViewVISIBLEViewGONE1 ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // setLetterSpacing exists only from API 21, so older devices keep the default
                // spacing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    this.titleText.setLetterSpacing(0.2f);
                    this.submitButton.setLetterSpacing(0.2f);
                    this.nameInput.setLetterSpacing(0.2f);
                    this.emailInput.setLetterSpacing(0.2f);
                    this.messageInput.setLetterSpacing(0.2f);
                    this.messageLabel.setLetterSpacing(0.2f);
                    this.cancelButton.setLetterSpacing(0.2f);
                    this.saveButton.setLetterSpacing(0.2f);
                }
                // Fonts depend on no model value, so they are set only on a full rebind.
                com.evvidor.team.utility.FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bentonMedium));
                com.evvidor.team.utility.FontUtils.setFont(this.submitButton, submitButton.getResources().getString(R.string.bentonBook));
                com.evvidor.team.utility.FontUtils.setFont(this.nameInput, nameInput.getResources().getString(R.string.bentonBook));
                com.evvidor.team.utility.FontUtils.setFont(this.emailInput, emailInput.getResources().getString(R.string.bentonBook));
                com.evvidor.team.utility.FontUtils.setFont(this.messageInput, messageInput.getResources().getString(R.string.bentonBook));
                com.evvidor.team.utility.FontUtils.setFont(this.messageLabel, messageLabel.getResources().getString(R.string.bentonMedium));
                com.evvidor.team.utility.FontUtils.setFont(this.cancelButton, cancelButton.getResources().getString(R.string.bentonBook));
                com.evvidor.team.utility.FontUtils.setFont(this.saveButton, saveButton.getResources().getString(R.string.bentonBook));
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // With a null model the listener variable stays null, so each button loses its
                // click handler.
                this.submitButton.setOnClickListener(viewModelCancelClickAndroidViewViewOnClickListener);
                // The old watcher is removed before setText and the new one is added after it. The
                // text set here is therefore reported to neither watcher, so the model is not
                // written back with its own value.
                this.nameInput.removeTextChangedListener(boundNameWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelGiftcardMessageToName);
                this.nameInput.addTextChangedListener(viewModelGiftCardNameWatcher);
                // Recorded so that the next rebind removes this exact watcher.
                boundNameWatcher = viewModelGiftCardNameWatcher;
                this.emailInput.removeTextChangedListener(boundEmailWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelGiftcardMessageToEmail);
                this.emailInput.addTextChangedListener(viewModelGiftCardEmailWatcher);
                boundEmailWatcher = viewModelGiftCardEmailWatcher;
                this.messageInput.removeTextChangedListener(boundMessageWatcher);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, viewModelGiftcardMessageGiftCardMessage);
                this.messageInput.addTextChangedListener(viewModelGiftCardMessageWatcher);
                boundMessageWatcher = viewModelGiftCardMessageWatcher;
                this.cancelButton.setOnClickListener(viewModelCancelClickAndroidViewViewOnClickListener);
                this.saveButton.setOnClickListener(viewModelCancelClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // yearText is shown on submitButton. It updates on property 70, a new model or a
                // full rebind.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelYearText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

                // nameInputLayout follows monthVisible through the animated visibility setter
                // rather than a direct setVisibility call.
                com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.nameInputLayout, viewModelMonthVisibilityViewVISIBLEViewGONE, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.messageLabel, viewModelYearVisibilityViewVISIBLEViewGONE, null);
                com.evvidor.team.utility.ViewAnimations.setVisibilityAnimated(this.actionContainer, viewModelYearVisibilityViewVISIBLEViewGONE, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                // monthText, driven by property 49, is shown on cancelButton.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelMonthText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                // dayText, driven by property 9, is shown on saveButton.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelDayText);
        }
    }
    @NonNull
    public static GiftCardDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_giftcard_delivery_info and attaches it to root when root is not null.
        return (GiftCardDeliveryInfoBinding) DataBindingUtil.inflate(inflater, R.layout.custom_giftcard_delivery_info, root, true, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards a click on any of the three buttons to the model's dateClickListener, and does
     * nothing when none is set.
     */
    public static final class DeliveryInfoClickListener implements android.view.View.OnClickListener{
        GiftcardDateViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // value is read without a null check. executeBindings assigns it before the listener
            // is attached to any view, so a click cannot arrive while it is still unset.
            GiftcardDateViewModel value = this.value;
            if (value.dateClickListener != null) {
                value.dateClickListener.onDateClick();
            }
        }
    }
}
