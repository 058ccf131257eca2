/*
 * Binds the address book layout. It finds the layout's views once, keeps them in fields, and
 * applies fixed styling when bindings run. mapBindings walks the inflated view tree into a 15-slot
 * array, filled from view tags and from the id table below, and the constructor casts each slot to
 * its field. A dirty bit marks the styling as pending: invalidateAll sets it and requests a
 * rebind, and executeBindings reads and clears it under the lock. It then applies fonts, line
 * spacing and letter spacing, and runs the bindings of the inflated empty-address stub.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.fragment.controllers.MenuTabLayout;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.account.AddressBookViewModel;
import com.evvidor.team.views.KerningButton;

public final class AddressBookBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives view IDs fixed slots in the bindings array. Tagged views take slots 0 to 6, and
        // these take 7 to 14, 15 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressbook_header, 7);
        sViewsWithIds.put(R.id.background_image, 8);
        sViewsWithIds.put(R.id.book_switcher, 9);
        sViewsWithIds.put(R.id.empty_address_container, 10);
        sViewsWithIds.put(R.id.addresses_container, 11);
        sViewsWithIds.put(R.id.empty_same_day_text, 12);
        sViewsWithIds.put(R.id.empty_rtc_text, 13);
        sViewsWithIds.put(R.id.empty_rte_text, 14);
    }

    private long dirtyFlags;
    @NonNull
    public final KerningButton addButton;
    @NonNull
    public final ViewStubProxy emptyAddressStub;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout addressesContainer;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final MenuTabLayout bookSwitcher;
    @NonNull
    public final LinearLayout emptyAddressContainer;
    @NonNull
    public final TextView emptySameDayText;
    @NonNull
    public final TextView emptyRtcText;
    @NonNull
    public final TextView emptyRteText;
    @Nullable
    private AddressBookViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    private final LinearLayout addressbookHeader;
    @NonNull
    private final TextView headerText;

    public AddressBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so the binding already counts as pending during construction;
        // invalidateAll below narrows this to bit 2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addButton = (KerningButton) bindings[6];
        // Tagged views have their tag cleared once found, because the tag served only to locate
        // them during mapBindings.
        this.addButton.setTag(null);
        this.emptyAddressStub = new ViewStubProxy((ViewStub) bindings[7]);
        // Links the stub's own binding to this one once the stub inflates, which executeBindings
        // relies on.
        this.emptyAddressStub.setContainingBinding(this);
        this.addressesContainer = (LinearLayout) bindings[11];
        this.backgroundImage = (ImageView) bindings[8];
        this.bookSwitcher = (MenuTabLayout) bindings[9];
        this.emptyAddressContainer = (LinearLayout) bindings[10];
        this.emptySameDayText = (TextView) bindings[12];
        this.emptyRtcText = (TextView) bindings[13];
        this.emptyRteText = (TextView) bindings[14];
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.addressbookHeader = (LinearLayout) bindings[0];
        this.addressbookHeader.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.footerText = (TextView) bindings[1];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag executeBindings tests, so setting it replays all the fixed
            // styling.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AddressBookViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the model: it neither sets a dirty bit nor requests a rebind.
     */
    public final void setViewModel(@Nullable AddressBookViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected final void executeBindings() {
        long        dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that arrives while
            // bindings run sets them again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            FontUtils.setFont(this.addButton, this.addButton.getResources().getString(R.string.bentonMedium));
            TextViewBindingAdapter.setLineSpacingMultiplier(this.titleText, 1.38f);
            TextViewBindingAdapter.setLineSpacingMultiplier(this.subtitleText, 1.38f);
            TextViewBindingAdapter.setLineSpacingMultiplier(this.detailText, 1.38f);
            TextViewBindingAdapter.setLineSpacingMultiplier(this.headerText, 1.43f);
            TextViewBindingAdapter.setLineSpacingMultiplier(this.footerText, 1.43f);
            // setLetterSpacing exists only from API 21, so older devices keep the default spacing
            // on the button.
            if (getBuildSdkInt() >= 21) {
                this.addButton.setLetterSpacing(1.0f);
            }
        }
        // The stub has a binding only after it has been inflated. That binding is run on every
        // pass, whether or not any flag was set.
        if (this.emptyAddressStub.getBinding() != null) {
            executeBindingsOn(this.emptyAddressStub.getBinding());
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
