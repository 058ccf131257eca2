/*
 * Binds the gift card ordered confirmation screen to a GiftcardImageViewModel. It shows a progress
 * bar while the order loads, the card image, and a message chosen by how the card is delivered.
 * Two local observable slots feed onFieldChange: slot 0 is the view model's imageDrawable field
 * and slot 1 is the view model itself. Each change sets a bit in mDirtyFlags. executeBindings
 * copies and clears those bits, computes only the values whose mask is hit, and then pushes them
 * into the views. It re-registers slot 0 each time it reads the drawable, and it applies fonts and
 * letter spacing only on the initial pass.
 */
package com.evvidor.team.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.giftcard.GiftcardImageViewModel;

public final class GiftcardOrderedBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    public final android.databinding.ViewStubProxy giftcardHeader;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView giftcardImage;
    @NonNull
    private final com.evvidor.team.views.KerningTextView titleText;
    @NonNull
    private final com.evvidor.team.views.KerningTextView messageText;
    @NonNull
    private final com.evvidor.team.views.KerningButton ctaButton;
    /**
     * A single click listener is created lazily and reused; only its value is repointed on later
     * passes.
     */
    private GiftcardOrderedClickListener clickListener;
    @Nullable
    private GiftcardImageViewModel viewModel;

    static {
        // Only the header stub is found by id, in slot 6. Slots 0 to 5 are the root and the tagged
        // bound views.
        sViewsWithIds.put(R.id.giftcard_ordered_header, 6);
    }

    public GiftcardOrderedBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots: 0 for imageDrawable and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The header is a ViewStub reached through a proxy. setContainingBinding lets its binding
        // run from executeBindings once the stub is inflated.
        this.giftcardHeader = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.giftcardHeader.setContainingBinding(this);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.giftcardImage = (android.widget.ImageView) bindings[2];
        this.giftcardImage.setTag(null);
        this.titleText = (com.evvidor.team.views.KerningTextView) bindings[3];
        this.titleText.setTag(null);
        this.messageText = (com.evvidor.team.views.KerningTextView) bindings[4];
        this.messageText.setTag(null);
        this.ctaButton = (com.evvidor.team.views.KerningButton) bindings[5];
        this.ctaButton.setTag(null);
        setRootTag(root);
        // Sets the initial bit, 0x8. That bit lies in all three masks 0xe, 0xb and 0xa, so the
        // first pass computes and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only the initial bit is enough, because that bit already selects every
                // block.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is accepted. Every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((GiftcardImageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the image drawable field and 1 is
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImage(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModelImage(int fieldId) {
        switch (fieldId) {
            // A change to the drawable field sets 0x1. That bit is in mask 0xb only, so just the
            // image is refreshed.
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
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x2. That bit is in all three masks, so progress, image, message and
            // listener are all recomputed.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            // Field id 56 sets only 0x4. That bit is in mask 0xe alone, so only the progress bar
            // visibility is recomputed.
            case 56:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    public void setViewModel(@Nullable GiftcardImageViewModel viewModel) {
        // Registers in slot 1 before storing, so the view model's property changes reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelClickListenerInViewModelListener = null;
        android.graphics.drawable.Drawable viewModelImageDrawableGet = null;
        java.lang.String viewModelGiftcardOrderedMessage = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and zeroed under the writers' lock, so changes that arrive during
            // the pass set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        com.evvidor.team.viewmodel.giftcard.GiftcardImageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xe combines the view-model, loading and initial bits.
                if ((dirtyFlags & 0xeL) != 0) {
                    boolean viewModelLoading = false;
                    if (viewModel != null) {
                        // With no view model, loading stays false and the progress bar becomes
                        // GONE.
                        viewModelLoading = viewModel.loading;
                    }
                    // The 0x20 and 0x10 bits are set on the local copy only and record which
                    // branch of the visibility choice applies in this pass.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoading) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Mask 0xb combines the drawable, view-model and initial bits.
                if ((dirtyFlags & 0xbL) != 0) {
                        ObservableField viewModelImageDrawable = null;
                        if (viewModel != null) {
                            viewModelImageDrawable = viewModel.imageDrawable;
                        }
                        // Re-registers slot 0 on the current view model's drawable field, so a
                        // replaced view model's field is the one observed. If the field is null,
                        // the image drawable stays null.
                        updateRegistration(0, viewModelImageDrawable);
                        if (viewModelImageDrawable != null) {
                            viewModelImageDrawableGet = (android.graphics.drawable.Drawable) viewModelImageDrawable.get();
                        }
                }

                // Mask 0xa combines the view-model and initial bits, so a loading-only change does
                // not rebuild the message or the listener.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // If any link in this chain is null, the message stays null and is passed as
                    // null to the text adapter below.
                    if (viewModel.giftcard != null && viewModel.giftcard.getGift_card() != null
                            && viewModel.giftcard.getGift_card().getDelivery_method() != null
                            && viewModel.giftcard.getGift_card().getTo_name() != null
                            && viewModel.giftcard.getGift_card().getAmount() != null) {
                        // the message text depends on how the gift card is delivered
                        switch (viewModel.giftcard.getGift_card().getDelivery_method()) {
                            case "ecard":
                                // An ecard also needs a delivery date; without one the message
                                // stays null. The format receives the recipient name, the amount
                                // and the delivery date, in that order.
                                if (viewModel.giftcard.getGift_card().getDelivery_date() != null) {
                                    viewModelGiftcardOrderedMessage = String.format(viewModel.context.getString(R.string.giftcard_ordered_message_ecard),
                                            viewModel.giftcard.getGift_card().getTo_name(),
                                            viewModel.giftcard.getGift_card().getAmount().replaceAll("\\.0*$", ".00"),
                                            viewModel.giftcard.getGift_card().getDelivery_date());
                                }
                                break;
                            // The mail and print formats take only the recipient name and the
                            // amount.
                            case "mail":
                                viewModelGiftcardOrderedMessage = String.format(viewModel.context.getString(R.string.giftcard_ordered_message_mail),
                                        viewModel.giftcard.getGift_card().getTo_name(),
                                        viewModel.giftcard.getGift_card().getAmount().replaceAll("\\.0*$", ".00"));
                                break;
                            case "print":
                                viewModelGiftcardOrderedMessage = String.format(viewModel.context.getString(R.string.giftcard_ordered_message_print),
                                        viewModel.giftcard.getGift_card().getTo_name(),
                                        viewModel.giftcard.getGift_card().getAmount().replaceAll("\\.0*$", ".00"));
                                break;
                            // Any other delivery method leaves the message null.
                            default:
                                break;
                        }
                    }
                    if (clickListener == null) {
                        clickListener = new GiftcardOrderedClickListener();
                    }
                    clickListener.value = viewModel;
                    // The enclosing check already requires a non-null view model, so this branch
                    // always installs the listener. When the view model is null the block is
                    // skipped, the local stays null, and the button's listener is removed below.
                    viewModelClickListenerInViewModelListener = viewModel == null ? null : clickListener;
                }
        }

        // Only the initial bit selects this styling, so it runs once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // setLetterSpacing exists only from API level 21.
            if (getBuildSdkInt() >= 21) {
                this.titleText.setLetterSpacing(1.0f);
                this.messageText.setLetterSpacing(0.2f);
                this.ctaButton.setLetterSpacing(1.0f);
                }

            com.evvidor.team.utility.FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMediumComp));
            com.evvidor.team.utility.FontUtils.setFont(this.messageText, this.messageText.getResources().getString(R.string.bentonBook));
            com.evvidor.team.utility.FontUtils.setFont(this.ctaButton, this.ctaButton.getResources().getString(R.string.bentonMedium));
        }


        if ((dirtyFlags & 0xeL) != 0) {
            // Applies the VISIBLE or GONE value computed from loading under the same 0xe mask.
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null drawable from a missing view model or field is passed straight to the image
            // view.
            this.giftcardImage.setImageDrawable(viewModelImageDrawableGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Message text and click listener share mask 0xa because both come from the same
            // view-model block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelGiftcardOrderedMessage);
            this.ctaButton.setOnClickListener(viewModelClickListenerInViewModelListener);
        }
        // Pending bindings of the header run only once its stub has been inflated.
        if (this.giftcardHeader.getBinding() != null) {
            executeBindingsOn(this.giftcardHeader.getBinding());
        }
    }
    // dirty flag: 0x1 viewModel.imageDrawable, 0x2 viewModel, 0x4 viewModel.loading, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The listener is installed only from a non-null view model, so value is set whenever a click
     * can arrive.
     */
    public static class GiftcardOrderedClickListener implements android.view.View.OnClickListener{
        GiftcardImageViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            GiftcardImageViewModel value = this.value;
            // With no callback on the view model, the click does nothing.
            if (value.callback != null) {
                value.callback.onButtonClicked();
            }
        }
    }
}
