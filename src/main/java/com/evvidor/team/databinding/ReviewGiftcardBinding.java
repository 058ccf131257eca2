/*
 * Binds the gift card review screen to a GiftcardPaymentViewModel. The constructor maps 27 view
 * slots and calls invalidateAll, which sets the full-rebind bit 0x2; setViewModel observes the
 * model as slot 0 and sets bit 0x1. executeBindings takes and clears the dirty bits. When either
 * bit is set, it derives texts, visibilities and click listeners from the model's gift card and
 * payment and writes them to the views. Fonts and letter spacing are applied only on a full
 * rebind, and three cached listeners forward taps to the model's listener.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.giftcard.GiftcardPaymentViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.wizzard.WizardSteps;

public final class ReviewGiftcardBinding extends ViewDataBinding {

    /**
     * The model read by executeBindings; with null, the next rebind clears the bound texts and
     * listeners and hides most optional rows.
     */
    @Nullable
    private GiftcardPaymentViewModel viewModel;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Slots 24 to 26 follow the tagged slots 0 to 23, which gives the 27 passed to
        // mapBindings.
        viewsById.put(R.id.review_giftcard_header, 24);
        viewsById.put(R.id.scroll_root, 25);
        viewsById.put(R.id.wizard_steps, 26);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final KerningTextView giftcardForLabel;

    @NonNull
    private final KerningTextView headerText;

    @NonNull
    private final KerningTextView amountText;

    @NonNull
    private final KerningTextView detailHeading;

    @NonNull
    private final KerningTextView deliveryMethodText;

    @NonNull
    private final RelativeLayout deliveryMethodContainer;

    @NonNull
    private final KerningTextView detailLabel;

    @NonNull
    private final KerningTextView deliveryDateText;

    @NonNull
    private final RelativeLayout recipientContainer;

    @NonNull
    private final KerningTextView recipientLabel;

    @NonNull
    private final KerningTextView discountText;

    @NonNull
    private final KerningTextView toNameText;

    @NonNull
    private final KerningTextView toLabel;

    @NonNull
    private final KerningTextView salePriceText;

    @NonNull
    private final KerningTextView ecardContainer;

    @NonNull
    private final KerningTextView toEmailText;

    @NonNull
    private final View divider;

    @NonNull
    private final KerningTextView messageText;

    @NonNull
    private final KerningTextView primaryActionText;

    @NonNull
    private final KerningTextView endingInText;

    @NonNull
    private final KerningTextView secondaryActionText;

    @NonNull
    public final KerningButton submitButton;

    @NonNull
    public final KerningTextView footerText;

    @NonNull
    public final ViewStubProxy headerStub;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final WizardSteps wizardSteps;
    /**
     * Each listener is created once per binding and reused; each rebind only points it at the
     * current model.
     */
    private FirstActionListener firstActionListener;
    private SecondActionListener secondActionListener;
    private ThirdActionListener thirdActionListener;
    /**
     * Starts as all ones so the binding reads as dirty until invalidateAll() sets it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observable slots; slot 0 is the view model registered
     * by setViewModel.
     */
    public ReviewGiftcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, includes, viewsById);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftcardForLabel = (KerningTextView) bindings[1];
        this.giftcardForLabel.setTag(null);
        this.headerText = (KerningTextView) bindings[10];
        this.headerText.setTag(null);
        this.amountText = (KerningTextView) bindings[11];
        this.amountText.setTag(null);
        this.detailHeading = (KerningTextView) bindings[12];
        this.detailHeading.setTag(null);
        this.deliveryMethodText = (KerningTextView) bindings[13];
        this.deliveryMethodText.setTag(null);
        this.deliveryMethodContainer = (RelativeLayout) bindings[14];
        this.deliveryMethodContainer.setTag(null);
        this.detailLabel = (KerningTextView) bindings[15];
        this.detailLabel.setTag(null);
        this.deliveryDateText = (KerningTextView) bindings[16];
        this.deliveryDateText.setTag(null);
        this.recipientContainer = (RelativeLayout) bindings[17];
        this.recipientContainer.setTag(null);
        this.recipientLabel = (KerningTextView) bindings[18];
        this.recipientLabel.setTag(null);
        this.discountText = (KerningTextView) bindings[19];
        this.discountText.setTag(null);
        this.toNameText = (KerningTextView) bindings[2];
        this.toNameText.setTag(null);
        this.toLabel = (KerningTextView) bindings[20];
        this.toLabel.setTag(null);
        this.salePriceText = (KerningTextView) bindings[21];
        this.salePriceText.setTag(null);
        this.ecardContainer = (KerningTextView) bindings[23];
        this.ecardContainer.setTag(null);
        this.toEmailText = (KerningTextView) bindings[3];
        this.toEmailText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.messageText = (KerningTextView) bindings[5];
        this.messageText.setTag(null);
        this.primaryActionText = (KerningTextView) bindings[7];
        this.primaryActionText.setTag(null);
        this.endingInText = (KerningTextView) bindings[8];
        this.endingInText.setTag(null);
        this.secondaryActionText = (KerningTextView) bindings[9];
        this.secondaryActionText.setTag(null);
        this.submitButton = (KerningButton) bindings[22];
        this.submitButton.setTag(null);
        this.footerText = (KerningTextView) bindings[6];
        this.footerText.setTag(null);
        // The header is a stub, so it is wrapped in a proxy and only gets a binding once it is
        // inflated.
        this.headerStub = new ViewStubProxy((ViewStub) bindings[24]);
        this.headerStub.setContainingBinding(this);
        this.scrollView = (ScrollView) bindings[25];
        this.wizardSteps = (WizardSteps) bindings[26];
        setRootTag(root);
        // Called last so the first rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit; overwriting an earlier 0x1 loses nothing, because 0x2
            // alone recomputes everything that 0x1 would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit, including the 0x2 set during construction, counts as pending until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((GiftcardPaymentViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Can be called with null to detach the model; the next rebind then clears texts and click
     * listeners.
     */
    public final void setViewModel(@Nullable GiftcardPaymentViewModel viewModel) {
        // Observes the new model in slot 0, replacing whatever that slot held, so its change
        // events reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit 0x2 if one is already set.
            mDirtyFlags |= 0x1L;
        }
        // id of the bound view model property
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel(fieldId);
    }

    private boolean onChangeViewModel(int fieldId) {
        // 0 means every property of the view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // A change to a single property returns false and marks nothing dirty, so only
        // whole-object notifications refresh this screen.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means flags set after this point start a fresh
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model reference.
        GiftcardPaymentViewModel viewModel = this.viewModel;
        // Either bit, a model change (0x1) or a full rebind (0x2), recomputes every model-derived
        // value below.
        long viewModelDirty = dirtyFlags & 0x3L;
        String giftcardForText;
        String deliveryMethod;
        String amount;
        String deliveryDate;
        int deliveryDateVisibility;
        String toName;
        String discountPercent;
        int discountVisibility;
        String toEmail;
        int toEmailVisibility;
        int messageVisibility;
        int printVisibility;
        String salePrice;
        FirstActionListener primaryListener;
        String endingIn;
        ThirdActionListener secondaryListener;
        int noPaymentVisibility;
        SecondActionListener submitListener;
        String message;
        int paymentVisibility;
        if (viewModelDirty != 0L) {
            boolean hasMessage;
            boolean isPrint;
            boolean hasPayment;
            boolean hasDiscount;
            boolean hasDeliveryDate;
            boolean isNotPrint;
            // With a model set, giftCard, its delivery method and its amount are dereferenced
            // directly, so the model must carry a gift card with those fields present.
            if (viewModel != null) {
                if (firstActionListener == null) {
                    primaryListener = new FirstActionListener();
                    firstActionListener = primaryListener;
                } else {
                    primaryListener = firstActionListener;
                }
                // Assigning value instead of creating a listener means taps reach whichever model
                // was bound at the last rebind.
                primaryListener.value = viewModel;
                if (viewModel == null) {
                    primaryListener = null;
                }
                // A message counts only when it is non-null and non-empty; hasMessage drives both
                // the divider and the message text.
                hasMessage = viewModel.giftCard != null && viewModel.giftCard.getMessage() != null
                        && !viewModel.giftCard.getMessage().equals("");
                salePrice = viewModel.giftCard.getSale_price();
                // Discount presence is a null check only, so an empty percent string still shows
                // the recipient container.
                hasDiscount = viewModel.giftCard != null && viewModel.giftCard.getDiscount_percent() != null;
                discountPercent = viewModel.giftCard.getDiscount_percent();
                if (secondActionListener == null) {
                    submitListener = new SecondActionListener();
                    secondActionListener = submitListener;
                } else {
                    submitListener = secondActionListener;
                }
                submitListener.value = viewModel;
                if (viewModel == null) {
                    submitListener = null;
                }
                // isPrint and isNotPrint are computed separately; with no model both are false, so
                // the ecardContainer and the email text are both hidden.
                isPrint = viewModel.giftCard != null && viewModel.giftCard.getDelivery_method() != null
                        && viewModel.giftCard.getDelivery_method().equals("print");
                // Capitalises only the first letter, e.g. "ecard" becomes "Ecard"; the method must
                // be at least one character long or substring throws.
                deliveryMethod = viewModel.giftCard.getDelivery_method().substring(0, 1).toUpperCase()
                        + viewModel.giftCard.getDelivery_method().substring(1);
                if (thirdActionListener == null) {
                    secondaryListener = new ThirdActionListener();
                    thirdActionListener = secondaryListener;
                } else {
                    secondaryListener = thirdActionListener;
                }
                secondaryListener.value = viewModel;
                if (viewModel == null) {
                    secondaryListener = null;
                }
                toName = viewModel.giftCard.getTo_name();
                isNotPrint = viewModel.giftCard != null && viewModel.giftCard.getDelivery_method() != null
                        && !viewModel.giftCard.getDelivery_method().equals("print");
                // Payment presence chooses between two groups: primaryActionText and endingInText
                // when present, secondaryActionText when absent.
                hasPayment = viewModel.payment != null;
                hasDeliveryDate = viewModel.giftCard != null && viewModel.giftCard.getDelivery_date() != null;
                message = viewModel.giftCard.getMessage();
                deliveryDate = viewModel.giftCard.getDelivery_date();
                if (viewModel.payment != null) {
                    // For example, a last_4 of "1234" gives "Ending in 1234".
                    endingIn = "Ending in " + viewModel.payment.getLast_4();
                } else {
                    endingIn = null;
                }
                // The address is bound only for the "ecard" method with a non-null address;
                // otherwise toEmailText gets null even though its visibility follows isNotPrint.
                if (viewModel.giftCard != null && viewModel.giftCard.getDelivery_method() != null
                        && (viewModel.giftCard.getDelivery_method().equals("ecard") && viewModel.giftCard.getTo_email() != null)) {
                    toEmail = viewModel.giftCard.getTo_email();
                } else {
                    toEmail = null;
                }
                // The regex strips a trailing dot followed only by zeros: "25.00" and "25.0" both
                // give "$25", while "25.50" stays "$25.50" because a nonzero digit follows the
                // dot.
                amount = "$" + viewModel.giftCard.getAmount().replaceAll("\\.0*$", "");
            } else {
                // Without a model every text and listener is null and every flag false, so most
                // optional rows hide and the views lose their click handlers.
                amount = null;
                toEmail = null;
                discountPercent = null;
                hasMessage = false;
                isPrint = false;
                salePrice = null;
                hasPayment = false;
                primaryListener = null;
                submitListener = null;
                hasDiscount = false;
                hasDeliveryDate = false;
                deliveryMethod = null;
                isNotPrint = false;
                message = null;
                deliveryDate = null;
                secondaryListener = null;
                endingIn = null;
                toName = null;
            }
            // record which branch each condition took in the upper dirty bits
            if (viewModelDirty != 0L) {
                if (hasMessage) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasDiscount) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (isPrint) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags = isNotPrint ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasPayment) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags = hasDeliveryDate ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
            }
            deliveryDateVisibility = View.GONE;
            messageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            printVisibility = isPrint ? View.VISIBLE : View.GONE;
            toEmailVisibility = isNotPrint ? View.VISIBLE : View.GONE;
            paymentVisibility = hasPayment ? View.VISIBLE : View.GONE;
            // The inverse of paymentVisibility, so exactly one of the two payment groups is
            // visible.
            noPaymentVisibility = hasPayment ? View.GONE : View.VISIBLE;
            if (hasDeliveryDate) {
                deliveryDateVisibility = View.VISIBLE;
            }
            // Appends a string resource to the formatted amount, e.g. "$25" followed by the
            // review_giftcard_for text.
            giftcardForText = amount + this.giftcardForLabel.getResources().getString(R.string.review_giftcard_for);
        } else {
            // These placeholders are never written to views, because the write-out block below
            // uses the same 0x3 test that skipped the computation.
            giftcardForText = null;
            deliveryMethod = null;
            amount = null;
            deliveryDate = null;
            deliveryDateVisibility = 0;
            toName = null;
            discountPercent = null;
            discountVisibility = 0;
            toEmail = null;
            toEmailVisibility = 0;
            messageVisibility = 0;
            printVisibility = 0;
            salePrice = null;
            message = null;
            primaryListener = null;
            paymentVisibility = 0;
            endingIn = null;
            secondaryListener = null;
            noPaymentVisibility = 0;
            submitListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.giftcardForLabel, giftcardForText);
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.deliveryMethodText, deliveryMethod);
            // The delivery-method container follows the delivery-date flag, and the recipient
            // container below follows the discount flag.
            this.deliveryMethodContainer.setVisibility(deliveryDateVisibility);
            TextViewBindingAdapter.setText(this.deliveryDateText, deliveryDate);
            this.recipientContainer.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText, discountPercent);
            TextViewBindingAdapter.setText(this.toNameText, toName);
            TextViewBindingAdapter.setText(this.salePriceText, salePrice);
            // ecardContainer is shown only for the "print" method, while toEmailText shows for any
            // other non-null method.
            this.ecardContainer.setVisibility(printVisibility);
            TextViewBindingAdapter.setText(this.toEmailText, toEmail);
            this.toEmailText.setVisibility(toEmailVisibility);
            // The divider and the message share one visibility value, so both appear together only
            // when a non-empty message exists.
            this.divider.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(messageVisibility);
            // A null listener here removes any earlier click handler, which happens when the model
            // is null.
            this.primaryActionText.setOnClickListener(primaryListener);
            this.primaryActionText.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.endingInText, endingIn);
            this.endingInText.setVisibility(paymentVisibility);
            this.secondaryActionText.setOnClickListener(secondaryListener);
            this.secondaryActionText.setVisibility(noPaymentVisibility);
            this.submitButton.setOnClickListener(submitListener);
        }
        // Fonts depend only on resources, not on the model, so they are applied on a full rebind
        // (bit 0x2) and skipped when setViewModel alone set bit 0x1.
        if ((dirtyFlags & 0x2L) != 0L) {
            FontUtils.setFont(this.giftcardForLabel, this.giftcardForLabel.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.headerText, this.headerText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.amountText, this.amountText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.detailHeading, this.detailHeading.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.deliveryMethodText, this.deliveryMethodText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.detailLabel, this.detailLabel.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.deliveryDateText, this.deliveryDateText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.recipientLabel, this.recipientLabel.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.discountText, this.discountText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.toNameText, this.toNameText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.toLabel, this.toLabel.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.salePriceText, this.salePriceText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.ecardContainer, this.ecardContainer.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.toEmailText, this.toEmailText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.messageText, this.messageText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.primaryActionText, this.primaryActionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.endingInText, this.endingInText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.secondaryActionText, this.secondaryActionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.submitButton, this.submitButton.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.footerText, this.footerText.getResources().getString(R.string.bentonMedium));
            // setLetterSpacing exists from API 21, so this step is skipped on older builds.
            if (getBuildSdkInt() >= 21) {
                this.giftcardForLabel.setLetterSpacing(0.2f);
                this.headerText.setLetterSpacing(0.2f);
                this.amountText.setLetterSpacing(0.2f);
                this.detailHeading.setLetterSpacing(0.2f);
                this.deliveryMethodText.setLetterSpacing(0.2f);
                this.detailLabel.setLetterSpacing(0.2f);
                this.deliveryDateText.setLetterSpacing(0.2f);
                this.recipientLabel.setLetterSpacing(0.2f);
                this.discountText.setLetterSpacing(0.2f);
                this.toNameText.setLetterSpacing(0.2f);
                this.toLabel.setLetterSpacing(0.2f);
                this.salePriceText.setLetterSpacing(0.2f);
                this.toEmailText.setLetterSpacing(0.2f);
                this.messageText.setLetterSpacing(0.2f);
                this.primaryActionText.setLetterSpacing(0.2f);
                this.endingInText.setLetterSpacing(0.2f);
                this.secondaryActionText.setLetterSpacing(0.2f);
                // The submit button gets 1f, five times the 0.2f used for the other views here.
                this.submitButton.setLetterSpacing(1f);
                this.footerText.setLetterSpacing(0.2f);
            }
        }
        // Runs the inflated header's bindings in the same pass; before the stub inflates there is
        // nothing to run.
        if (this.headerStub.getBinding() != null) {
            executeBindingsOn(this.headerStub.getBinding());
        }
    }


    /**
     * Bound to primaryActionText, which is visible only when a payment exists; forwards a tap to
     * pressPrimaryAction.
     */
    public static final class FirstActionListener implements View.OnClickListener {
        GiftcardPaymentViewModel value;

        @Override
        public final void onClick(View view) {
            GiftcardPaymentViewModel viewModel = value;
            // value is set in executeBindings before the listener is attached to a view; a model
            // with no listener makes the tap do nothing.
            if (viewModel.listener != null) {
                viewModel.listener.pressPrimaryAction();
            }
        }
    }
    /**
     * Bound to submitButton; forwards a tap to pressAction, or does nothing when the model has no
     * listener.
     */
    public static final class SecondActionListener implements View.OnClickListener {
        GiftcardPaymentViewModel value;

        @Override
        public final void onClick(View view) {
            GiftcardPaymentViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.pressAction();
            }
        }
    }
    /**
     * Bound to secondaryActionText, which is shown only when no payment exists; forwards a tap to
     * pressSecondaryAction.
     */
    public static final class ThirdActionListener implements View.OnClickListener {
        GiftcardPaymentViewModel value;

        @Override
        public final void onClick(View view) {
            GiftcardPaymentViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.pressSecondaryAction();
            }
        }
    }
}
