/*
 * Binds an address entry form both ways to an AddressActivityViewModel whose address field is an
 * ObservableField holding an AddressModel. A new view model, a new value in that field or a full
 * invalidation sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock, reads every model property and pushes the values into the inputs
 * and the business-address checkbox. In the other direction, text watchers and a checked-change
 * listener, attached on a full rebind, copy each edit back into the current AddressModel through
 * its setters. The included toolbar binding is invalidated, polled and executed together with this
 * one.
 */
package com.evvidor.team.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.activity.account.address.AddressActivityViewModel;
import com.evvidor.team.activity.account.address.AddressModel;
import com.evvidor.team.views.EvvidorTextInputLayout;

public final class AddressFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    public final AppCompatEditText apartmentNumberInput;

    @NonNull
    public final EvvidorTextInputLayout apartmentNumberLayout;

    @NonNull
    public final AppCompatCheckBox businessAddressCheckBox;

    @NonNull
    public final AppCompatEditText cityNameInput;

    @NonNull
    public final EvvidorTextInputLayout cityNameLayout;

    @NonNull
    public final AppCompatEditText companyNameInput;

    @NonNull
    public final EvvidorTextInputLayout companyNameLayout;

    @NonNull
    public final AppCompatEditText deliveryInstructionsInput;

    @NonNull
    public final EvvidorTextInputLayout deliveryInstructionsLayout;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final EvvidorTextInputLayout phoneLayout;

    @NonNull
    public final AppCompatEditText stateInput;

    @NonNull
    public final EvvidorTextInputLayout stateLayout;

    @NonNull
    public final AppCompatEditText firstNameInput;

    @NonNull
    public final EvvidorTextInputLayout firstNameLayout;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final EvvidorTextInputLayout lastNameLayout;

    @NonNull
    public final AppCompatEditText zipInput;

    @NonNull
    public final EvvidorTextInputLayout zipLayout;

    @NonNull
    public final LinearLayout footer;

    @Nullable
    public final ToolbarErrorBinding toolbar;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button saveButton;

    /**
     * The only input of this kind; its text is bound to street in both directions like the plain
     * edit texts.
     */
    @NonNull
    public final AutoCompleteTextView streetInput;

    @NonNull
    public final EvvidorTextInputLayout searchAddressLayout;

    /**
     * Read fresh by every inverse listener on each edit, so after setViewModel swaps it, edits go
     * to the new model without reattaching any watcher.
     */
    @Nullable
    private AddressActivityViewModel viewModel;
    /**
     * Bits: 0x1 means the address field's value changed, 0x2 the toolbar reported a change, 0x4 a
     * new view model was set, and 0x8 a full rebind that also attaches the listeners. Starting at
     * -1 sets them all until the constructor's invalidateAll() replaces them with 0x8. Every read
     * and write of this field happens while holding the lock on this binding.
     */
    private long dirtyFlags = -1;

    static {
        // Twenty-five slots cover every view this binding keeps: indexes 0 to 11 are views found
        // by binding tag, 12 is the included toolbar, and 13 to 24 are views found by id through
        // VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        // The root at index 0 includes the toolbar_with_back layout, and that layout's binding is
        // placed in slot 12, which the constructor casts to ToolbarErrorBinding.
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{12}, new int[]{R.layout.toolbar_with_back});
        // Each id maps to the slot the constructor reads it from; for example save_address maps to
        // 24, which becomes saveButton.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.search_address_layout, 13);
        VIEW_IDS.put(R.id.address_apartment_number_layout, 14);
        VIEW_IDS.put(R.id.address_city_name_layout, 15);
        VIEW_IDS.put(R.id.address_state_layout, 16);
        VIEW_IDS.put(R.id.address_zip_layout, 17);
        VIEW_IDS.put(R.id.address_user_first_name_layout, 18);
        VIEW_IDS.put(R.id.address_user_last_name_layout, 19);
        VIEW_IDS.put(R.id.address_phone_layout, 20);
        VIEW_IDS.put(R.id.address_instructions_layout, 21);
        VIEW_IDS.put(R.id.address_company_name_layout, 22);
        VIEW_IDS.put(R.id.footer, 23);
        VIEW_IDS.put(R.id.save_address, 24);
    }

    public AddressFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 matches the two local ids that onFieldChange(int, Object, int) handles: 0 for the address field and 1
        // for the toolbar.
        super(bindingComponent, view, 2);

        // mapBindings walks the inflated view tree once and fills the 25-slot array from the tags,
        // the include table and VIEW_IDS; each cast below must match the type of the view placed
        // at that index.
        Object[] objects = mapBindings(bindingComponent, view, 25, INCLUDES, VIEW_IDS);

        apartmentNumberInput = (AppCompatEditText) objects[2];
        // Views located by their binding tag have that tag cleared once they are found; the
        // id-located layouts are left as they are.
        apartmentNumberInput.setTag(null);
        apartmentNumberLayout = (EvvidorTextInputLayout) objects[14];
        businessAddressCheckBox = (AppCompatCheckBox) objects[10];
        businessAddressCheckBox.setTag(null);
        cityNameInput = (AppCompatEditText) objects[3];
        cityNameInput.setTag(null);
        cityNameLayout = (EvvidorTextInputLayout) objects[15];
        companyNameInput = (AppCompatEditText) objects[11];
        companyNameInput.setTag(null);
        companyNameLayout = (EvvidorTextInputLayout) objects[22];
        deliveryInstructionsInput = (AppCompatEditText) objects[9];
        deliveryInstructionsInput.setTag(null);
        deliveryInstructionsLayout = (EvvidorTextInputLayout) objects[21];
        phoneInput = (AppCompatEditText) objects[8];
        phoneInput.setTag(null);
        phoneLayout = (EvvidorTextInputLayout) objects[20];
        stateInput = (AppCompatEditText) objects[4];
        stateInput.setTag(null);
        stateLayout = (EvvidorTextInputLayout) objects[16];
        firstNameInput = (AppCompatEditText) objects[6];
        firstNameInput.setTag(null);
        firstNameLayout = (EvvidorTextInputLayout) objects[18];
        lastNameInput = (AppCompatEditText) objects[7];
        lastNameInput.setTag(null);
        lastNameLayout = (EvvidorTextInputLayout) objects[19];
        zipInput = (AppCompatEditText) objects[5];
        zipInput.setTag(null);
        zipLayout = (EvvidorTextInputLayout) objects[17];
        footer = (LinearLayout) objects[23];
        toolbar = (ToolbarErrorBinding) objects[12];
        // The included toolbar is passed on here as well. invalidateAll() and hasPendingBindings() both consult it, so it must
        // never be null once construction finishes.
        setContainedBinding(toolbar);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        saveButton = (Button) objects[24];
        streetInput = (AutoCompleteTextView) objects[1];
        streetInput.setTag(null);
        searchAddressLayout = (EvvidorTextInputLayout) objects[13];
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // The first rebind is requested here with bit 0x8, so the first executeBindings both fills
        // the inputs and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 instead of OR-ing it drops any pending 0x1 or 0x4. Nothing is lost,
        // because 0x8 also falls inside the 0xd mask, so the next pass rereads every value anyway.
        synchronized (this) {
                    dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so it rebinds on the next pass instead of waiting
        // for a change of its own.
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first; the toolbar is asked only when
        // nothing is pending here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewModel is the only variable this layout accepts; any other id returns false so the
        // caller knows the variable was not taken. A value of the wrong class fails the cast with
        // a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AddressActivityViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AddressActivityViewModel viewModel) {
        // The view model is stored before its bit is set, so the rebind that follows reads the new
        // one. The address field is not registered here; executeBindings registers it when it
        // reads viewModel.address.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding that viewModel changed, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the address ObservableField registered in executeBindings and slot 1 is the
        // included toolbar; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress(fieldId);
            case 1 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(int fieldId) {
        // Only field id 0, which an ObservableField reports when its value is set, marks bit 0x1;
        // any other id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A toolbar change sets 0x2. That bit is outside the 0xd mask in executeBindings(), so it never re-pushes
     * the form values.
     */
    private boolean onChangeToolbar(int fieldId) {
        // As with the address, only field id 0 is acted on.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives while the
        // views are being set marks a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null or false, so a missing view model, address field or address
        // value clears each input and unchecks the box.
        String viewModelAddressState = null;
        java.lang.String viewModelAddressLastName = null;
        boolean viewModelAddressBusinessAddressJavaLangBooleanFalse = false;
        java.lang.String viewModelAddressZip = null;
        java.lang.String viewModelAddressStreet = null;
        com.evvidor.team.activity.account.address.AddressModel viewModelAddress = null;
        java.lang.String viewModelAddressCompanyName = null;
        java.lang.String viewModelAddressApartmentNumber = null;
        java.lang.String viewModelAddressCityName = null;
        java.lang.String viewModelAddressFirstName = null;
        java.lang.String viewModelAddressDeliveryInstructions = null;
        java.lang.String viewModelAddressPhone = null;
        com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelAddressBusinessAddress = null;
        ObservableField<AddressModel> viewModelAddressField = null;

        // Mask 0xd is 0x1, 0x4 and 0x8 combined. For example, setViewModel leaves 0x4, and 0x4 &
        // 0xd is 0x4, so the values are read. A toolbar-only change leaves 0x2, and 0x2 & 0xd is
        // 0, so both this block and the pushes below are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddressField = viewModel.address;
                }
                // Registering slot 0 on every read makes the binding watch whichever
                // ObservableField the current view model holds; passing null removes the watch on
                // the previous one.
                updateRegistration(0, viewModelAddressField);
                if (viewModelAddressField != null) {
                    viewModelAddress = viewModelAddressField.get();
                }

                // The getters run only on a non-null address; otherwise every string stays null
                // and the inputs are emptied below.
                if (viewModelAddress != null) {
                    // read viewModel.address.apartmentNumber
                    viewModelAddressApartmentNumber = viewModelAddress.getApartmentNumber();
                    // read viewModel.address.businessAddress
                    viewModelAddressBusinessAddress = viewModelAddress.getBusinessAddress();
                    // read viewModel.address.cityName
                    viewModelAddressCityName = viewModelAddress.getCityName();
                    // read viewModel.address.companyName
                    viewModelAddressCompanyName = viewModelAddress.getCompanyName();
                    // read viewModel.address.deliveryInstructions
                    viewModelAddressDeliveryInstructions = viewModelAddress.getDeliveryInstructions();
                    // read viewModel.address.firstName
                    viewModelAddressFirstName = viewModelAddress.getFirstName();
                    // read viewModel.address.lastName
                    viewModelAddressLastName = viewModelAddress.getLastName();
                    // read viewModel.address.phone
                    viewModelAddressPhone = viewModelAddress.getPhone();
                    // read viewModel.address.state
                    viewModelAddressState = viewModelAddress.getState();
                    // read viewModel.address.street
                    viewModelAddressStreet = viewModelAddress.getStreet();
                    // read viewModel.address.zip
                    viewModelAddressZip = viewModelAddress.getZip();
                }

                // unbox viewModel.address.businessAddress, null counts as false
                viewModelAddressBusinessAddressJavaLangBooleanFalse = safeUnbox(viewModelAddressBusinessAddress);
        }
        // This uses the same mask as the read above, so values are pushed exactly when they were
        // just read. On the first pass this block runs before the watchers below are attached, so
        // filling the inputs from the model does not call back into the inverse listeners.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.apartmentNumberInput, viewModelAddressApartmentNumber);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.businessAddressCheckBox, viewModelAddressBusinessAddressJavaLangBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameInput, viewModelAddressCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameInput, viewModelAddressCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryInstructionsInput, viewModelAddressDeliveryInstructions);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelAddressPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateInput, viewModelAddressState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelAddressFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelAddressLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, viewModelAddressZip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.streetInput, viewModelAddressStreet);
        }
        // Only invalidateAll() sets 0x8, so the watchers and the checkbox listener are attached on
        // the first pass after construction and again after each later invalidateAll(). The null
        // arguments leave the before-change, on-change and after-change hooks unset; only the
        // inverse listener is passed.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.apartmentNumberInput, null, null, null, apartmentNumberListener);
            // The checkbox gets no plain OnCheckedChangeListener, only the inverse listener that
            // copies its state into the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.businessAddressCheckBox, null, businessAddressListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityNameInput, null, null, null, cityNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, companyNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliveryInstructionsInput, null, null, null, deliveryInstructionsListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateInput, null, null, null, stateListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, zipListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetListener);
        }
            // Runs on every pass, whatever bits were set, so the included toolbar can apply its
            // own pending bindings.
            executeBindingsOn(this.toolbar);

    }
    /**
     * Called on each text change in apartmentNumberInput. It walks from viewModel to
     * viewModel.address to that field's current AddressModel, and writes the text only if all
     * three are non-null; otherwise the edit stays in the view and the model is untouched.
     */
    private android.databinding.InverseBindingListener apartmentNumberListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.apartmentNumber
            java.lang.String viewModelAddressApartmentNumber = android.databinding.adapters.TextViewBindingAdapter.getTextString(apartmentNumberInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressApartmentNumberJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            // The view model is read at the moment of the edit, not captured when the watcher was
            // attached.
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                // A view model whose address field is null drops the edit here.
                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressApartmentNumberJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressApartmentNumberJavaLangObjectNull) {

                        // The model is changed in place through its setter; set() is never called
                        // on the ObservableField, so the write itself sets none of this binding's
                        // dirty bits.
                        viewModelAddressGet.setApartmentNumber((viewModelAddressApartmentNumber));
                    }
                }
            }
        }
    };
    /**
     * Fires whenever the checkbox changes state, whether the user toggles it or setChecked runs
     * during a rebind, and copies isChecked() into businessAddress after the same three null
     * checks.
     */
    private android.databinding.InverseBindingListener businessAddressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.businessAddress
            boolean viewModelAddressBusinessAddressJavaLangObjectFalse = businessAddressCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressBusinessAddressJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressBusinessAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressBusinessAddressJavaLangObjectNull) {

                        viewModelAddressGet.setBusinessAddress((viewModelAddressBusinessAddressJavaLangObjectFalse));
                    }
                }
            }
        }
    };
    /**
     * Copies cityNameInput's text into setCityName when the view model, its address field and that
     * field's value are all present.
     */
    private android.databinding.InverseBindingListener cityNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.cityName
            java.lang.String viewModelAddressCityName = android.databinding.adapters.TextViewBindingAdapter.getTextString(cityNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressCityNameJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    // get() returns the field's value at edit time, so if the field has since been
                    // given a new AddressModel, the edit lands in the new one.
                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressCityNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressCityNameJavaLangObjectNull) {

                        viewModelAddressGet.setCityName((viewModelAddressCityName));
                    }
                }
            }
        }
    };
    /**
     * Copies companyNameInput's text into setCompanyName under the same three null checks; an
     * emptied input writes an empty string, not null.
     */
    private android.databinding.InverseBindingListener companyNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.companyName
            java.lang.String viewModelAddressCompanyName = android.databinding.adapters.TextViewBindingAdapter.getTextString(companyNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressCompanyNameJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressCompanyNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressCompanyNameJavaLangObjectNull) {

                        viewModelAddressGet.setCompanyName((viewModelAddressCompanyName));
                    }
                }
            }
        }
    };
    /**
     * Copies deliveryInstructionsInput's text into setDeliveryInstructions; each change writes the
     * whole current text, so the setter is called once per keystroke.
     */
    private android.databinding.InverseBindingListener deliveryInstructionsListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.deliveryInstructions
            java.lang.String viewModelAddressDeliveryInstructions = android.databinding.adapters.TextViewBindingAdapter.getTextString(deliveryInstructionsInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressDeliveryInstructionsJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressDeliveryInstructionsJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressDeliveryInstructionsJavaLangObjectNull) {

                        viewModelAddressGet.setDeliveryInstructions((viewModelAddressDeliveryInstructions));
                    }
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into setPhone exactly as typed, with no formatting or parsing on
     * this path.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.phone
            java.lang.String viewModelAddressPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressPhoneJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressPhoneJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressPhoneJavaLangObjectNull) {

                        viewModelAddressGet.setPhone((viewModelAddressPhone));
                    }
                }
            }
        }
    };
    /**
     * Copies stateInput's text into setState, subject to the same three null checks as the other
     * inputs.
     */
    private android.databinding.InverseBindingListener stateListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.state
            java.lang.String viewModelAddressState = android.databinding.adapters.TextViewBindingAdapter.getTextString(stateInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressStateJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressStateJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressStateJavaLangObjectNull) {

                        viewModelAddressGet.setState((viewModelAddressState));
                    }
                }
            }
        }
    };
    /**
     * Copies firstNameInput's text into setFirstName, subject to the same three null checks.
     */
    private android.databinding.InverseBindingListener firstNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.firstName
            java.lang.String viewModelAddressFirstName = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressFirstNameJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressFirstNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressFirstNameJavaLangObjectNull) {

                        viewModelAddressGet.setFirstName((viewModelAddressFirstName));
                    }
                }
            }
        }
    };
    /**
     * Copies lastNameInput's text into setLastName, subject to the same three null checks.
     */
    private android.databinding.InverseBindingListener lastNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.lastName
            java.lang.String viewModelAddressLastName = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressLastNameJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressLastNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressLastNameJavaLangObjectNull) {

                        viewModelAddressGet.setLastName((viewModelAddressLastName));
                    }
                }
            }
        }
    };
    /**
     * The zip is stored as the raw text string, so a value such as "02134" keeps its leading zero.
     */
    private android.databinding.InverseBindingListener zipListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.zip
            java.lang.String viewModelAddressZip = android.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressZipJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressZipJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressZipJavaLangObjectNull) {

                        viewModelAddressGet.setZip((viewModelAddressZip));
                    }
                }
            }
        }
    };
    /**
     * streetInput is an AutoCompleteTextView; choosing a suggestion replaces its text and so also
     * fires this listener, which writes the chosen text into setStreet.
     */
    private android.databinding.InverseBindingListener streetListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.street
            java.lang.String viewModelAddressStreet = android.databinding.adapters.TextViewBindingAdapter.getTextString(streetInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // value of viewModel.address != null
            boolean viewModelAddressStreetJavaLangObjectNull = false;
            // viewModel
            com.evvidor.team.activity.account.address.AddressActivityViewModel viewModel = AddressFormBinding.this.viewModel;
            // viewModel.address
            android.databinding.ObservableField<com.evvidor.team.activity.account.address.AddressModel> viewModelAddress = null;
            // value of viewModel.address
            com.evvidor.team.activity.account.address.AddressModel viewModelAddressGet = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressStreetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressStreetJavaLangObjectNull) {

                        viewModelAddressGet.setStreet((viewModelAddressStreet));
                    }
                }
            }
        }
    };
}
