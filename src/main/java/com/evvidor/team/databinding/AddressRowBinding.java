/*
 * Binds one address-book row to an AddressBookRemoveViewModel, filling a name, an address type
 * label, a joined address line and an optional second line from viewModel.model.address. The view
 * model is registered as an observable in slot 0, so setViewModel, or a whole-object change it
 * reports, sets bit 0x1 and schedules executeBindings. A single AddressRowClickListener, created
 * on the first bound pass and then reused, is attached to both the row layout and its content and
 * forwards clicks to the view model's actions. Fonts, line spacing and letter spacing are applied
 * under bit 0x2.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.activity.account.customviews.AddressRowTagContainer;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.account.AddressBookRemoveViewModel;
import com.evvidor.team.views.KerningTextView;

public final class AddressRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    public final KerningTextView nameText;

    @NonNull
    public final AddressRowTagContainer tagContainer;

    @NonNull
    public final KerningTextView addressTypeText;

    @NonNull
    public final LinearLayout addressRowLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout deleteContainer;

    @NonNull
    public final RelativeLayout deleteQuestionContainer;

    @NonNull
    public final KerningTextView fullAddressText;

    @NonNull
    private final RelativeLayout rowContent;

    @NonNull
    private final KerningTextView line2Text;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    private AddressBookRemoveViewModel viewModel;
    /**
     * Created lazily in executeBindings and kept for the life of the binding; later passes only
     * replace its viewModel field.
     */
    private AddressRowClickListener listener;
    /**
     * Bit 0x1 marks a view model change and 0x2 the one-time styling. Starting at -1 marks
     * everything until invalidateAll() narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 0 to 7 come from binding tags and 8 to 12 from ids, thirteen in all, matching the
        // count passed to mapBindings.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.addr_row_tag_container, 8);
        VIEW_IDS.put(R.id.delete_question_container, 9);
        VIEW_IDS.put(R.id.confirm_button, 10);
        VIEW_IDS.put(R.id.cancel_button, 11);
        VIEW_IDS.put(R.id.delete_container, 12);
    }

    public AddressRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves a single observed slot, slot 0, for the view model.
        super(bindingComponent, view, 1);

        Object[] objects = mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_IDS);

        nameText = (KerningTextView) objects[4];
        nameText.setTag(null);
        tagContainer = (AddressRowTagContainer) objects[8];
        addressTypeText = (KerningTextView) objects[3];
        addressTypeText.setTag(null);
        addressRowLayout = (LinearLayout) objects[1];
        addressRowLayout.setTag(null);
        cancelButton = (Button) objects[11];
        confirmButton = (Button) objects[10];
        deleteContainer = (LinearLayout) objects[12];
        deleteQuestionContainer = (RelativeLayout) objects[9];
        fullAddressText = (KerningTextView) objects[5];
        fullAddressText.setTag(null);
        rowContent = (RelativeLayout) objects[2];
        rowContent.setTag(null);
        line2Text = (KerningTextView) objects[6];
        line2Text.setTag(null);
        titleText = (TextView) objects[7];
        titleText.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, so a pending 0x1 is dropped; the next pass still
                    // fills the content because the 0x3 mask in executeBindings also covers 0x2.
                    dirtyFlags = 0x2L;
        }
        super.requestRebind();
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
        if (BR.viewModel == variableId) {
            setViewModel((AddressBookRemoveViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AddressBookRemoveViewModel viewModel) {
        // Registering before storing moves the observation from the old view model to the new one;
        // a null argument ends the observation.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0, sent when the whole view model reports a change, marks 0x1; a notice
        // for a single property carries a different id and is ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressBookRemoveViewModel viewModel = this.viewModel;
        // noListener stays null and is the listener used when there is no view model.
        AddressRowClickListener noListener = null;
        AddressRowClickListener clickListener;
        // name starts as null because only the view-model branch assigns it.
        java.lang.String name = null;
        java.lang.String addressType;
        java.lang.String address;
        java.lang.String viewModelAddressLine2;
        int viewModelAddressLine2Visibility;

        // Mask 0x3 covers both a view-model change and the styling pass, so the first
        // executeBindings also fills the content.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasLine2;
            if (viewModel != null) {
                // street, city, state and zip joined into one line
                address = viewModel.model.address.getStd_line_1() + ", " + viewModel.model.address.getCity() + ", "
                        + viewModel.model.address.getState() + ", " + viewModel.model.address.getZip();
                // A second line counts only when it is non-null and non-empty; for example, ""
                // gives hasLine2 false and the second text view is hidden with GONE.
                hasLine2 = viewModel.model.address.getLine_2() != null && viewModel.model.address.getLine_2().length() > 0;
                AddressRowClickListener rowClickListener;
                // The listener is made once and reused; each pass points it at the current view
                // model, so a click always reaches the latest one.
                if (listener == null) {
                    rowClickListener = new AddressRowClickListener();
                    listener = rowClickListener;
                } else {
                    rowClickListener = listener;
                }
                rowClickListener.viewModel = viewModel;
                clickListener = viewModel != null ? rowClickListener : noListener;
                name = viewModel.model.address.getName();
                viewModelAddressLine2 = viewModel.model.address.getLine_2();
                // TextUtils.isEmpty treats null and "" alike, so a row with no company shows the
                // home label and a non-empty company shows the business label.
                addressType = TextUtils.isEmpty(viewModel.model.address.getCompany())
                        ? MunchApplication.getAppContext().getString(R.string.home_address_type)
                        : MunchApplication.getAppContext().getString(R.string.business__address_type);
            } else {
                // Without a view model the texts are cleared and both click targets get a null
                // listener.
                clickListener = null;
                addressType = null;
                viewModelAddressLine2 = null;
                address = null;
                hasLine2 = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasLine2) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            viewModelAddressLine2Visibility = hasLine2 ? View.VISIBLE : View.GONE;
        } else {
            // Outside the mask none of these values is used, because the block below checks the
            // same mask.
            clickListener = null;
            addressType = null;
            address = null;
            viewModelAddressLine2 = null;
            viewModelAddressLine2Visibility = View.VISIBLE;
        }
        if((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTypeText, addressType);
            // The row layout and its inner content share one listener, so tapping either calls the
            // same onAddressClick().
            this.addressRowLayout.setOnClickListener(clickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullAddressText, address);
            this.rowContent.setOnClickListener(clickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.line2Text, viewModelAddressLine2);
            this.line2Text.setVisibility(viewModelAddressLine2Visibility);
        }
        // Only invalidateAll() sets 0x2, so fonts and spacing are applied on the first pass and
        // after any later invalidateAll(), not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setLineSpacingMultiplier(this.nameText, 1.33f);
            FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.bentonBook));
            android.databinding.adapters.TextViewBindingAdapter.setLineSpacingMultiplier(this.addressTypeText, 1.33f);
            FontUtils.setFont(this.addressTypeText, this.addressTypeText.getResources().getString(R.string.bentonMedium));
            android.databinding.adapters.TextViewBindingAdapter.setLineSpacingMultiplier(this.titleText, 1.5f);
                // setLetterSpacing needs API 21; below that, both texts keep their default
                // spacing. The 0.19f is in ems.
                if(getBuildSdkInt() >= 21) {
                    nameText.setLetterSpacing(0.19f);
                    addressTypeText.setLetterSpacing(0.19f);
                }
        }
    }
    @NonNull
    public static AddressRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_address_row with the default binding component; true attaches the row to
        // root when root is not null.
        return (AddressRowBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_address_row, root, true,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Keeps the view model it was last pointed at and forwards each click to that model's actions.
     */
    public static final class AddressRowClickListener implements View.OnClickListener{
        AddressBookRemoveViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            // This field is set only from executeBindings, and the listener is attached only while
            // a view model is present.
            AddressBookRemoveViewModel viewModel = this.viewModel;
            // A missing actions callback makes the click do nothing.
            if(viewModel.actions != null) {
                viewModel.actions.onAddressClick();
            }
        }
    }
}
