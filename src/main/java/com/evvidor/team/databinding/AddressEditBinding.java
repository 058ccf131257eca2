/*
 * Binds an address-entry screen with three text inputs and a submit button to a
 * CompleteAccountViewModel, plus an included toolbar binding. Setting the view model or receiving
 * a whole-object change from it sets bit 0x2 in mDirtyFlags, a toolbar change sets 0x1, and
 * invalidateAll sets 0x4. executeBindings takes and clears these bits under the lock. Bit 0x4
 * applies fonts and letter spacing, and 0x2 or 0x4 pushes names from the model into the first two
 * inputs, swaps the per-field text watchers and wires the submit click. The included toolbar is
 * invalidated, checked and executed alongside this binding.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.CompleteAccountViewModel;
import com.evvidor.team.viewmodel.AddressLineWatcher;
import com.evvidor.team.viewmodel.CityWatcher;
import com.evvidor.team.viewmodel.ZipWatcher;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;

public final class AddressEditBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind with a non-null model and reused afterwards; only its viewModel
     * field is rewritten on each rebind, so the submit button keeps the same listener object.
     */
    private ButtonClickListener viewModelListener;

    /**
     * The watchers currently attached to the three inputs, kept so the next bind can remove them
     * before adding new ones; null before the first bind or after binding a null model.
     */
    private AddressLineWatcher boundWatcherForAddressLine;
    private CityWatcher boundWatcherForCity;
    private ZipWatcher boundWatcherForZip;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_button"}, new int[] {7}, new int[] {R.layout.toolbar_with_button});
        sViewsWithIds = null;
    }

    @Nullable
    public final ToolbarWithButtonBinding toolbarWithButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView subtitleText;
    @NonNull
    private final KerningEditTextView firstInput;
    @NonNull
    private final KerningEditTextView secondInput;
    @NonNull
    private final KerningEditTextView thirdInput;
    @NonNull
    private final KerningButton submitButton;
    @Nullable
    private CompleteAccountViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public AddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: 0 maps to the toolbar and 1 to the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        toolbarWithButton = (ToolbarWithButtonBinding) bindings[7];
        setContainedBinding(toolbarWithButton);
        rootLayout = (LinearLayout) bindings[0];
        // Views located through their binding tag have that tag cleared once they are mapped.
        rootLayout.setTag(null);
        titleText = (KerningTextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (KerningTextView) bindings[2];
        subtitleText.setTag(null);
        firstInput = (KerningEditTextView) bindings[3];
        firstInput.setTag(null);
        secondInput = (KerningEditTextView) bindings[4];
        secondInput.setTag(null);
        thirdInput = (KerningEditTextView) bindings[5];
        thirdInput.setTag(null);
        submitButton = (KerningButton) bindings[6];
        submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so fonts are applied even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone already selects every section of executeBindings,
            // since both the 0x4 mask and the 0x6 mask include it.
            mDirtyFlags = 0x4L;
        }
        toolbarWithButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarWithButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CompleteAccountViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CompleteAccountViewModel viewModel) {
        // Watches the new model as local field 1 and drops the previous one, so its whole-object
        // changes reach onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged(fieldId);
            case 1 :
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the model dirty; notifications for single
     * properties return false and cause no rebind.
     */
    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long bindingFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means that changes arriving during the bind
            // set new bits for the next pass instead of being lost.
            bindingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final String subtitleTextString;
        final String firstInputString;
        ZipWatcher viewModelWatcherForZip = null;
        CompleteAccountViewModel viewModel = this.viewModel;
        ButtonClickListener viewModelListener = null;
        CityWatcher viewModelWatcherForCity = null;
        AddressLineWatcher viewModelWatcherForAddressLine = null;
        // Runs on bit 0x2 or 0x4 with a non-null model. With a null model every local stays null,
        // so the later block clears both inputs' text, detaches the old watchers and removes the
        // submit click listener.
        if ((bindingFlags & 0x6L) != 0 && viewModel != null) {
            subtitleTextString = viewModel.data.lastName;
            firstInputString = viewModel.data.firstName;
            // Each bind builds new watcher instances for the current model; the old ones are
            // detached below through the bound* fields.
            viewModelWatcherForZip = new ZipWatcher(viewModel);
            viewModelWatcherForAddressLine = new AddressLineWatcher(viewModel);
            if (this.viewModelListener == null) {
                viewModelListener = new ButtonClickListener();
                this.viewModelListener = viewModelListener;
            } else {
                viewModelListener = this.viewModelListener;
            }
            viewModelListener.viewModel = viewModel;
            viewModelWatcherForCity = new CityWatcher(viewModel);
        } else {
            subtitleTextString = null;
            firstInputString = null;
        }

        // Only on a full refresh, because fonts and spacing depend on no model data.
        if ((bindingFlags & 0x4L) != 0) {
            FontUtils.setFont(titleText, titleText.getResources().getString(R.string.bentonMediumComp));
            FontUtils.setFont(subtitleText, subtitleText.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(firstInput, firstInput.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(secondInput, secondInput.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(thirdInput, thirdInput.getResources().getString(R.string.bentonBook));
            FontUtils.setFont(submitButton, submitButton.getResources().getString(R.string.bentonMedium));

            // setLetterSpacing exists from API level 21, so older devices keep the default
            // spacing.
            if (getBuildSdkInt() >= 21) {
                subtitleText.setLetterSpacing(0.2f);
                firstInput.setLetterSpacing(0.2f);
                secondInput.setLetterSpacing(0.2f);
                thirdInput.setLetterSpacing(0.2f);
                submitButton.setLetterSpacing(1.0f);
            }
        }

        if ((bindingFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(firstInput, firstInputString);
            // addTextChangedListener appends rather than replaces, so the previous watcher is
            // removed before the new one is added.
            swapWatcher(firstInput, boundWatcherForAddressLine, viewModelWatcherForAddressLine);
            boundWatcherForAddressLine = viewModelWatcherForAddressLine;
            // secondInput shows data.lastName, which is held here in subtitleTextString.
            TextViewBindingAdapter.setText(secondInput, subtitleTextString);
            swapWatcher(secondInput, boundWatcherForCity, viewModelWatcherForCity);
            boundWatcherForCity = viewModelWatcherForCity;
            // thirdInput gets a watcher but no text from the model.
            swapWatcher(thirdInput, boundWatcherForZip, viewModelWatcherForZip);
            boundWatcherForZip = viewModelWatcherForZip;
            submitButton.setOnClickListener(viewModelListener);
        }

        // Runs any pending bindings of the included toolbar after this layout's own updates.
        executeBindingsOn(toolbarWithButton);
    }

    /**
     * Accepts null on either side: a null old removes nothing, and a null next leaves the input
     * with no watcher from this binding. For example, rebinding with a new model removes the
     * previous ZipWatcher and adds the one built for the new model.
     */
    private static void swapWatcher(KerningEditTextView input, TextWatcher old, TextWatcher next) {
        if (old != null) {
            input.removeTextChangedListener(old);
        }
        if (next != null) {
            input.addTextChangedListener(next);
        }
    }

    public static final class ButtonClickListener implements android.view.View.OnClickListener {
        CompleteAccountViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            // Forwards the tap to the model's listener when one is set; executeBindings assigns
            // viewModel before the listener is attached to the button.
            if (viewModel.listener != null) {
                viewModel.listener.onComplete();
            }
        }
    }
}
