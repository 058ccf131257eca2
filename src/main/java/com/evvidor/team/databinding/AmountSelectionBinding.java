/*
 * Binds an amount picker layout to a CurrencyInputViewModel. The layout has four toggle buttons
 * for fixed amounts, a custom amount field inside an animated input layout, and a submit button.
 * Setting the model, or a change it reports, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask matches.
 * The click listeners write the new selection straight into the model, call refresh on it and
 * report the chosen amount. Every read and write of dirtyFlags happens under synchronized(this).
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.giftcard.CurrencyInputViewModel;
import com.evvidor.team.views.CenteredTextInputLayout;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.KerningToggleButton;
import com.evvidor.team.views.wizzard.WizardSteps;

public final class AmountSelectionBinding extends ViewDataBinding {
    /**
     * This layout has no include tags, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;

    /**
     * Maps view ids to slots 12–14 of the mapBindings array. Those views are found by id rather
     * than by a binding tag, and the constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final KerningEditTextView customAmountInput;
    @NonNull
    private final KerningTextView headerText;
    @NonNull
    private final KerningTextView descriptionText;
    @NonNull
    private final KerningTextView labelText;
    @NonNull
    private final KerningToggleButton option50Button;
    @NonNull
    private final KerningToggleButton option100Button;
    @NonNull
    private final KerningToggleButton option250Button;
    @NonNull
    private final KerningToggleButton option500Button;
    @NonNull
    private final CenteredTextInputLayout inputLayout;
    @NonNull
    public final KerningButton submitButton;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final KerningTextView footerText;
    @NonNull
    public final WizardSteps wizardSteps;
    /**
     * Created lazily in executeBindings the first time a model is bound, and reused after that. On
     * each model change only their viewModel field is repointed.
     */
    private Amount500ClickListener amount500Listener;
    private Amount50ClickListener amount50Listener;
    private Amount100ClickListener amount100Listener;
    private Amount250ClickListener amount250Listener;
    private SubmitClickListener submitListener;
    /**
     * The watcher currently attached to customAmountInput, kept so the next rebind can remove it
     * before attaching another.
     */
    @Nullable
    private CurrencyInputViewModel.AmountWatcher attachedAmountWatcher;

    /**
     * Pending-update bits. 0x1 means the model was replaced, 0x2 to 0x40 mark single model
     * properties, and 0x80 means full invalidation. The field starts at -1 (all bits set) until
     * the constructor's invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_root, 12);
        viewIdMap.put(R.id.container, 13);
        viewIdMap.put(R.id.wizard_steps, 14);
    }

    /**
     * Passes 1 as the count of observable locals, matching the single slot 0 that setViewModel
     * registers. mapBindings fills a 15-slot array: slots 0–11 from the layout's binding tags and
     * 12–14 through viewIdMap. The tagged views then have their tags cleared. invalidateAll
     * schedules the first pass, which also applies fonts and letter spacing.
     */
    public AmountSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] views =
                mapBindings(bindingComponent, view, 15, includedLayouts, viewIdMap);
        this.container = (LinearLayout) views[13];
        this.customAmountInput = (KerningEditTextView) views[10];
        this.customAmountInput.setTag(null);
        this.headerText = (KerningTextView) views[1];
        this.headerText.setTag(null);
        this.descriptionText = (KerningTextView) views[2];
        this.descriptionText.setTag(null);
        this.labelText = (KerningTextView) views[3];
        this.labelText.setTag(null);
        this.option50Button = (KerningToggleButton) views[4];
        this.option50Button.setTag(null);
        this.option100Button = (KerningToggleButton) views[5];
        this.option100Button.setTag(null);
        this.option250Button = (KerningToggleButton) views[6];
        this.option250Button.setTag(null);
        this.option500Button = (KerningToggleButton) views[7];
        this.option500Button.setTag(null);
        this.inputLayout = (CenteredTextInputLayout) views[9];
        this.inputLayout.setTag(null);
        this.submitButton = (KerningButton) views[11];
        this.submitButton.setTag(null);
        this.root = (RelativeLayout) views[0];
        this.root.setTag(null);
        this.scrollView = (ScrollView) views[12];
        this.footerText = (KerningTextView) views[8];
        this.footerText.setTag(null);
        this.wizardSteps = (WizardSteps) views[14];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with just 0x80. Every mask in executeBindings includes 0x80, so
     * the next pass rewrites every bound view and reapplies the styling.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including right after construction before the first pass
     * has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CurrencyInputViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    private CurrencyInputViewModel viewModel;

    /**
     * Registers the model (null is allowed) at local id 0 so its change callbacks reach
     * onFieldChange. It then sets bit 0x1, which every model mask below contains, so all
     * model-driven views refresh on the next pass.
     */
    public void setViewModel(@Nullable CurrencyInputViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is observed; callbacks for any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged(fieldId);
        }
        return false;
    }
    // Each view-model property id sets its own dirty bit.
    private boolean onFieldChanged(int fieldId) {
        // The masks in executeBindings give this mapping. Id 0 (0x1) refreshes everything
        // model-driven; 31→0x2 option 50, 34→0x4 option 100, 41→0x8 option 250, 32→0x10 option
        // 500, 26→0x20 input visibility and 8→0x40 amount text. Unknown ids return false and set
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 31: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 41: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags under the lock, so a change reported while this pass
        // runs sets fresh bits that are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CurrencyInputViewModel viewModel = this.viewModel;
        boolean option500Selected;
        boolean option50Selected;
        boolean option100Selected;
        boolean option250Selected;
        String amountText;
        Amount100ClickListener option100Listener;
        Amount500ClickListener option500Listener;
        Amount50ClickListener option50Listener;
        CurrencyInputViewModel.AmountWatcher amountTextWatcher;
        Amount250ClickListener option250Listener;
        SubmitClickListener submitClickListener;
        int inputLayoutVisibility;

        // 0xff covers all eight bits. If none is set, every value takes its default in the else
        // branch and no mask below matches, so no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners and the watcher are rebuilt only when the model was replaced (0x1) or on
            // full invalidation (0x80). With a null model every one of them stays null, so the
            // setOnClickListener calls below detach the buttons' listeners.
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                if (this.amount500Listener == null) {
                    option500Listener = new Amount500ClickListener();
                    this.amount500Listener = option500Listener;
                } else {
                    option500Listener = this.amount500Listener;
                }
                option500Listener.viewModel = viewModel;
                if (viewModel == null) {
                    option500Listener = null;
                }
                if (this.amount50Listener == null) {
                    option50Listener = new Amount50ClickListener();
                    this.amount50Listener = option50Listener;
                } else {
                    option50Listener = this.amount50Listener;
                }
                option50Listener.viewModel = viewModel;
                if (viewModel == null) {
                    option50Listener = null;
                }
                if (this.amount100Listener == null) {
                    option100Listener = new Amount100ClickListener();
                    this.amount100Listener = option100Listener;
                } else {
                    option100Listener = this.amount100Listener;
                }
                option100Listener.viewModel = viewModel;
                if (viewModel == null) {
                    option100Listener = null;
                }
                // A new text watcher is created on every model change. The previously attached
                // watcher is removed before the new one is added with addTextChangedListener, so
                // only one watcher stays attached.
                amountTextWatcher = new CurrencyInputViewModel.AmountWatcher(viewModel);
                if (this.amount250Listener == null) {
                    option250Listener = new Amount250ClickListener();
                    this.amount250Listener = option250Listener;
                } else {
                    option250Listener = this.amount250Listener;
                }
                option250Listener.viewModel = viewModel;
                if (viewModel == null) {
                    option250Listener = null;
                }
                if (this.submitListener == null) {
                    submitClickListener = new SubmitClickListener();
                    this.submitListener = submitClickListener;
                } else {
                    submitClickListener = this.submitListener;
                }
                submitClickListener.viewModel = viewModel;
                if (viewModel == null) {
                    submitClickListener = null;
                }
            } else {
                option100Listener = null;
                option500Listener = null;
                option50Listener = null;
                amountTextWatcher = null;
                option250Listener = null;
                submitClickListener = null;
            }
            // Each property is read only when its own bit, 0x1 or 0x80 is set. For example, flags
            // 0x4 give 0x4 & 0x85 = 0x4, so option100Selected is read. But 0x4 & 0x83 = 0, so
            // option50Selected stays false and its button is not touched.
            option100Selected = (dirtyFlags & 0x85L) != 0 && viewModel != null ? viewModel.option100Selected : false;
            amountText = (dirtyFlags & 0xc1L) != 0 && viewModel != null ? viewModel.amountText : null;
            option500Selected = (dirtyFlags & 0x91L) != 0 && viewModel != null ? viewModel.option500Selected : false;
            option250Selected = (dirtyFlags & 0x89L) != 0 && viewModel != null ? viewModel.option250Selected : false;
            // customAmountVisible maps to VISIBLE or GONE. A null model counts as not visible,
            // which hides the input layout.
            long visibilityDirty = dirtyFlags & 0xa1L;
            if (visibilityDirty != 0) {
                boolean customAmountVisible;
                if (viewModel != null) {
                    customAmountVisible = viewModel.customAmountVisible;
                } else {
                    customAmountVisible = false;
                }
                inputLayoutVisibility = customAmountVisible ? View.VISIBLE : View.GONE;
                dirtyFlags = visibilityDirty != 0 ? customAmountVisible ? dirtyFlags | 0x200L : dirtyFlags | 0x100L : dirtyFlags;
            } else {
                // This is only a placeholder: on this path the 0xa1 check further down is false,
                // so the value is never applied.
                inputLayoutVisibility = 0;
            }
            option50Selected = (dirtyFlags & 0x83L) != 0 && viewModel != null ? viewModel.option50Selected : false;
        } else {
            option500Selected = false;
            option50Selected = false;
            option100Selected = false;
            option250Selected = false;
            inputLayoutVisibility = 0;
            amountText = null;
            option100Listener = null;
            option500Listener = null;
            option50Listener = null;
            amountTextWatcher = null;
            option250Listener = null;
            submitClickListener = null;
        }
        // Runs on 0x40, 0x1 or 0x80. TextViewBindingAdapter.setText skips the update when the
        // shown text already equals amountText.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.customAmountInput, amountText);
        }
        // With a null model amountTextWatcher is null, so the old watcher is removed and nothing
        // replaces it. The five buttons likewise receive null listeners.
        if ((dirtyFlags & 0x81L) != 0) {
            if (this.attachedAmountWatcher != null) {
                this.customAmountInput.removeTextChangedListener(this.attachedAmountWatcher);
            }
            this.attachedAmountWatcher = amountTextWatcher;
            if (amountTextWatcher != null) {
                this.customAmountInput.addTextChangedListener(amountTextWatcher);
            }
            this.option50Button.setOnClickListener(option50Listener);
            this.option100Button.setOnClickListener(option100Listener);
            this.option250Button.setOnClickListener(option250Listener);
            this.option500Button.setOnClickListener(option500Listener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // Fonts and letter spacing are applied only on full invalidation, which means the first
        // pass and any later invalidateAll call.
        if ((dirtyFlags & 0x80L) != 0) {
            FontUtils.setFont(this.customAmountInput, this.customAmountInput.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.headerText, this.headerText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.labelText, this.labelText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.option50Button, this.option50Button.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.option100Button, this.option100Button.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.option250Button, this.option250Button.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.option500Button, this.option500Button.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.submitButton, this.submitButton.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.footerText, this.footerText.getResources().getString(R.string.bentonBook));
            // setLetterSpacing exists only from API 21, so on older devices these views keep their
            // default spacing.
            if (getBuildSdkInt() >= 21) {
                this.customAmountInput.setLetterSpacing(0.2f);
                this.headerText.setLetterSpacing(1.0f);
                this.descriptionText.setLetterSpacing(0.2f);
                this.labelText.setLetterSpacing(1.0f);
                this.option50Button.setLetterSpacing(0.2f);
                this.option100Button.setLetterSpacing(0.2f);
                this.option250Button.setLetterSpacing(0.2f);
                this.option500Button.setLetterSpacing(0.2f);
                this.submitButton.setLetterSpacing(1.0f);
                this.footerText.setLetterSpacing(0.2f);
            }
        }
        // Each toggle follows its own mask, so a single property change rechecks only one button.
        if ((dirtyFlags & 0x83L) != 0) {
            this.option50Button.setChecked(option50Selected);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.option100Button.setChecked(option100Selected);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.option250Button.setChecked(option250Selected);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.option500Button.setChecked(option500Selected);
        }
        // Visibility is changed through an animation helper rather than set directly. It runs on
        // 0x20, 0x1 or 0x80.
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.inputLayout, inputLayoutVisibility, null);
        }
    }
    // Listener Stub Implementations
    public static final class SubmitClickListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings before the listener is attached to the button. onClick reads it
         * without a null check and relies on the listener being attached only while a model is
         * bound.
         */
        CurrencyInputViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            CurrencyInputViewModel viewModel = this.viewModel;
            // Only forwards to the model's listener; no selection state changes here.
            if (viewModel.listener != null) {
                viewModel.listener.onSubmit();
            }
        }
    }
    /**
     * Makes 250 the only selected option, hides the custom field and calls refresh on the model.
     * Only after that does it notify the listener, passing the amount as the string "250".
     */
    public static final class Amount250ClickListener implements android.view.View.OnClickListener{
        CurrencyInputViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            CurrencyInputViewModel viewModel = this.viewModel;
            viewModel.customAmountVisible = false;
            viewModel.option50Selected = false;
            viewModel.option100Selected = false;
            viewModel.option250Selected = true;
            viewModel.option500Selected = false;
            viewModel.refresh();
            if (viewModel.listener != null) {
                viewModel.listener.onAmountSelected("250");
            }
        }
    }
    /**
     * Same sequence as the 250 listener, selecting the 100 option and reporting "100".
     */
    public static final class Amount100ClickListener implements android.view.View.OnClickListener{
        CurrencyInputViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            CurrencyInputViewModel viewModel = this.viewModel;
            viewModel.customAmountVisible = false;
            viewModel.option50Selected = false;
            viewModel.option100Selected = true;
            viewModel.option250Selected = false;
            viewModel.option500Selected = false;
            viewModel.refresh();
            if (viewModel.listener != null) {
                viewModel.listener.onAmountSelected("100");
            }
        }
    }
    /**
     * Same sequence as the 250 listener, selecting the 50 option and reporting "50".
     */
    public static final class Amount50ClickListener implements android.view.View.OnClickListener{
        CurrencyInputViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            CurrencyInputViewModel viewModel = this.viewModel;
            viewModel.customAmountVisible = false;
            viewModel.option50Selected = true;
            viewModel.option100Selected = false;
            viewModel.option250Selected = false;
            viewModel.option500Selected = false;
            viewModel.refresh();
            if (viewModel.listener != null) {
                viewModel.listener.onAmountSelected("50");
            }
        }
    }
    /**
     * Same sequence as the 250 listener, selecting the 500 option and reporting "500".
     */
    public static final class Amount500ClickListener implements android.view.View.OnClickListener{
        CurrencyInputViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            CurrencyInputViewModel viewModel = this.viewModel;
            viewModel.customAmountVisible = false;
            viewModel.option50Selected = false;
            viewModel.option100Selected = false;
            viewModel.option250Selected = false;
            viewModel.option500Selected = true;
            viewModel.refresh();
            if (viewModel.listener != null) {
                viewModel.listener.onAmountSelected("500");
            }
        }
    }
}
