/*
 * Binds a notification row to an AddressSelectionViewModel: the street goes to the title, the
 * apartment to the subtitle and selected to the check box, and a click on the box toggles
 * selected. setViewModel registers the model as observed local field 0. Its property changes reach
 * onChangeViewModel, which turns each one into a dirty bit. executeBindings then snapshots and
 * clears the bits and refreshes only the views whose mask overlaps them. Every access to
 * dirtyFlags holds this instance's monitor.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class NotificationRowBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView titleText;
    @NonNull
    private final KerningTextView subtitleText;
    @NonNull
    private final AppCompatCheckBox checkBox;

    public NotificationRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the viewModel, with local id 0 as dispatched in
        // onFieldChange().
        super(bindingComponent, root, 1);
        // There are four slots: the root at 0 and three children. Because sViewsWithIds is null,
        // the children are found by their binding tags, and each setTag(null) clears the tag that
        // located the view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (KerningTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (KerningTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A full rebind sets only the style bit 0x10, and executeBindings() then refreshes every group
            // because each mask includes 0x10.
            dirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.viewModel returns false. A value of another type fails the cast
        // with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evvidor.team.viewmodel.account.AddressSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    // fieldId values are generated property ids; 0 marks a change of all properties
    private boolean onChangeViewModel(int fieldId) {
        // Id 0 dirties the whole object, and each mask in executeBindings() contains 0x1 so that every dependent
        // view refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 67) {
            // Property id 67 sets bit 0x2, which only the title mask 0x13 tests, so only the title
            // text is refreshed.
            synchronized(this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 12) {
            // Property id 12 sets bit 0x4, which only the subtitle mask 0x15 tests.
            synchronized(this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 25) {
            // Property id 25 sets bit 0x8, which only the check-state mask 0x19 tests.
            synchronized(this) {
                    dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The method copies and zeroes the flags under the lock. A change that arrives while views
        // are being set then marks fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // If viewModel is null, these defaults are bound instead, so both texts are set to null
        // and the box is unchecked.
        boolean viewModelSelected = false;
        java.lang.String viewModelStreet = null;
        com.evvidor.team.viewmodel.account.AddressSelectionViewModel viewModel = this.viewModel;
        ToggleClickListener checkBoxClickListener = null;
        java.lang.String viewModelApartment = null;

        // Example: after onChangeViewModel(12) the flags are 0x4. The value 0x4 matches only the
        // mask 0x15 here and below, so only the apartment is read and only the subtitle is set.
        // The title, fonts, check state and listener are left alone.
        if ((dirtyFlags & 0x1fl) != 0) {


            if ((dirtyFlags & 0x19l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.selected;
                    }
            }
            if ((dirtyFlags & 0x13l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.street;
                    }
            }
            if ((dirtyFlags & 0x11l) != 0) {

                    if (viewModel != null) {
                        // One listener is created lazily and reused on later passes. Only its
                        // value is pointed at the current model.
                        if (toggleListener == null) {
                            toggleListener = new ToggleClickListener();
                        }
                        toggleListener.value = viewModel;
                        checkBoxClickListener = toggleListener;
                    }
            }
            if ((dirtyFlags & 0x15l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apartment
                        viewModelApartment = viewModel.apartment;
                    }
            }
        }
        if ((dirtyFlags & 0x13l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStreet);
        }
        if ((dirtyFlags & 0x10l) != 0) {
            // setLetterSpacing exists only from API 21. Older devices keep the default spacing but
            // still get the fonts.
            if (getBuildSdkInt() >= 21) {

                this.titleText.setLetterSpacing(0.5f);
                this.subtitleText.setLetterSpacing(0.2f);
            }

            // This group runs only on bit 0x10, which only invalidateAll() sets. Fonts and spacing
            // are therefore applied on a full rebind and not on model property changes.
            com.evvidor.team.utility.FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMedium));
            com.evvidor.team.utility.FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bentonBook));
        }
        if ((dirtyFlags & 0x15l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelApartment);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected);
        }
        if ((dirtyFlags & 0x11l) != 0) {

            // A null model leaves checkBoxClickListener null, which detaches any earlier listener.
            this.checkBox.setOnClickListener(checkBoxClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class ToggleClickListener implements android.view.View.OnClickListener{
        com.evvidor.team.viewmodel.account.AddressSelectionViewModel value;
        @Override
        public final void onClick(android.view.View view) {
            // The click flips selected on the bound model, then passes the new value to the
            // model's listener if one is set.
            this.value.selected = !value.selected;
            if (value.listener != null) {
                        value.listener.onSelectionChanged(value.selected);
                    }
        }
    }
    private ToggleClickListener toggleListener;

    @Nullable
    private com.evvidor.team.viewmodel.account.AddressSelectionViewModel viewModel;
    
    public final void setViewModel(@Nullable com.evvidor.team.viewmodel.account.AddressSelectionViewModel viewModel) {
        // Registering under local id 0 is what routes this model's property changes to
        // onFieldChange with local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 appears in every per-property mask, so a new model refreshes both texts, the
            // check state and the listener, but not the fonts under 0x10.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
	
    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (NotificationRowBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_notification_row, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
