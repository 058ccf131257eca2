/*
 * Binds a meal-preferences box to a MealPreferencesViewModel: the price text and its color,
 * visibility of the header, toggle text, option row and kit table, a check box, and three click
 * listeners. The model is watched as local field 0. A whole-object change sets bit 0x1, each
 * listed property id sets its own bit from 0x2 to 0x40, and invalidateAll sets 0x80.
 * executeBindings reads only the model values whose bits are dirty, then applies each view update
 * under the same mask, so a change to one property touches only the views that depend on it. The
 * three listener classes write back to the model and forward events to its listener.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.MealPreferencesViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class CustomizeBoxBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 13 to 16; slots 0 to 12 are tagged views bound in this
        // class.
        sViewsWithIds.put(R.id.customize_box_header, 13);
        sViewsWithIds.put(R.id.customize_box_scrollview, 14);
        sViewsWithIds.put(R.id.customize_box_kit_container, 15);
        sViewsWithIds.put(R.id.shipping_meal_preferences_divider, 16);
    }

    /**
     * Wraps the ViewStub in slot 13; once it is inflated, its binding is executed at the end of
     * each bind.
     */
    @NonNull
    public final ViewStubProxy customizeBoxStub;

    @NonNull
    public final LinearLayout customizeBoxKitContainer;

    @NonNull
    public final ScrollView customizeBoxScrollview;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final KerningTextView headerText;

    @NonNull
    private final KerningButton actionButton;

    @NonNull
    private final KerningTextView toggleText;

    @NonNull
    private final RelativeLayout optionRow;

    @NonNull
    private final KerningTextView optionText;

    @NonNull
    public final TableLayout kitTable;

    @NonNull
    public final KerningTextView sectionTitle;

    @NonNull
    public final KerningTextView titleText;

    @NonNull
    public final KerningTextView priceText;

    @NonNull
    public final View divider;

    @NonNull
    public final KerningTextView priceLabel;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final RelativeLayout checkRow;

    private long mDirtyFlags = -1L;

    public CustomizeBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View v) {
        // One observable local field, the view model, which onFieldChange routes to
        // onFieldChanged.
        super(bindingComponent, v, 1);
        final Object[] bindings = mapBindings(bindingComponent, v, 17, sIncludes, sViewsWithIds);
        customizeBoxStub = new ViewStubProxy((ViewStub) bindings[13]);
        this.customizeBoxStub.setContainingBinding(this);
        customizeBoxKitContainer = (LinearLayout) bindings[15];
        customizeBoxScrollview = (ScrollView) bindings[14];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        headerText = (KerningTextView) bindings[10];
        headerText.setTag(null);
        actionButton = (KerningButton) bindings[12];
        actionButton.setTag(null);
        toggleText = (KerningTextView) bindings[5];
        toggleText.setTag(null);
        optionRow = (RelativeLayout) bindings[6];
        optionRow.setTag(null);
        optionText = (KerningTextView) bindings[9];
        optionText.setTag(null);
        kitTable = (TableLayout) bindings[11];
        kitTable.setTag(null);
        sectionTitle = (KerningTextView) bindings[2];
        sectionTitle.setTag(null);
        titleText = (KerningTextView) bindings[1];
        titleText.setTag(null);
        priceText = (KerningTextView) bindings[4];
        priceText.setTag(null);
        divider = (View) bindings[16];
        priceLabel = (KerningTextView) bindings[3];
        priceLabel.setTag(null);
        checkBox = (AppCompatCheckBox) bindings[8];
        checkBox.setTag(null);
        checkRow = (RelativeLayout) bindings[7];
        checkRow.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit. Every view mask used in executeBindings includes it,
            // so this one bit rebinds everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MealPreferencesViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MealPreferencesViewModel viewModel) {
        // Watches the model as local field 0, so its property notifications arrive in
        // onFieldChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged(fieldId);
        }
        return false;
    }

    /**
     * Maps each property id the model notifies to one dirty bit; any other id returns false and
     * requests no rebind. CheckedListener notifies id 29, which lands here on bit 0x8.
     */
    private boolean onFieldChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) { // selectedProtein
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) { // showProteinWarning
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) { // expanded
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) { // selected
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) { // selectedOption
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) { // visible
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long bindingFlags = 0;
        synchronized (this) {
            bindingFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps notifications that arrive mid-bind for
            // the next pass.
            mDirtyFlags = 0;
        }
        String selectedProteinText = null;
        MealPreferencesViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelChecked = null;
        int headerTextVisibility = 0;
        int optionRowVisibility = 0;
        int priceTextColor = 0;
        int toggleTextVisibility = 0;
        View.OnClickListener viewModelAction = null;
        int kitTableVisibility = 0;
        ToggleListener viewModelToggle = null;
        boolean checked = false;
        CheckedListener viewModelChecked1 = null;
        ActionListener viewModelAction1 = null;
        ToggleListener viewModelToggle1 = null;
        // 0xff covers the model bits 0x1 to 0x40 and the full-refresh bit, so this block runs
        // whenever any of them is set.
        if ((bindingFlags & 0xffL) != 0) {
            // Each read is guarded by the full-refresh bit, the whole-model bit and that
            // property's own bit; for example 0x83 is 0x80, 0x2 and 0x1. With a null model the
            // values keep their defaults.
            if ((bindingFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    selectedProteinText = viewModel.selectedProtein;
                }
            }
            if ((bindingFlags & 0x85L) != 0) {
                boolean showProteinWarning = false;
                if (viewModel != null) {
                    showProteinWarning = viewModel.showProteinWarning;
                }
                if ((bindingFlags & 0x85L) != 0) {
                    if (showProteinWarning) {
                        bindingFlags |= 0x800L;
                        }
                    else {
                        bindingFlags |= 0x400L;
                    }
                }

                // The warning state only picks the price text color: the error color when true,
                // otherwise the dark text color.
                if (showProteinWarning) {
                    priceTextColor = getColorFromResource(priceText, R.color.evvidor_error);
                }
                else {
                    priceTextColor = getColorFromResource(priceText, R.color.text_black_42413e);
                }
            }

            boolean selectedOption = false;
            if ((bindingFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    selectedOption = viewModel.selectedOption;
                }
                if ((bindingFlags & 0xa1L) != 0) {
                    if (selectedOption) {
                        bindingFlags |= 0x8000L;
                        }
                    else {
                        bindingFlags |= 0x4000L;
                    }
                }

                // View.VISIBLE is 0 and View.GONE is 8, so the header shows only while
                // selectedOption is true.
                if (selectedOption) {
                    headerTextVisibility = 0;
                }
                else {
                    headerTextVisibility = 8;
                }
            }

            // Listeners depend on the model object alone, so only the whole-model or full-refresh
            // bits (0x81) rewire them. Each listener object is made once and reused with its
            // viewModel updated. With a null model the local listener values stay null, and the
            // views lose their click handlers.
            if ((bindingFlags & 0x81L) != 0) {
                if (viewModel != null) {
                    if (actionListener == null) {
                        viewModelAction1 = new ActionListener();
                        actionListener = viewModelAction1;
                    }
                    else {
                        viewModelAction1 = actionListener;
                    }
                    viewModelAction1.viewModel = viewModel;
                    if (toggleListener == null) {
                        viewModelToggle1 = new ToggleListener();
                        toggleListener = viewModelToggle1;
                    }
                    else {
                        viewModelToggle1 = toggleListener;
                    }
                    viewModelToggle1.viewModel = viewModel;
                    if (checkedListener == null) {
                        viewModelChecked1 = new CheckedListener();
                        checkedListener = viewModelChecked1;
                    }
                    else {
                        viewModelChecked1 = checkedListener;
                    }
                    viewModelChecked1.viewModel = viewModel;
                    viewModelAction = viewModelAction1;
                    viewModelToggle = viewModelToggle1;
                    viewModelChecked = viewModelChecked1;
                }
            }
            if ((bindingFlags & 0x89L) != 0) {
                boolean expanded = false;
                if (viewModel != null) {
                    expanded = viewModel.expanded;
                }
                if ((bindingFlags & 0x89L) != 0) {
                    if (expanded) {
                        bindingFlags |= 0x200L;
                        bindingFlags |= 0x2000L;
                        }
                    else {
                        bindingFlags |= 0x100L;
                        bindingFlags |= 0x1000L;
                    }
                }

                // expanded drives two views in opposite directions: true hides the toggle text and
                // shows the option row, and false does the reverse.
                if (expanded) {
                    toggleTextVisibility = 8;
                }
                else {
                    toggleTextVisibility = 0;
                }
                if (expanded) {
                    optionRowVisibility = 0;
                }
                else {
                    optionRowVisibility = 8;
                }
            }

            if ((bindingFlags & 0xc1L) != 0) {
                boolean visible = false;
                if (viewModel != null) {
                    visible = viewModel.visible;
                }
                if ((bindingFlags & 0xc1L) != 0) {
                    if (visible) {
                        bindingFlags |= 0x20000L;
                        }
                    else {
                        bindingFlags |= 0x10000L;
                    }
                }

                // The kit table is shown only while visible is true and is removed from layout
                // otherwise.
                if (visible) {
                    kitTableVisibility = 0;
                }
                else {
                    kitTableVisibility = 8;
                }
            }

            // The check box follows the model's selected value and stays unchecked when the model
            // is null.
            if ((bindingFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    checked = viewModel.selected;
                }
            }
        }

        // Fonts and spacing depend on no model value, so they run only on a full refresh.
        if ((bindingFlags & 0x80L) != 0) {
            FontUtils.setFont(headerText, headerText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(actionButton, actionButton.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(toggleText, toggleText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(optionText, optionText.getResources().getString(R.string.bentonMedium));
            FontUtils.setFont(sectionTitle, sectionTitle.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(titleText, titleText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(priceText, priceText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(priceLabel, priceLabel.getResources().getString(R.string.bentonMediumComp));

            // setLetterSpacing exists from API level 21; earlier versions keep the default
            // spacing.
            if(getBuildSdkInt() >= 21) {
                headerText.setLetterSpacing(0.2f);
                actionButton.setLetterSpacing(0.54f);
                toggleText.setLetterSpacing(0.2f);
                optionText.setLetterSpacing(0.2f);
                sectionTitle.setLetterSpacing(0.2f);
                titleText.setLetterSpacing(1f);
                priceText.setLetterSpacing(0.2f);
                priceLabel.setLetterSpacing(1f);
            }
        }

        if ((bindingFlags & 0xa1L) != 0) {
            headerText.setVisibility(headerTextVisibility);
        }

        if ((bindingFlags & 0x81L) != 0) {
            // CheckedListener goes on toggleText and ToggleListener on checkRow, so a tap on
            // toggleText flips expanded and a tap on the row flips selected.
            actionButton.setOnClickListener(viewModelAction);
            toggleText.setOnClickListener(viewModelChecked);
            checkRow.setOnClickListener(viewModelToggle);
        }

        if ((bindingFlags & 0x89L) != 0) {
            toggleText.setVisibility(toggleTextVisibility);
            optionRow.setVisibility(optionRowVisibility);
        }

        if ((bindingFlags & 0xc1L) != 0) {
            kitTable.setVisibility(kitTableVisibility);
        }

        if ((bindingFlags & 0x83L) != 0) {
            // priceText shows the selectedProtein string; its color is set separately under mask
            // 0x85, so each can change without the other.
            TextViewBindingAdapter.setText(priceText, selectedProteinText);
        }

        if ((bindingFlags & 0x85L) != 0) {
            priceText.setTextColor(priceTextColor);
        }

        if ((bindingFlags & 0x91L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }

        // Runs the stub's binding only after the stub has been inflated.
        if (customizeBoxStub.getBinding() != null) {
            executeBindingsOn(customizeBoxStub.getBinding());
        }
    }

    /**
     * Attached to toggleText; toggles expanded and keeps selectedOption in step with it.
     */
    public static final class CheckedListener implements android.view.View.OnClickListener {
        MealPreferencesViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            // The compound XOR flips expanded in place and yields the new value. For example,
            // false becomes true, is notified as id 29 (bit 0x8), is passed to setSelectedOption,
            // and is then reported to the model's listener.
            boolean expanded = viewModel.expanded ^= true;
            viewModel.notifyPropertyChanged(29);
            viewModel.setSelectedOption(expanded);
            if (viewModel.listener != null) {
                viewModel.listener.onExpandedChanged(viewModel.expanded);
            }
        }
    }

    public static final class ToggleListener implements android.view.View.OnClickListener {
        MealPreferencesViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            // Passes the negation of the current selected value to the setter, then reports
            // whatever value selected holds after that call.
            viewModel.setSelected(!viewModel.selected);
            if (viewModel.listener != null) {
                viewModel.listener.onSelectedToggled(viewModel.selected);
            }
        }
    }

    /**
     * Listener objects reused across binds; each is created the first time a non-null model is
     * bound.
     */
    private ActionListener actionListener;

    private CheckedListener checkedListener;

    private ToggleListener toggleListener;

    /**
     * Read once into a local at the start of executeBindings, so the whole pass uses a single
     * model reference.
     */
    @Nullable
    private MealPreferencesViewModel viewModel;

    public static final class ActionListener implements android.view.View.OnClickListener {
        MealPreferencesViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            // Forwards the continue tap to the model's listener when one is set.
            if (viewModel.listener != null) {
                viewModel.listener.onContinueClicked();
            }
        }
    }
}
