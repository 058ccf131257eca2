/*
 * Binds an OrderSummaryViewModel to a 28-view order summary layout: it captures the views once,
 * observes the view model, and copies its strings, drawable and click handlers into those views.
 * Every change becomes a bit in mDirtyFlags, set under a lock on this binding by invalidateAll,
 * setViewModel or onFieldChange. requestRebind later runs executeBindings, which snapshots and
 * clears the bits and refreshes only the views whose mask intersects them. Bit 0x800 means a full
 * refresh and also drives the font and letter-spacing setup, and bit 0x1 means the whole view
 * model changed, so both sit in every per-view mask. Three reusable click listener objects read
 * the view model's listener at click time, and any binding inflated from the view stub is
 * refreshed at the end of each pass.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewStubProxy;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.OrderSummaryViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class OrderSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the array built by
     * mapBindings, so those views (slots 22 to 27) can still be handed to fields; sIncludes is
     * null because nothing is included with its own binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_summary_header, 22);
        sViewsWithIds.put(R.id.order_summary_delivery_day_divider, 23);
        sViewsWithIds.put(R.id.order_summary_delivery_address_divider, 24);
        sViewsWithIds.put(R.id.card_dots_1, 25);
        sViewsWithIds.put(R.id.card_dots_2, 26);
        sViewsWithIds.put(R.id.card_dots_3, 27);
    }
    @NonNull
    public final ImageView cardDotOne;
    @NonNull
    public final ImageView cardDotTwo;
    @NonNull
    public final ImageView cardDotThree;
    @NonNull
    public final KerningTextView orderDateText;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView subtotalText;
    @NonNull
    private final KerningTextView taxText;
    @NonNull
    private final KerningTextView deliveryFeeText;
    @NonNull
    private final KerningTextView serviceFeeText;
    @NonNull
    private final KerningTextView addTipButton;
    @NonNull
    private final KerningTextView removeTipButton;
    @NonNull
    private final KerningTextView tipAmountText;
    @NonNull
    private final KerningTextView totalLabelText;
    @NonNull
    private final KerningTextView promoText;
    @NonNull
    private final KerningTextView promoAmountText;
    @NonNull
    private final KerningButton placeOrderButton;
    @NonNull
    private final KerningTextView discountText;
    @NonNull
    private final KerningTextView deliveryText;
    @NonNull
    private final KerningTextView notesText;
    @NonNull
    public final KerningTextView instructionsText;
    @NonNull
    public final View addressDivider;
    @NonNull
    public final KerningTextView addressText;
    @NonNull
    public final RelativeLayout addressRow;
    @NonNull
    public final View dayDivider;
    @NonNull
    public final KerningTextView nameText;
    @NonNull
    public final ViewStubProxy viewStubProxy;
    @NonNull
    public final KerningTextView phoneText;
    /**
     * Each listener object is created on the first pass that needs it and kept, so later passes
     * only repoint its viewModel field and the same object stays installed on the views.
     */
    private EditClickListener editListener;
    private RemoveClickListener removeListener;
    private ToggleClickListener toggleListener;
    /**
     * Stays null until setViewModel is called; every read of it in executeBindings is guarded, so
     * a null model clears the bound texts, image and click handlers instead of throwing.
     */
    @Nullable
    private OrderSummaryViewModel viewModel;
    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    /**
     * Passes 1 to the superclass as the number of observable slots, slot 0 being the view model.
     * mapBindings walks root and fills 28 slots: slots 0 to 21 are views the layout tagged for
     * binding, whose tags are cleared with setTag(null) once captured, and slots 22 to 27 come
     * from sViewsWithIds. The closing invalidateAll schedules the first full pass.
     */
    public OrderSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.cardDotOne = (ImageView) bindings[25];
        this.cardDotTwo = (ImageView) bindings[26];
        this.cardDotThree = (ImageView) bindings[27];
        this.orderDateText = (KerningTextView) bindings[8];
        this.orderDateText.setTag(null);
        this.itemImage = (ImageView) bindings[7];
        this.itemImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtotalText = (KerningTextView) bindings[10];
        this.subtotalText.setTag(null);
        this.taxText = (KerningTextView) bindings[11];
        this.taxText.setTag(null);
        this.deliveryFeeText = (KerningTextView) bindings[12];
        this.deliveryFeeText.setTag(null);
        this.serviceFeeText = (KerningTextView) bindings[13];
        this.serviceFeeText.setTag(null);
        this.addTipButton = (KerningTextView) bindings[14];
        this.addTipButton.setTag(null);
        this.removeTipButton = (KerningTextView) bindings[15];
        this.removeTipButton.setTag(null);
        this.tipAmountText = (KerningTextView) bindings[16];
        this.tipAmountText.setTag(null);
        this.totalLabelText = (KerningTextView) bindings[17];
        this.totalLabelText.setTag(null);
        this.promoText = (KerningTextView) bindings[18];
        this.promoText.setTag(null);
        this.promoAmountText = (KerningTextView) bindings[19];
        this.promoAmountText.setTag(null);
        this.placeOrderButton = (KerningButton) bindings[20];
        this.placeOrderButton.setTag(null);
        this.discountText = (KerningTextView) bindings[21];
        this.discountText.setTag(null);
        this.deliveryText = (KerningTextView) bindings[3];
        this.deliveryText.setTag(null);
        this.notesText = (KerningTextView) bindings[9];
        this.notesText.setTag(null);
        this.instructionsText = (KerningTextView) bindings[5];
        this.instructionsText.setTag(null);
        this.addressDivider = (View) bindings[24];
        this.addressText = (KerningTextView) bindings[4];
        this.addressText.setTag(null);
        this.addressRow = (RelativeLayout) bindings[2];
        this.addressRow.setTag(null);
        this.dayDivider = (View) bindings[23];
        this.nameText = (KerningTextView) bindings[1];
        this.nameText.setTag(null);
        // Slot 22 is a ViewStub; wrapping it in a ViewStubProxy and naming this as the containing
        // binding lets a binding inflated from the stub be found and driven from executeBindings.
        this.viewStubProxy = new ViewStubProxy((ViewStub) bindings[22]);
        this.viewStubProxy.setContainingBinding(this);
        this.phoneText = (KerningTextView) bindings[6];
        this.phoneText.setTag(null);
        // Tags the root view with this binding so the framework can find the binding again from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the pending bits with 0x800; because every mask tested in
     * executeBindings includes 0x800, this one bit refreshes every view and reruns the font setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, for example between setViewModel and the next
     * executeBindings pass; the stub's binding is not consulted here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and a value of another type fails the cast with
     * ClassCastException; any other id returns false so the caller knows this layout does not
     * declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OrderSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(0, ...) moves observation in slot 0 from the old model to the new one, or
     * drops it for null, so later property changes reach onFieldChange with localFieldId 0. Bit
     * 0x1 marks every model-dependent view dirty, since each per-view mask contains it;
     * notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setViewModel(@Nullable OrderSummaryViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so other slots are ignored; returning true tells the
     * framework a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Turns one view model property id into one dirty bit: id 0, which the data binding library
     * uses for a change to the whole object, sets 0x1, and each of the other ten ids gets its own
     * bit from 0x2 to 0x400. Unknown ids return false and schedule nothing. For example a change
     * to id 13 sets 0x100, which only the mask 0x901 in executeBindings contains, so only the tip
     * controls are redone.
     */
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 62: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Calls onEnterPromoCode on the view model's listener, read at click time so it may be set or
     * replaced after binding; a null listener makes the click do nothing. executeBindings attaches
     * this object only while a non-null view model is bound, so viewModel is set whenever a click
     * can arrive.
     */
    public static final class ToggleClickListener implements View.OnClickListener {
        OrderSummaryViewModel viewModel;

        @Override
        public void onClick(View arg0) {
                if (this.viewModel.listener != null) {
                    this.viewModel.listener.onEnterPromoCode();
                }
        }
    }
    /**
     * Forwards clicks to onEditDeliveryDay on the view model's listener, skipping them while that
     * listener is null; executeBindings attaches it to addressRow.
     */
    public static final class RemoveClickListener implements View.OnClickListener {
        OrderSummaryViewModel viewModel;

        @Override
        public void onClick(View arg0) {
                if (this.viewModel.listener != null) {
                    this.viewModel.listener.onEditDeliveryDay();
                }
        }
    }
    /**
     * Forwards clicks to onPlaceOrder on the view model's listener, skipping them while that
     * listener is null; executeBindings attaches it to placeOrderButton.
     */
    public static final class EditClickListener implements View.OnClickListener {
        OrderSummaryViewModel viewModel;

        @Override
        public void onClick(View arg0) {
                if (this.viewModel.listener != null) {
                    this.viewModel.listener.onPlaceOrder();
                }
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock first, so a change arriving while views are
     * being written sets fresh bits and schedules another pass instead of being lost. Each value
     * is then read from the view model only when its mask meets the snapshot, and the same mask
     * decides which view is written afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSummaryViewModel viewModel = this.viewModel;
        int addTipVisibility = 0;
        int removeTipVisibility;
        Drawable viewModelImage;
        String viewModelTax;
        EditClickListener editClickListener;
        RemoveClickListener removeClickListener;
        ToggleClickListener toggleClickListener;
        String viewModelDeliveryDay;
        String viewModelBoxTitle;
        String viewModelPriceText;
        String viewModelDelivery;
        String viewModelAddressLine;
        String viewModelBoxPrice;
        String viewModelPrice;
        String viewModelPriceNote;

        // 0xfff covers all twelve dirty bits, so with an empty snapshot every local keeps its
        // default and no view is touched below.
        if ((dirtyFlags & 0xfffL) != 0) {
                // Either 0x1 or 0x800 rebinds the listeners; with a null model all three become
                // null, which removes the click handlers from the tip buttons, placeOrderButton
                // and addressRow.
                if ((dirtyFlags & 0x801L) != 0 && viewModel != null) {
                        if (editListener == null) {
                            editClickListener = new EditClickListener();
                            editListener = editClickListener;
                        } else {
                            editClickListener = editListener;
                        }
                        editClickListener.viewModel = viewModel;
                        if (viewModel == null) {
                            editClickListener = null;
                        }

                        if (removeListener == null) {
                            removeClickListener = new RemoveClickListener();
                            removeListener = removeClickListener;
                        } else {
                            removeClickListener = removeListener;
                        }
                        removeClickListener.viewModel = viewModel;
                        if (viewModel == null) {
                            removeClickListener = null;
                        }

                        if (toggleListener == null) {
                            toggleClickListener = new ToggleClickListener();
                            toggleListener = toggleClickListener;
                        } else {
                            toggleClickListener = toggleListener;
                        }
                        toggleClickListener.viewModel = viewModel;
                        if (viewModel == null) {
                            toggleClickListener = null;
                        }
                } else {
                        editClickListener = null;
                        removeClickListener = null;
                        toggleClickListener = null;
                }

                // Each mask is 0x800 | 0x1 | the bit of one property id, so the value is reread on
                // a full refresh, a model swap or that one property's change. priceText is read
                // twice, under id 7 (mask 0xc01) for promoAmountText and under id 60 (mask 0x841)
                // for subtotalText.
                viewModelPrice = (dirtyFlags & 0xc01L) != 0 && viewModel != null ? viewModel.priceText : null;
                // deliveryDay is likewise read twice: under id 5 (mask 0x811) for orderDateText
                // and, further down, under id 11 (mask 0x803) for deliveryText.
                viewModelDeliveryDay = (dirtyFlags & 0x811L) != 0 && viewModel != null ? viewModel.deliveryDay : null;
                viewModelPriceText = (dirtyFlags & 0x841L) != 0 && viewModel != null ? viewModel.priceText : null;

                if ((dirtyFlags & 0x805L) != 0 && viewModel != null) {
                        viewModelBoxPrice = viewModel.boxPrice;
                } else {
                        viewModelBoxPrice = null;
                }

                // boxTitle drives the tip controls: a non-null title hides addTipButton and shows
                // removeTipButton and tipAmountText, while null does the reverse, and a null model
                // counts as a null title. For example a title of "Box" gives addTipVisibility
                // View.GONE (8) and removeTipVisibility View.VISIBLE (0).
                long boxTitleFlags = dirtyFlags & 0x901L;
                if (boxTitleFlags != 0) {
                    if (viewModel != null) {
                        viewModelBoxTitle = viewModel.boxTitle;
                    } else {
                        viewModelBoxTitle = null;
                    }
                    boolean hasBoxTitle = viewModelBoxTitle != null;
                    addTipVisibility = hasBoxTitle ? View.GONE : View.VISIBLE;
                    removeTipVisibility = hasBoxTitle ? View.VISIBLE : View.GONE;
                    dirtyFlags = boxTitleFlags != 0 ? hasBoxTitle ? dirtyFlags | 0x2000L | 0x8000L : dirtyFlags | 0x1000L | 0x4000L : dirtyFlags;
                } else {
                    // These defaults are never written to a view, because the 0x901 block below is
                    // skipped whenever this branch is taken.
                    removeTipVisibility = 0;
                    viewModelBoxTitle = null;
                }

                if ((dirtyFlags & 0x821L) != 0 && viewModel != null) {
                        viewModelAddressLine = viewModel.addressLine;
                } else {
                        viewModelAddressLine = null;
                }

                // With a null model itemImage receives a null drawable under mask 0x809, which
                // clears the image.
                viewModelImage = (dirtyFlags & 0x809L) != 0 && viewModel != null ? viewModel.paymentIcon : null;

                if ((dirtyFlags & 0xa01L) != 0 && viewModel != null) {
                        viewModelPriceNote = viewModel.priceNote;
                } else {
                        viewModelPriceNote = null;
                }

                if ((dirtyFlags & 0x803L) != 0 && viewModel != null) {
                        viewModelDelivery = viewModel.deliveryDay;
                } else {
                        viewModelDelivery = null;
                }

                if ((dirtyFlags & 0x881L) != 0 && viewModel != null) {
                        viewModelTax = viewModel.tax;
                } else {
                        viewModelTax = null;
                }
        } else {
                addTipVisibility = 0;
                removeTipVisibility = 0;
                viewModelImage = null;
                viewModelTax = null;
                editClickListener = null;
                removeClickListener = null;
                toggleClickListener = null;
                viewModelPriceNote = null;
                viewModelDeliveryDay = null;
                viewModelBoxTitle = null;
                viewModelPriceText = null;
                viewModelPrice = null;
                viewModelDelivery = null;
                viewModelAddressLine = null;
                viewModelBoxPrice = null;
        }

        // Each write uses the same mask as its read above, so a view is set only from a value
        // computed in this pass; a snapshot of 0x10 writes orderDateText and nothing else.
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, viewModelDeliveryDay);
        }
        // Fonts and letter spacing are applied only on a full refresh (0x800), which the
        // constructor triggers, so swapping view models does not reapply them. Each view looks up
        // the named string resource from its own resources and passes it to FontUtils.setFont.
        if ((dirtyFlags & 0x800L) != 0) {
            FontUtils.setFont(this.orderDateText, this.orderDateText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.subtotalText, this.subtotalText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.taxText, this.taxText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.deliveryFeeText, this.deliveryFeeText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.serviceFeeText, this.serviceFeeText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.addTipButton, this.addTipButton.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.removeTipButton, this.removeTipButton.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.tipAmountText, this.tipAmountText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.totalLabelText, this.totalLabelText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.promoText, this.promoText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.promoAmountText, this.promoAmountText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.placeOrderButton, this.placeOrderButton.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.discountText, this.discountText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.deliveryText, this.deliveryText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.notesText, this.notesText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.instructionsText, this.instructionsText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.addressText, this.addressText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.phoneText, this.phoneText.getResources().getString(R.string.bentonMedium));
            // TextView.setLetterSpacing exists only from API 21, so older devices keep the
            // layout's spacing; the values are in ems.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.orderDateText.setLetterSpacing(0.5f);
                this.subtotalText.setLetterSpacing(0.2f);
                this.taxText.setLetterSpacing(0.2f);
                this.deliveryFeeText.setLetterSpacing(0.2f);
                this.serviceFeeText.setLetterSpacing(0.2f);
                this.addTipButton.setLetterSpacing(0.2f);
                this.removeTipButton.setLetterSpacing(1.08f);
                this.tipAmountText.setLetterSpacing(0.2f);
                this.totalLabelText.setLetterSpacing(1.0f);
                this.promoText.setLetterSpacing(1.0f);
                this.promoAmountText.setLetterSpacing(0.2f);
                this.placeOrderButton.setLetterSpacing(0.54f);
                this.discountText.setLetterSpacing(0.2f);
                this.deliveryText.setLetterSpacing(0.2f);
                this.notesText.setLetterSpacing(0.5f);
                this.instructionsText.setLetterSpacing(0.2f);
                this.addressText.setLetterSpacing(0.5f);
                this.nameText.setLetterSpacing(0.5f);
                this.phoneText.setLetterSpacing(0.5f);
            }
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.itemImage.setImageDrawable(viewModelImage);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, viewModelPriceText);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, viewModelTax);
        }
        // Both tip buttons share the same listener, while placeOrderButton and addressRow each get
        // one of the other two.
        if ((dirtyFlags & 0x801L) != 0) {
            this.addTipButton.setOnClickListener(toggleClickListener);
            this.removeTipButton.setOnClickListener(toggleClickListener);
            this.placeOrderButton.setOnClickListener(editClickListener);
            this.addressRow.setOnClickListener(removeClickListener);
        }
        // tipAmountText takes removeTipButton's visibility, so the amount shows exactly when a box
        // title exists.
        if ((dirtyFlags & 0x901L) != 0) {
            this.addTipButton.setVisibility(addTipVisibility);
            this.removeTipButton.setVisibility(removeTipVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipAmountText, viewModelBoxTitle);
            this.tipAmountText.setVisibility(removeTipVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.promoText, viewModelPriceNote);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.promoAmountText, viewModelPrice);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, viewModelDelivery);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, viewModelAddressLine);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.instructionsText, viewModelBoxPrice);
        }
        // A binding inflated from the stub is refreshed in the same pass; before inflation
        // getBinding returns null and this step does nothing.
        if (this.viewStubProxy.getBinding() != null) {
            executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }
}
