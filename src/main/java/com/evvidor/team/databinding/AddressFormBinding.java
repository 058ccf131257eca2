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

import com.evvidor.team.R;
import com.evvidor.team.activity.account.address.AddressActivityViewModel;
import com.evvidor.team.activity.account.address.AddressModel;
import com.evvidor.team.views.EvvidorTextInputLayout;

/**
 * Binding for the address form layout. It holds one view model, and its text fields and checkbox
 * write user edits straight back into the view model's current AddressModel.
 */
public final class AddressFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.b_2 INCLUDES;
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

    @NonNull
    public final AutoCompleteTextView streetInput;

    @NonNull
    public final EvvidorTextInputLayout searchAddressLayout;

    @Nullable
    private AddressActivityViewModel viewModel;
    /**
     * Bits in dirtyFlags: 0x1 means the address field changed, 0x2 the toolbar changed, 0x4 a new
     * view model was set, and 0x8 everything must be rebound. Starting at -1 sets every bit until
     * the constructor narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    static {
        // The slot count of 25 must cover every index used below, which run from 0 to 24.
        INCLUDES = new ViewDataBinding.b_2(25);
        // The toolbar layout goes into slot 12 under the root at slot 0. The constructor casts
        // slot 12 to ToolbarErrorBinding, so this entry and that cast must stay in step.
        INCLUDES.a(0, new String[]{"toolbar_with_back"}, new int[]{12}, new int[]{R.layout.toolbar_with_back});
        // These ids take slots 13 to 24 and have no bound expressions. Slots 1 to 11 hold the
        // bound inputs, in the order the constructor reads them.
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

    public AddressFormBinding(@NonNull android.databinding.f bindingComponent, @NonNull View view) {
        // The 2 matches the two local ids that a(int, int) handles: 0 for the address field and 1
        // for the toolbar.
        super(bindingComponent, view, 2);

        Object[] objects = a(bindingComponent, view, 25, INCLUDES, VIEW_IDS);

        // Each index must agree with the static tables and the slot count above. A wrong index
        // gives a ClassCastException or the wrong view.
        apartmentNumberInput = (AppCompatEditText) objects[2];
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
        // The included toolbar is passed on here as well. d() and e() both consult it, so it must
        // never be null once construction finishes.
        b(toolbar);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        saveButton = (Button) objects[24];
        streetInput = (AutoCompleteTextView) objects[1];
        streetInput.setTag(null);
        searchAddressLayout = (EvvidorTextInputLayout) objects[13];
        a(view);
        // Runs the initial invalidation, so the first binding pass pushes model values and
        // attaches every write-back listener.
        d();
    }

    @Override
    public void d() {
        synchronized (this) {
                    dirtyFlags = 0x8L;
        }
        toolbar.d();
        super.g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.e()) {
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, so the next pass re-reads viewModel.address. The listener block does not run
     * again, because it is guarded by 0x8 alone.
     */
    public void setViewModel(@Nullable AddressActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        a(69);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress(fieldId);
            case 1 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the form dirty. Other ids return false and cause no rebind.
     */
    private boolean onChangeViewModelAddress(int fieldId) {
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
     * A toolbar change sets 0x2. That bit is outside the 0xd mask in c(), so it never re-pushes
     * the form values.
     */
    private boolean onChangeToolbar(int fieldId) {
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
    protected void c() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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

        // 0xd is 0x8 | 0x4 | 0x1, which covers a full rebind, a new view model or a changed
        // address. The toolbar bit 0x2 is left out.
        if ((dirtyFlags & 0xdL) != 0) {

                // If the view model or its address is null, every field value stays null and the
                // checkbox value stays false. The views are then written with those empty values.
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddressField = viewModel.address;
                }
                // The address field is registered as local id 0 even when it is null. This keeps
                // the slot in step with the current view model.
                a(0, viewModelAddressField);
                if (viewModelAddressField != null) {
                    viewModelAddress = viewModelAddressField.mValue;
                }

                if (viewModelAddress != null) {
                    // read viewModel.address.apartmentNumber
                    viewModelAddressApartmentNumber = viewModelAddress.apartmentNumber;
                    // read viewModel.address.businessAddress
                    viewModelAddressBusinessAddress = viewModelAddress.businessAddress;
                    // read viewModel.address.cityName
                    viewModelAddressCityName = viewModelAddress.cityName;
                    // read viewModel.address.companyName
                    viewModelAddressCompanyName = viewModelAddress.companyName;
                    // read viewModel.address.deliveryInstructions
                    viewModelAddressDeliveryInstructions = viewModelAddress.deliveryInstructions;
                    // read viewModel.address.firstName
                    viewModelAddressFirstName = viewModelAddress.firstName;
                    // read viewModel.address.lastName
                    viewModelAddressLastName = viewModelAddress.lastName;
                    // read viewModel.address.phone
                    viewModelAddressPhone = viewModelAddress.phone;
                    // read viewModel.address.state
                    viewModelAddressState = viewModelAddress.state;
                    // read viewModel.address.street
                    viewModelAddressStreet = viewModelAddress.street;
                    // read viewModel.address.zip
                    viewModelAddressZip = viewModelAddress.zip;
                }

                // unbox viewModel.address.businessAddress, null counts as false
                viewModelAddressBusinessAddressJavaLangBooleanFalse = android.databinding.ViewDataBinding.a(viewModelAddressBusinessAddress);
        }
        // Uses the same mask as the read block, so the views are written only when their values
        // were actually recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.a.c_2.a(this.apartmentNumberInput, viewModelAddressApartmentNumber);
            android.databinding.a.a_2.a(this.businessAddressCheckBox, viewModelAddressBusinessAddressJavaLangBooleanFalse);
            android.databinding.a.c_2.a(this.cityNameInput, viewModelAddressCityName);
            android.databinding.a.c_2.a(this.companyNameInput, viewModelAddressCompanyName);
            android.databinding.a.c_2.a(this.deliveryInstructionsInput, viewModelAddressDeliveryInstructions);
            android.databinding.a.c_2.a(this.phoneInput, viewModelAddressPhone);
            android.databinding.a.c_2.a(this.stateInput, viewModelAddressState);
            android.databinding.a.c_2.a(this.firstNameInput, viewModelAddressFirstName);
            android.databinding.a.c_2.a(this.lastNameInput, viewModelAddressLastName);
            android.databinding.a.c_2.a(this.zipInput, viewModelAddressZip);
            android.databinding.a.c_2.a(this.streetInput, viewModelAddressStreet);
        }
        // The write-back listeners are attached only on a full rebind (0x8). They read the current
        // viewModel each time they fire, so a later setViewModel does not need to attach them
        // again.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.a.c_2.a(this.apartmentNumberInput, apartmentNumberListener);
            android.databinding.a.a_2.a(this.businessAddressCheckBox, businessAddressListener);
            android.databinding.a.c_2.a(this.cityNameInput, cityNameListener);
            android.databinding.a.c_2.a(this.companyNameInput, companyNameListener);
            android.databinding.a.c_2.a(this.deliveryInstructionsInput, deliveryInstructionsListener);
            android.databinding.a.c_2.a(this.phoneInput, phoneListener);
            android.databinding.a.c_2.a(this.stateInput, stateListener);
            android.databinding.a.c_2.a(this.firstNameInput, firstNameListener);
            android.databinding.a.c_2.a(this.lastNameInput, lastNameListener);
            android.databinding.a.c_2.a(this.zipInput, zipListener);
            android.databinding.a.c_2.a(this.streetInput, streetListener);
        }
            // The included toolbar gets its own binding pass on every call, whatever the flag bits
            // are.
            a(this.toolbar);

    }
    /**
     * Copies the text back into the current address model. If the view model, its address field or
     * the held model is null, the edit is dropped without any effect. The model field is assigned
     * directly, so this binding's dirty bits are not set.
     */
    private android.databinding.h apartmentNumberListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.apartmentNumber
            java.lang.String viewModelAddressApartmentNumber = android.databinding.a.c_2.a(apartmentNumberInput);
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
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressApartmentNumberJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressApartmentNumberJavaLangObjectNull) {

                        viewModelAddressGet.apartmentNumber = (viewModelAddressApartmentNumber);
                    }
                }
            }
        }
    };
    /**
     * The checkbox writes a primitive boolean back into the model. An unchecked box stores false,
     * never null.
     */
    private android.databinding.h businessAddressListener = new android.databinding.h() {
        @Override
        public void a() {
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressBusinessAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressBusinessAddressJavaLangObjectNull) {

                        viewModelAddressGet.businessAddress = (viewModelAddressBusinessAddressJavaLangObjectFalse);
                    }
                }
            }
        }
    };
    /**
     * Follows the same rules as the apartment number listener: a null anywhere in the chain drops
     * the edit.
     */
    private android.databinding.h cityNameListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.cityName
            java.lang.String viewModelAddressCityName = android.databinding.a.c_2.a(cityNameInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressCityNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressCityNameJavaLangObjectNull) {

                        viewModelAddressGet.cityName = (viewModelAddressCityName);
                    }
                }
            }
        }
    };
    /**
     * Writes the company name back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h companyNameListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.companyName
            java.lang.String viewModelAddressCompanyName = android.databinding.a.c_2.a(companyNameInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressCompanyNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressCompanyNameJavaLangObjectNull) {

                        viewModelAddressGet.companyName = (viewModelAddressCompanyName);
                    }
                }
            }
        }
    };
    /**
     * Writes the delivery instructions back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h deliveryInstructionsListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.deliveryInstructions
            java.lang.String viewModelAddressDeliveryInstructions = android.databinding.a.c_2.a(deliveryInstructionsInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressDeliveryInstructionsJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressDeliveryInstructionsJavaLangObjectNull) {

                        viewModelAddressGet.deliveryInstructions = (viewModelAddressDeliveryInstructions);
                    }
                }
            }
        }
    };
    /**
     * Writes the phone text back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h phoneListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.phone
            java.lang.String viewModelAddressPhone = android.databinding.a.c_2.a(phoneInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressPhoneJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressPhoneJavaLangObjectNull) {

                        viewModelAddressGet.phone = (viewModelAddressPhone);
                    }
                }
            }
        }
    };
    /**
     * Writes the state text back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h stateListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.state
            java.lang.String viewModelAddressState = android.databinding.a.c_2.a(stateInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressStateJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressStateJavaLangObjectNull) {

                        viewModelAddressGet.state = (viewModelAddressState);
                    }
                }
            }
        }
    };
    /**
     * Writes the first name back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h firstNameListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.firstName
            java.lang.String viewModelAddressFirstName = android.databinding.a.c_2.a(firstNameInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressFirstNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressFirstNameJavaLangObjectNull) {

                        viewModelAddressGet.firstName = (viewModelAddressFirstName);
                    }
                }
            }
        }
    };
    /**
     * Writes the last name back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h lastNameListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.lastName
            java.lang.String viewModelAddressLastName = android.databinding.a.c_2.a(lastNameInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressLastNameJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressLastNameJavaLangObjectNull) {

                        viewModelAddressGet.lastName = (viewModelAddressLastName);
                    }
                }
            }
        }
    };
    /**
     * Writes the zip text back the same way. A null link in the chain drops the edit.
     */
    private android.databinding.h zipListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.zip
            java.lang.String viewModelAddressZip = android.databinding.a.c_2.a(zipInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressZipJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressZipJavaLangObjectNull) {

                        viewModelAddressGet.zip = (viewModelAddressZip);
                    }
                }
            }
        }
    };
    /**
     * Writes the street text from the autocomplete field back the same way. A null link in the
     * chain drops the edit.
     */
    private android.databinding.h streetListener = new android.databinding.h() {
        @Override
        public void a() {
            // Inverse of viewModel.address.street
            java.lang.String viewModelAddressStreet = android.databinding.a.c_2.a(streetInput);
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

                    viewModelAddressGet = viewModelAddress.mValue;

                    viewModelAddressStreetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressStreetJavaLangObjectNull) {

                        viewModelAddressGet.street = (viewModelAddressStreet);
                    }
                }
            }
        }
    };
}
