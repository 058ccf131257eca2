/*
 * Binds a settings screen's checkbox two-way to a view model's observable boolean, styles two
 * labels and hosts an included toolbar binding. Setting the view model, or a change in its enabled
 * field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads and clears
 * those bits, copies the field's value into the checkbox and finally rebinds the toolbar. In the
 * other direction, the checkbox's inverse listener writes each user toggle back into the same
 * field. invalidateAll also invalidates the toolbar, and hasPendingBindings reports pending work
 * in either binding.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.viewmodel.account.ChangeAppSettingsViewModel;
import com.evvidor.team.views.KerningTextView;

public final class ChangeAppSettingsBinding extends ViewDataBinding {

    /**
     * Declares one included layout, toolbar_with_back, inside the root view (index 0) and filled
     * into slot 4 of the five-entry bindings array, which is why bindings[4] is cast to
     * ToolbarErrorBinding.
     */
    private final static IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    @NonNull
    public final KerningTextView labelText;
    @NonNull
    public final AppCompatCheckBox toggleCheckBox;
    @Nullable
    public final ToolbarErrorBinding toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ChangeAppSettingsViewModel viewModel;
    @NonNull
    private final KerningTextView captionText;
    /**
     * This is the inverse half of the two-way binding: it reads the checkbox state and stores it
     * in viewModel.enabled. When there is no view model or no enabled field, the toggle is not
     * stored anywhere.
     */
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean toggleCheckBoxCheckedJava = toggleCheckBox.isChecked();
            final ChangeAppSettingsViewModel viewModel1 = viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel1 != null;
            final boolean viewModelEnabledJavaLangObjectNull = viewModelJavaLangObjectNull && viewModel1.enabled != null;
            if (viewModelEnabledJavaLangObjectNull) viewModel1.enabled.set(toggleCheckBoxCheckedJava);
        }
    };
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{4}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = null;
    }

    public ChangeAppSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the count of observable slots; slot 1 is registered to viewModel.enabled in
        // executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.labelText = (KerningTextView) bindings[1];
        this.labelText.setTag(null);
        this.toggleCheckBox = (AppCompatCheckBox) bindings[3];
        this.toggleCheckBox.setTag(null);
        this.toolbar = (ToolbarErrorBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText = (KerningTextView) bindings[2];
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 means a full refresh. It makes executeBindings apply the one-time letter
            // spacing and checkbox listener, and because mask 14 includes 8 it also reapplies the
            // checked state.
            this.mDirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ChangeAppSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable final ChangeAppSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 marks a new view model, so the next pass re-registers its enabled field and
            // copies its value into the checkbox.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onSettingChanged(fieldId);
            case 1 :
                return onAccountChanged(fieldId);
        }
        return false;
    }

    private boolean onSettingChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = (mDirtyFlags | 1L);
            }
            return true;
        }
        return false;
    }
    private boolean onAccountChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 1 holds the enabled field registered in executeBindings, so a whole-object
                // change to it sets bit 2 and refreshes the checkbox.
                this.mDirtyFlags = (mDirtyFlags | 2L);
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and are handled by a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChangeAppSettingsViewModel viewModel1 = this.viewModel;

        boolean viewModelEnabledJavaLangBooleanViewModelEnabledGet = false;

        // Mask 14 is bits 2, 4 and 8: the field changed, the view model was replaced, or a full
        // refresh. Example: after setViewModel the flags are 4, and 4 & 14 = 4, so the field is
        // re-registered and read.
        if ((dirtyFlags & 14L) != 0) {
            ObservableField enabledField = null;

            if (viewModel1 != null) enabledField = viewModel1.enabled;

            updateRegistration(1, enabledField);
            // A missing view model, a missing field and a null value all unbox to false, which
            // leaves the box unchecked.
            viewModelEnabledJavaLangBooleanViewModelEnabledGet = ViewDataBinding.safeUnbox(enabledField == null ? null : (Boolean)enabledField.get());

        }
        if ((dirtyFlags & 8L) != 0) {
            // setLetterSpacing exists only from API 21, so older platforms keep the default
            // spacing.
            if (getBuildSdkInt() >= 21) {
                this.labelText.setLetterSpacing(0.5f);
                this.captionText.setLetterSpacing(0.5f);
            }
            // The inverse listener is installed on each full refresh so user toggles flow back
            // into the model.
            CompoundButtonBindingAdapter.setListeners(this.toggleCheckBox, null, this.checkedListener);
        }
        if ((dirtyFlags & 14L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleCheckBox, viewModelEnabledJavaLangBooleanViewModelEnabledGet);
        }

        // The included toolbar runs its own pending bindings at the end of every pass.
        executeBindingsOn(this.toolbar);
    }
}
