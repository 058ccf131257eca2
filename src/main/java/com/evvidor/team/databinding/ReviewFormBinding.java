/*
 * Binds an InputViewModel to a 24-view review form. It copies the model's title, subtitle, text
 * and secondaryText into text views and turns its editing, enabled, hasText and hasValue flags
 * into animated visibility changes. It also wires six click listeners that call the model's
 * listener, plus a text watcher built from the model. setViewModel() and onFieldChange() record
 * changes as dirty bits, one per property. executeBindings() takes and clears those bits, reads
 * only the fields they cover and updates only the views they govern. Bit 0x200 from
 * invalidateAll() forces every step and alone applies fonts and letter spacing.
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
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.InputViewModel;
import com.evvidor.team.viewmodel.SecondaryTextWatcher;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;

public final class ReviewFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x200. Bits
     * 0x1 to 0x100 come from setViewModel() and onFieldChange(), and 0x200 comes from
     * invalidateAll().
     */
    private long dirtyFlags = -1;

    @NonNull
    private final KerningTextView headerText;
    @NonNull
    private final KerningButton toggleButton;
    @NonNull
    private final KerningTextView labelOne;
    @NonNull
    private final KerningTextView labelTwo;
    @NonNull
    private final KerningTextView priceText;
    @NonNull
    private final KerningTextView totalText;
    @NonNull
    private final KerningTextView caption;
    @NonNull
    private final KerningButton cancelButton;
    @NonNull
    private final TextView rowNext;
    @NonNull
    private final KerningTextView titleHint;
    @NonNull
    private final RelativeLayout containerOne;
    @NonNull
    private final KerningTextView detailText;
    @NonNull
    private final RelativeLayout containerTwo;
    @NonNull
    private final KerningTextView subtitleText;
    @NonNull
    private final KerningTextView hintText;
    @NonNull
    private final View separator;
    @NonNull
    private final KerningEditTextView inputField;
    @NonNull
    private final KerningButton actionButton;
    @NonNull
    private final KerningTextView footerText;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    private final KerningTextView statusText;

    /**
     * Read once per binding pass. When it is null, every read falls back to null text, false flags
     * and no listeners.
     */
    @Nullable
    private InputViewModel viewModel;
    /**
     * These listener instances are cached across passes, and only their value field is repointed
     * to the current model, so a rebind does not allocate new click listeners.
     */
    private NavigateClickListener mViewModelListenerNavigate;
    private DismissClickListener mViewModelListenerDismiss;
    private ShowClickListener mViewModelListenerShow;
    private CancelClickListener mViewModelListenerCancel;
    private SubmitClickListener mViewModelListenerSubmit;
    private FlagToggleListener mViewModelListenerToggle;
    /**
     * The watcher now attached to inputField, kept so the next pass can remove it before adding
     * another.
     */
    private SecondaryTextWatcher mViewModelTextWatcher;

    public ReviewFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 24 slots, all reached through binding tags since there is no include or id map. Each tag
        // is cleared right after its view is cast.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewIdMap);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerText = (KerningTextView) bindings[1];
        this.headerText.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.subtitleText = (KerningTextView) bindings[11];
        this.subtitleText.setTag(null);
        this.hintText = (KerningTextView) bindings[12];
        this.hintText.setTag(null);
        this.separator = (View) bindings[13];
        this.separator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[14];
        this.contentLayout.setTag(null);
        this.toggleButton = (KerningButton) bindings[15];
        this.toggleButton.setTag(null);
        this.labelOne = (KerningTextView) bindings[16];
        this.labelOne.setTag(null);
        this.labelTwo = (KerningTextView) bindings[17];
        this.labelTwo.setTag(null);
        this.inputField = (KerningEditTextView) bindings[18];
        this.inputField.setTag(null);
        this.actionButton = (KerningButton) bindings[19];
        this.actionButton.setTag(null);
        this.caption = (KerningTextView) bindings[2];
        this.caption.setTag(null);
        this.footerLayout = (LinearLayout) bindings[20];
        this.footerLayout.setTag(null);
        this.priceText = (KerningTextView) bindings[21];
        this.priceText.setTag(null);
        this.totalText = (KerningTextView) bindings[22];
        this.totalText.setTag(null);
        this.statusText = (KerningTextView) bindings[23];
        this.statusText.setTag(null);
        this.cancelButton = (KerningButton) bindings[3];
        this.cancelButton.setTag(null);
        this.rowNext = (TextView) bindings[4];
        this.rowNext.setTag(null);
        this.titleHint = (KerningTextView) bindings[5];
        this.titleHint.setTag(null);
        this.containerOne = (RelativeLayout) bindings[6];
        this.containerOne.setTag(null);
        this.detailText = (KerningTextView) bindings[7];
        this.detailText.setTag(null);
        this.containerTwo = (RelativeLayout) bindings[8];
        this.containerTwo.setTag(null);
        this.footerText = (KerningTextView) bindings[9];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough for a full refresh, because every mask tested in
            // executeBindings() includes it. It is also the only bit that reapplies fonts and
            // letter spacing.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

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
        // Only BR.viewModel is accepted. The cast throws ClassCastException if the object is not
        // an InputViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((InputViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Registers the model as observed slot 0 so its property changes reach onFieldChange(); passing null
     * unregisters it and clears every bound value on the next pass.
     */
    public void setViewModel(@Nullable InputViewModel viewModel) {
        // Replaces whatever was observed in slot 0 with the new model, so the previous model's
        // notifications no longer reach this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every model mask (0x203, 0x205 and so on), so a new model
            // refreshes all model-driven views but not the fonts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed slot; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }

    // maps a changed property id of the view model to its dirty flag
    private boolean onFieldChange(int fieldId) {
        // Each recognised property id sets one bit that executeBindings() tests. For example, id
        // 50 sets 0x80, which belongs to the 0x281 mask driving the input row's visibility, and id
        // 65 sets 0x40, which belongs to the 0x241 toggle mask. Returning true lets the base class
        // schedule a rebind; unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 57: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 47: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged while this pass
            // runs is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works on one model.
        InputViewModel viewModel = this.viewModel;
        int toggleVisibility = 0;
        int hasTextVisibility;
        int contentVisibility;
        int footerVisibility;
        String viewModelHint;
        FlagToggleListener viewModelListenerToggle;
        NavigateClickListener viewModelListenerNavigate;
        SubmitClickListener viewModelListenerSubmit;
        SecondaryTextWatcher viewModelTextWatcher;
        String viewModelDetailText;
        String viewModelActionText;
        String viewModelTitle;
        DismissClickListener viewModelListenerDismiss;
        ShowClickListener viewModelListenerShow;
        CancelClickListener viewModelListenerCancel;
        int inputVisibility;

        // 0x3ff covers every bit this class sets. If none is set, every local keeps a default and
        // no step below runs, since each applying step tests a subset of these bits.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Input-row visibility depends on the model reference (0x1), the editing property
            // (0x80) and a full refresh (0x200).
            long inputDirty = dirtyFlags & 0x281L;
            if (inputDirty != 0L) {
                boolean showInput;
                if (viewModel != null) {
                    showInput = viewModel.editing;
                } else {
                    showInput = false;
                }
                if (inputDirty != 0L) {
                    dirtyFlags = showInput ? dirtyFlags | 0x80000L : dirtyFlags | 0x40000L;
                }
                // editing false gives 8 (View.GONE) and true gives 0 (View.VISIBLE), so a null
                // model hides the input row.
                if (!showInput) {
                    inputVisibility = 8;
                } else {
                    inputVisibility = 0;
                }
            } else {
                // This value is never applied, because the 0x281 step near the end tests the same
                // bits.
                inputVisibility = 0;
            }
            // Each text read is guarded by its own mask and a null check, and a null result is
            // passed to setText as is when the step runs.
            if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.title;
            } else {
                viewModelTitle = null;
            }
            // Listeners and the watcher are rebuilt only when the model reference changes or on a
            // full refresh (mask 0x201), never for a single property change.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                if (mViewModelListenerNavigate == null) {
                    viewModelListenerNavigate = new NavigateClickListener();
                    mViewModelListenerNavigate = viewModelListenerNavigate;
                } else {
                    viewModelListenerNavigate = mViewModelListenerNavigate;
                }
                viewModelListenerNavigate.value = viewModel;
                if (viewModel == null) {
                    viewModelListenerNavigate = null;
                }
                // Unlike the click listeners, the watcher is a new object on each pass, built from
                // the current model.
                viewModelTextWatcher = new SecondaryTextWatcher(viewModel);
                if (mViewModelListenerDismiss == null) {
                    viewModelListenerDismiss = new DismissClickListener();
                    mViewModelListenerDismiss = viewModelListenerDismiss;
                } else {
                    viewModelListenerDismiss = mViewModelListenerDismiss;
                }
                viewModelListenerDismiss.value = viewModel;
                if (viewModel == null) {
                    viewModelListenerDismiss = null;
                }
                if (mViewModelListenerShow == null) {
                    viewModelListenerShow = new ShowClickListener();
                    mViewModelListenerShow = viewModelListenerShow;
                } else {
                    viewModelListenerShow = mViewModelListenerShow;
                }
                viewModelListenerShow.value = viewModel;
                if (viewModel == null) {
                    viewModelListenerShow = null;
                }
                if (mViewModelListenerCancel == null) {
                    viewModelListenerCancel = new CancelClickListener();
                    mViewModelListenerCancel = viewModelListenerCancel;
                } else {
                    viewModelListenerCancel = mViewModelListenerCancel;
                }
                viewModelListenerCancel.value = viewModel;
                if (viewModel == null) {
                    viewModelListenerCancel = null;
                }
                if (mViewModelListenerSubmit == null) {
                    viewModelListenerSubmit = new SubmitClickListener();
                    mViewModelListenerSubmit = viewModelListenerSubmit;
                } else {
                    viewModelListenerSubmit = mViewModelListenerSubmit;
                }
                viewModelListenerSubmit.value = viewModel;
                if (viewModel == null) {
                    viewModelListenerSubmit = null;
                }
                if (mViewModelListenerToggle == null) {
                    viewModelListenerToggle = new FlagToggleListener();
                    mViewModelListenerToggle = viewModelListenerToggle;
                } else {
                    viewModelListenerToggle = mViewModelListenerToggle;
                }
                viewModelListenerToggle.value = viewModel;
                if (viewModel == null) {
                    viewModelListenerToggle = null;
                }
            } else {
                // Either the model is null or the listener bits are clean, so every listener local
                // is null. If the 0x201 step then runs, it detaches the click listeners and leaves
                // inputField with no watcher.
                viewModelListenerSubmit = null;
                viewModelListenerToggle = null;
                viewModelListenerNavigate = null;
                viewModelTextWatcher = null;
                viewModelListenerDismiss = null;
                viewModelListenerShow = null;
                viewModelListenerCancel = null;
            }
            if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                viewModelDetailText = viewModel.subtitle;
            } else {
                viewModelDetailText = null;
            }
            // The enabled property (bit 0x20) drives two opposite visibilities. true hides
            // contentLayout (8) and shows footerLayout (0); false, including a null model, does
            // the reverse.
            long editingDirty = dirtyFlags & 0x221L;
            if (editingDirty != 0L) {
                boolean editing;
                if (viewModel != null) {
                    editing = viewModel.enabled;
                } else {
                    editing = false;
                }
                if (editingDirty != 0L) {
                    dirtyFlags = editing ? dirtyFlags | 0x800L | 0x20000L : dirtyFlags | 0x400L | 0x10000L;
                }
                if (editing) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
                footerVisibility = editing ? 0 : 8;
            } else {
                footerVisibility = 0;
                contentVisibility = 0;
            }
            // hasText (bit 0x8) shows or hides five views together: divider, subtitleText,
            // hintText, separator and statusText.
            long hasTextDirty = dirtyFlags & 0x209L;
            if (hasTextDirty != 0L) {
                boolean hasText;
                if (viewModel != null) {
                    hasText = viewModel.hasText;
                } else {
                    hasText = false;
                }
                if (hasTextDirty != 0L) {
                    dirtyFlags = hasText ? dirtyFlags | 0x8000L : dirtyFlags | 0x4000L;
                }
                if (!hasText) {
                    hasTextVisibility = 8;
                } else {
                    hasTextVisibility = 0;
                }
            } else {
                hasTextVisibility = 0;
            }
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                viewModelActionText = viewModel.secondaryText;
            } else {
                viewModelActionText = null;
            }
            // hasValue (bit 0x40) sets the toggle button's visibility: true gives 0, while false
            // or a null model gives 8. After FlagToggleListener clears hasValue and notifies id
            // 65, this path hides the button.
            long toggleDirty = dirtyFlags & 0x241L;
            if (toggleDirty != 0L) {
                boolean showToggle;
                if (viewModel != null) {
                    showToggle = viewModel.hasValue;
                } else {
                    showToggle = false;
                }
                toggleVisibility = showToggle ? 0 : 8;
                if (toggleDirty != 0L) {
                    dirtyFlags = showToggle ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
                }
            }
            // The model's text property feeds hintText under mask 0x211.
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                viewModelHint = viewModel.text;
            } else {
                viewModelHint = null;
            }
        } else {
            // Nothing is dirty. These defaults exist only to satisfy Java's definite-assignment
            // rule, and no step below runs.
            hasTextVisibility = 0;
            contentVisibility = 0;
            footerVisibility = 0;
            toggleVisibility = 0;
            inputVisibility = 0;
            viewModelHint = null;
            viewModelListenerToggle = null;
            viewModelListenerNavigate = null;
            viewModelListenerSubmit = null;
            viewModelTextWatcher = null;
            viewModelListenerDismiss = null;
            viewModelListenerShow = null;
            viewModelListenerCancel = null;
            viewModelDetailText = null;
            viewModelActionText = null;
            viewModelTitle = null;
        }
        // Fonts and letter spacing depend on nothing in the model, so they are applied only on a
        // full refresh (0x200), not when the model or a property changes.
        if ((dirtyFlags & 0x200L) != 0) {
            FontUtils.setFont(this.headerText, this.headerText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.hintText, this.hintText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.toggleButton, this.toggleButton.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.labelOne, this.labelOne.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.labelTwo, this.labelTwo.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.inputField, this.inputField.getResources().getString(R.string.bentonLight));
            FontUtils.setFont(this.caption, this.caption.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.priceText, this.priceText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.totalText, this.totalText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.statusText, this.statusText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.cancelButton, this.cancelButton.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.titleHint, this.titleHint.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(this.detailText, this.detailText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(this.footerText, this.footerText.getResources().getString(R.string.bentonBook));
            // setLetterSpacing exists only from API 21, so older devices keep default spacing.
            // Values are in ems: 0.5 for headerText, actionButton and cancelButton, and 0.2 for
            // the rest.
            if (getBuildSdkInt() >= 21) {
                this.headerText.setLetterSpacing(0.5f);
                this.subtitleText.setLetterSpacing(0.2f);
                this.hintText.setLetterSpacing(0.2f);
                this.toggleButton.setLetterSpacing(0.2f);
                this.labelOne.setLetterSpacing(0.2f);
                this.labelTwo.setLetterSpacing(0.2f);
                this.inputField.setLetterSpacing(0.2f);
                this.actionButton.setLetterSpacing(0.5f);
                this.caption.setLetterSpacing(0.2f);
                this.priceText.setLetterSpacing(0.2f);
                this.totalText.setLetterSpacing(0.2f);
                this.statusText.setLetterSpacing(0.2f);
                this.cancelButton.setLetterSpacing(0.5f);
                this.titleHint.setLetterSpacing(0.2f);
                this.detailText.setLetterSpacing(0.2f);
                this.footerText.setLetterSpacing(0.2f);
            }
        }
        // This uses the same mask as the hasText read, so hasTextVisibility has always just been
        // computed when this step runs.
        if ((dirtyFlags & 0x209L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.divider, hasTextVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.subtitleText, hasTextVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.hintText, hasTextVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.separator, hasTextVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.statusText, hasTextVisibility, null);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The subtitle is shown in two places, subtitleText and footerText.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDetailText);
            TextViewBindingAdapter.setText(this.footerText, viewModelDetailText);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelHint);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.contentLayout, contentVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.footerLayout, footerVisibility, null);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Toggle, click and watcher wiring all follow mask 0x201, the same mask under which
            // their locals were built above.
            this.toggleButton.setOnClickListener(viewModelListenerToggle);
            // addTextChangedListener appends, so the previous watcher is removed first; no
            // watcher is added when the model is null.
            if (mViewModelTextWatcher != null) {
                this.inputField.removeTextChangedListener(mViewModelTextWatcher);
            }
            // The new watcher is recorded even when null, so a later pass has nothing stale to
            // remove.
            mViewModelTextWatcher = viewModelTextWatcher;
            if (viewModelTextWatcher != null) {
                this.inputField.addTextChangedListener(viewModelTextWatcher);
            }
            this.actionButton.setOnClickListener(viewModelListenerNavigate);
            // cancelButton is wired to onFocus(); the pairings here bind each view to the listener
            // named, not to the view name.
            this.cancelButton.setOnClickListener(viewModelListenerSubmit);
            this.rowNext.setOnClickListener(viewModelListenerShow);
            this.containerOne.setOnClickListener(viewModelListenerCancel);
            this.containerTwo.setOnClickListener(viewModelListenerDismiss);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.toggleButton, toggleVisibility, null);
        }
        // inputVisibility is shared by both labels, the edit field and the action button, so they
        // appear and disappear together.
        if ((dirtyFlags & 0x281L) != 0) {
            ViewAnimations.setVisibilityAnimated(this.labelOne, inputVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.labelTwo, inputVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.inputField, inputVisibility, null);
            ViewAnimations.setVisibilityAnimated(this.actionButton, inputVisibility, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelActionText);
        }
        // The title goes to detailText; headerText only receives font and spacing in this class.
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelTitle);
        }
    }
    /**
     * Attached to toggleButton. value is set in executeBindings() before the listener reaches a
     * view, and the listener is attached only when the model is non-null.
     */
    public static final class FlagToggleListener implements View.OnClickListener {
        InputViewModel value;
        @Override
        public void onClick(View view) {
            InputViewModel viewModel = value;
            // Worked case: editing false and hasValue true. A click makes editing true and
            // hasValue false. onFieldChange() maps the notified ids 50 and 65 to bits 0x80 and
            // 0x40, so the next pass shows the input row and hides the toggle button.
            viewModel.editing ^= true;
            viewModel.hasValue = false;
            viewModel.notifyPropertyChanged(50);
            viewModel.notifyPropertyChanged(65);
            // onSubmit fires only when the flip opened the input, and only when a listener is
            // set.
            if (viewModel.editing && viewModel.listener != null) {
                viewModel.listener.onSubmit();
            }
        }
    }
    /**
     * Attached to cancelButton; calls onFocus() on the model's listener and does nothing when
     * there is none.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        InputViewModel value;
        @Override
        public void onClick(View view) {
            InputViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.onFocus();
            }
        }
    }
    /**
     * Attached to containerOne; forwards to onClear().
     */
    public static final class CancelClickListener implements View.OnClickListener {
        InputViewModel value;
        @Override
        public void onClick(View view) {
            InputViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.onClear();
            }
        }
    }
    /**
     * Attached to rowNext; forwards to onDismiss().
     */
    public static final class ShowClickListener implements View.OnClickListener {
        InputViewModel value;
        @Override
        public void onClick(View view) {
            InputViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.onDismiss();
            }
        }
    }
    /**
     * Attached to containerTwo; forwards to onValidate().
     */
    public static final class DismissClickListener implements View.OnClickListener {
        InputViewModel value;
        @Override
        public void onClick(View view) {
            InputViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.onValidate();
            }
        }
    }
    /**
     * Attached to actionButton, which is visible only while the input row is shown; forwards to
     * onCancel().
     */
    public static final class NavigateClickListener implements View.OnClickListener {
        InputViewModel value;
        @Override
        public void onClick(View view) {
            InputViewModel viewModel = value;
            if (viewModel.listener != null) {
                viewModel.listener.onCancel();
            }
        }
    }
}
