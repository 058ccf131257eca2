/*
 * Two-way binds the shipping address form. Five text inputs (street, apartment, first name, last
 * name, phone) show the fields of the AddressModel held in the view model's addressForm
 * ObservableField, and inverse listeners write edits back into that same model. Setting the view
 * model, replacing the value in addressForm, or invalidating all raises bits in dirtyFlags and
 * requests a rebind. executeBindings then reads the address once, registers addressForm as the
 * only observed field and pushes the five strings into the inputs. Text watchers are attached only
 * on a full invalidation. Views outside the five inputs, such as the section arrows, payment
 * container and next button, are only exposed as fields.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.activity.shipping.customviews.CustomPaymentsLayout;
import com.evvidor.team.activity.shipping.rte.RTEViewModel;

public final class RteAddressFormBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are absent here because they hold the five bound inputs. mapBindings finds
        // those inputs by the binding tags the layout gives them rather than by id, and the
        // constructor clears those tags. Id-mapped views take slots 6 to 20, so the array needs 21
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_payment_content, 6);
        sViewsWithIds.put(R.id.address_section, 7);
        sViewsWithIds.put(R.id.address_arrow, 8);
        sViewsWithIds.put(R.id.address_container, 9);
        sViewsWithIds.put(R.id.zip_location, 10);
        sViewsWithIds.put(R.id.zip_address, 11);
        sViewsWithIds.put(R.id.street_layout, 12);
        sViewsWithIds.put(R.id.apartment_layout, 13);
        sViewsWithIds.put(R.id.name_layout, 14);
        sViewsWithIds.put(R.id.last_name_layout, 15);
        sViewsWithIds.put(R.id.phone_layout, 16);
        sViewsWithIds.put(R.id.payment_section, 17);
        sViewsWithIds.put(R.id.payment_arrow, 18);
        sViewsWithIds.put(R.id.payment_container, 19);
        sViewsWithIds.put(R.id.next_button, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView addressArrow;
    @NonNull
    public final android.widget.LinearLayout addressContainer;
    @NonNull
    public final android.widget.ScrollView paymentContent;
    @NonNull
    public final android.widget.RelativeLayout addressSection;
    @NonNull
    public final android.support.design.widget.TextInputLayout apartmentLayout;
    @NonNull
    public final android.widget.EditText apartmentInput;
    @NonNull
    public final android.support.design.widget.TextInputLayout lastNameLayout;
    @NonNull
    public final android.widget.EditText lastNameInput;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.support.design.widget.TextInputLayout nameLayout;
    @NonNull
    public final android.widget.EditText firstNameInput;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.ImageView paymentArrow;
    @NonNull
    public final CustomPaymentsLayout paymentContainer;
    @NonNull
    public final android.widget.RelativeLayout paymentSection;
    @NonNull
    public final android.support.design.widget.TextInputLayout phoneLayout;
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.AutoCompleteTextView streetInput;
    @NonNull
    public final android.support.design.widget.TextInputLayout streetLayout;
    @NonNull
    public final android.widget.TextView zipAddressText;
    @NonNull
    public final android.widget.TextView zipLocationText;
    // variables
    @Nullable
    private RTEViewModel viewModel;
    // pending rebind flags: 0x1 address field changed, 0x2 view model set, 0x4 everything
    private long dirtyFlags = -1L;
    // listeners writing the edited text back into the address form
    private android.databinding.InverseBindingListener apartmentNumberListener = new android.databinding.InverseBindingListener(){
        // Runs on each text change of apartmentInput, reads the current text as a String and
        // stores it as the apartment number.
        @Override
        public final void onChange() {
            // apartmentInput.getTextString()
            java.lang.String apartmentInputTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(apartmentInput);
            // viewModel
            com.evvidor.team.activity.shipping.rte.RTEViewModel viewModel = RteAddressFormBinding.this.viewModel;
            // Each step of viewModel, addressForm and its value is null-checked; if any of them is
            // null, the edit is dropped without error and the input keeps the typed text.
            if (viewModel != null) {
                android.databinding.ObservableField viewModelAddress = viewModel.addressForm;
                if (viewModelAddress != null) {
                    com.evvidor.team.activity.account.address.AddressModel address = (com.evvidor.team.activity.account.address.AddressModel) viewModelAddress.get();
                    if (address != null) {
                        // The model instance the inputs were filled from is changed in place;
                        // addressForm itself is not set here.
                        address.setApartmentNumber(apartmentInputTextString);
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-guarded path as the apartment listener, but stores the text through
     * setLastName.
     */
    private android.databinding.InverseBindingListener lastNameListener = new android.databinding.InverseBindingListener(){
        @Override
        public final void onChange() {
            // lastNameInput.getTextString()
            java.lang.String lastNameInputTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel
            com.evvidor.team.activity.shipping.rte.RTEViewModel viewModel = RteAddressFormBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField viewModelAddress = viewModel.addressForm;
                if (viewModelAddress != null) {
                    com.evvidor.team.activity.account.address.AddressModel address = (com.evvidor.team.activity.account.address.AddressModel) viewModelAddress.get();
                    if (address != null) {
                        address.setLastName(lastNameInputTextString);
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-guarded path, storing firstNameInput's text through setFirstName.
     */
    private android.databinding.InverseBindingListener firstNameListener = new android.databinding.InverseBindingListener(){
        @Override
        public final void onChange() {
            // firstNameInput.getTextString()
            java.lang.String firstNameInputTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel
            com.evvidor.team.activity.shipping.rte.RTEViewModel viewModel = RteAddressFormBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField viewModelAddress = viewModel.addressForm;
                if (viewModelAddress != null) {
                    com.evvidor.team.activity.account.address.AddressModel address = (com.evvidor.team.activity.account.address.AddressModel) viewModelAddress.get();
                    if (address != null) {
                        address.setFirstName(firstNameInputTextString);
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-guarded path, storing phoneInput's text as typed through setPhone.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener(){
        @Override
        public final void onChange() {
            // phoneInput.getTextString()
            java.lang.String phoneInputTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            com.evvidor.team.activity.shipping.rte.RTEViewModel viewModel = RteAddressFormBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField viewModelAddress = viewModel.addressForm;
                if (viewModelAddress != null) {
                    com.evvidor.team.activity.account.address.AddressModel address = (com.evvidor.team.activity.account.address.AddressModel) viewModelAddress.get();
                    if (address != null) {
                        address.setPhone(phoneInputTextString);
                    }
                }
            }
        }
    };
    /**
     * streetInput is an AutoCompleteTextView, but getTextString reads it like any TextView; the
     * text is stored through setStreet.
     */
    private android.databinding.InverseBindingListener streetListener = new android.databinding.InverseBindingListener(){
        @Override
        public final void onChange() {
            // streetInput.getTextString()
            java.lang.String streetInputTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(streetInput);
            // viewModel
            com.evvidor.team.activity.shipping.rte.RTEViewModel viewModel = RteAddressFormBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField viewModelAddress = viewModel.addressForm;
                if (viewModelAddress != null) {
                    com.evvidor.team.activity.account.address.AddressModel address = (com.evvidor.team.activity.account.address.AddressModel) viewModelAddress.get();
                    if (address != null) {
                        address.setStreet(streetInputTextString);
                    }
                }
            }
        }
    };
    /**
     * 21 is the highest slot, 20 for the next button, plus one.
     */
    public RteAddressFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RteAddressFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument, 1, is the number of observed local fields. addressForm is registered
        // under local id 0 in executeBindings, and onFieldChange dispatches on that id.
        super(bindingComponent, root, 1);
        this.addressArrow = (android.widget.ImageView) bindings[8];
        this.addressContainer = (android.widget.LinearLayout) bindings[9];
        this.paymentContent = (android.widget.ScrollView) bindings[6];
        this.addressSection = (android.widget.RelativeLayout) bindings[7];
        this.apartmentLayout = (android.support.design.widget.TextInputLayout) bindings[13];
        // Each bound input was found by its binding tag, so its tag is reset to null once the view
        // is cast.
        this.apartmentInput = (android.widget.EditText) bindings[2];
        this.apartmentInput.setTag(null);
        this.lastNameLayout = (android.support.design.widget.TextInputLayout) bindings[15];
        this.lastNameInput = (android.widget.EditText) bindings[4];
        this.lastNameInput.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nameLayout = (android.support.design.widget.TextInputLayout) bindings[14];
        this.firstNameInput = (android.widget.EditText) bindings[3];
        this.firstNameInput.setTag(null);
        this.nextButton = (android.widget.Button) bindings[20];
        this.paymentArrow = (android.widget.ImageView) bindings[18];
        this.paymentContainer = (CustomPaymentsLayout) bindings[19];
        this.paymentSection = (android.widget.RelativeLayout) bindings[17];
        this.phoneLayout = (android.support.design.widget.TextInputLayout) bindings[16];
        this.phoneInput = (android.widget.EditText) bindings[5];
        this.phoneInput.setTag(null);
        this.streetInput = (android.widget.AutoCompleteTextView) bindings[1];
        this.streetInput.setTag(null);
        this.streetLayout = (android.support.design.widget.TextInputLayout) bindings[12];
        this.zipAddressText = (android.widget.TextView) bindings[11];
        this.zipLocationText = (android.widget.TextView) bindings[10];
        // Invalidation sets 0x4 in place of the initial -1, so the first executeBindings fills the
        // inputs and attaches all five watchers.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bits. Nothing is lost,
                // because 0x4 falls inside the 0x7 mask that refreshes the text.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and the value is cast to RTEViewModel without a
        // check; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RTEViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable RTEViewModel ViewModel) {
        // The field is written before the flag is raised, so the scheduled rebind reads the new
        // model. A null model is accepted and leaves every input empty on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed.
        // requestRebind then schedules executeBindings, where the new model's addressForm replaces
        // the old registration.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the addressForm registration made in executeBindings; no other id is
        // registered, so every other case returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(int fieldId) {
        // BR._all is the id an ObservableField reports when its whole value is set. Replacing the
        // AddressModel in addressForm therefore sets bit 0x1, and returning true asks for a
        // rebind; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit raised while this pass runs stays
        // set and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvidor.team.activity.shipping.rte.RTEViewModel viewModel = this.viewModel;
        // read viewModel.addressForm.apartmentNumber
        java.lang.String viewModelAddressApartmentNumber = null;
        // read viewModel.addressForm.lastName
        java.lang.String viewModelAddressLastName = null;
        // viewModel.addressForm.firstName
        java.lang.String viewModelAddressFirstName = null;
        // viewModel.addressForm.phone
        java.lang.String viewModelAddressPhone = null;
        // read viewModel.addressForm
        android.databinding.ObservableField viewModelAddress = null;
        // value held by viewModel.addressForm
        com.evvidor.team.activity.account.address.AddressModel viewModelAddressValue = null;
        // read viewModel.addressForm.street
        java.lang.String viewModelAddressStreet = null;

        // Any of the three bits triggers a fresh read. For example, after setViewModel only 0x2 is
        // set: 0x2 & 0x7 is non-zero, so the new addressForm is registered and read, while the
        // watcher block below is skipped because 0x2 & 0x4 is zero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelAddress = viewModel.addressForm;
            }
            // observe the address field so that its changes trigger a rebind
            updateRegistration(0, viewModelAddress);
            if (viewModelAddress != null) {
                viewModelAddressValue = (com.evvidor.team.activity.account.address.AddressModel) viewModelAddress.get();
            }
            // A null addressForm or a null value leaves all five strings null, so the inputs are
            // set to empty text rather than left with their old content.
            if (viewModelAddressValue != null) {
                // All five values are read together; the flags do not track the fields one by one,
                // so any dirty bit refreshes every input.
                viewModelAddressApartmentNumber = viewModelAddressValue.getApartmentNumber();
                viewModelAddressLastName = viewModelAddressValue.getLastName();
                viewModelAddressFirstName = viewModelAddressValue.getFirstName();
                viewModelAddressPhone = viewModelAddressValue.getPhone();
                viewModelAddressStreet = viewModelAddressValue.getStreet();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter leaves a view alone when its text already matches, so refreshing all
            // five inputs does not reset the cursor of an input whose value is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.apartmentInput, viewModelAddressApartmentNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelAddressLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelAddressFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelAddressPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.streetInput, viewModelAddressStreet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Watchers are installed only on a full invalidation because the listener objects live
            // as long as the binding. setViewModel does not reinstall them; the listeners read the
            // current viewModel field on each change instead.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.apartmentInput, null, null, null, apartmentNumberListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetListener);
        }
    }
}
