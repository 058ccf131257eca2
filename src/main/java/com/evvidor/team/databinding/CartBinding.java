/*
 * Holds typed references to the views of a cart screen, along with one included layout and one
 * deferred view stub. It does not set values on views itself; its binding passes only forward work
 * to those two child bindings. The constructor fills an array of 37 slots through mapBindings,
 * using the id table and the include table from the static block. It wraps the stub at slot 3 and
 * links the included binding at slot 2 as its child. invalidateAll and a change reported for the
 * included binding set dirty bits. executeBindings clears them and then runs the child bindings
 * synchronously.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.activity.checkout.customviews.CartAddressLayout;
import com.evvidor.team.activity.checkout.customviews.CartRewardContainer;
import com.evvidor.team.activity.checkout.customviews.DriverTipLayout;
import com.evvidor.team.activity.checkout.customviews.PriceLayout;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.EvvidorPromiseView;

public final class CartBinding extends ViewDataBinding {
    /**
     * Describes the include: the view in slot 1 contains one included layout,
     * custom_no_payment_layout, whose own binding object is placed in slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button browseMenuButton;
    @NonNull
    public final CartAddressLayout cartAddress;
    @NonNull
    public final ImageView cartCardDots1;
    @NonNull
    public final ImageView cartCardDots2;
    @NonNull
    public final ImageView cartCardDots3;
    @NonNull
    public final KerningTextView cartCardExpDate;
    @NonNull
    public final KerningTextView cartCardLast4;
    @NonNull
    public final RelativeLayout cartCardLayout;
    @NonNull
    public final ImageView cartCardThumbnail;
    @NonNull
    public final Button checkoutButton;
    @NonNull
    public final LinearLayout cartContainer;
    @NonNull
    public final DriverTipLayout driverTipLayout;
    @NonNull
    public final LinearLayout cartHasItems;
    @NonNull
    public final TextView cartHasNoItems;
    @NonNull
    public final TextView cartHasNoTitle;
    /**
     * Wraps the header ViewStub. A binding for it exists only after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy cartHeaderStub;
    @NonNull
    public final LinearLayout cartItemScheduledLayout;
    @NonNull
    public final KerningTextView cartItemTitle;
    @NonNull
    public final KerningTextView cartMembershipDiscountMsg;
    @NonNull
    public final TextView cartMessage;
    @NonNull
    public final LinearLayout cartMessageLayout;
    @NonNull
    public final TextView cartMessageTitle;
    @NonNull
    public final EvvidorPromiseView cartEvvidorPromise;
    /**
     * The nested binding from slot 2. Its invalidation, pending state and execution are all driven
     * through this binding.
     */
    @Nullable
    public final KerningButtonBinding noPaymentLayout;
    @NonNull
    public final LinearLayout cartOrderedItemLayout;
    @NonNull
    public final KerningTextView cartPaymentListText;
    @NonNull
    public final KerningButton cartPaymentManage;
    @NonNull
    public final View cartPaymentManageDivider;
    @NonNull
    public final TextView cartPolicyAgree;
    @NonNull
    public final PriceLayout cartPriceLayout;
    @NonNull
    public final TextView cartPromoText;
    @NonNull
    public final CartRewardContainer cartRewardContainer;
    @NonNull
    public final LinearLayout checkoutButtonLayout;
    @NonNull
    public final ScrollView checkoutContainer;
    /**
     * Bit 0x1 marks a change reported by the included binding, and bit 0x2 marks invalidateAll.
     * Any nonzero value counts as pending.
     */
    private long mDirtyFlags;
    /**
     * These two views have no ids, so they are found by tag and stay private. Slot 1 is the parent
     * that holds the include.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout noItemLayout;


    static {
        // 37 slots cover indices 0–36. The highest mapped index is 36 (cart_policy_agree).
        sIncludes = new IncludedLayouts(37);
        // Arguments in order: the slot of the containing view, the include names, the slot each
        // nested binding goes to, and the layout resource for each.
        sIncludes.setIncludes(1, new String[]{"custom_no_payment_layout"}, new int[]{2}, new int[]{R.layout.custom_no_payment_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_header, 3);
        sViewsWithIds.put(R.id.no_item_layout, 4);
        sViewsWithIds.put(R.id.cart_has_no_title, 5);
        sViewsWithIds.put(R.id.cart_has_no_items, 6);
        sViewsWithIds.put(R.id.browse_menu_button, 7);
        sViewsWithIds.put(R.id.checkout_container, 8);
        sViewsWithIds.put(R.id.cart_has_items, 9);
        sViewsWithIds.put(R.id.cart_address, 10);
        sViewsWithIds.put(R.id.cart_payment_list_text, 11);
        sViewsWithIds.put(R.id.cart_card_layout, 12);
        sViewsWithIds.put(R.id.cart_card_thumbnail, 13);
        sViewsWithIds.put(R.id.cart_card_dots_1, 14);
        sViewsWithIds.put(R.id.cart_card_dots_2, 15);
        sViewsWithIds.put(R.id.cart_card_dots_3, 16);
        sViewsWithIds.put(R.id.cart_card_last_4, 17);
        sViewsWithIds.put(R.id.cart_card_exp_date, 18);
        sViewsWithIds.put(R.id.cart_payment_manage_divider, 19);
        sViewsWithIds.put(R.id.cart_payment_manage, 20);
        sViewsWithIds.put(R.id.cart_message_layout, 21);
        sViewsWithIds.put(R.id.cart_message_title, 22);
        sViewsWithIds.put(R.id.cart_message, 23);
        sViewsWithIds.put(R.id.cart_ordered_item_layout, 24);
        sViewsWithIds.put(R.id.cart_item_title, 25);
        sViewsWithIds.put(R.id.cart_item_scheduled_layout, 26);
        sViewsWithIds.put(R.id.cart_container, 27);
        sViewsWithIds.put(R.id.cart_driver_tip_layout, 28);
        sViewsWithIds.put(R.id.cart_promo_text, 29);
        sViewsWithIds.put(R.id.cart_reward_container, 30);
        sViewsWithIds.put(R.id.cart_price_layout, 31);
        sViewsWithIds.put(R.id.cart_membership_discount_msg, 32);
        sViewsWithIds.put(R.id.cart_evvidor_promise, 33);
        sViewsWithIds.put(R.id.checkout_button_layout, 34);
        sViewsWithIds.put(R.id.cart_checkout_btn, 35);
        sViewsWithIds.put(R.id.cart_policy_agree, 36);
    }

    public CartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable local field, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1);
        // Every bit is set before mapping, so the binding reports pending work until the first
        // pass clears the flags.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.browseMenuButton = (Button) bindings[7];
        this.cartAddress = (CartAddressLayout) bindings[10];
        this.cartCardDots1 = (ImageView) bindings[14];
        this.cartCardDots2 = (ImageView) bindings[15];
        this.cartCardDots3 = (ImageView) bindings[16];
        this.cartCardExpDate = (KerningTextView) bindings[18];
        this.cartCardLast4 = (KerningTextView) bindings[17];
        this.cartCardLayout = (RelativeLayout) bindings[12];
        this.cartCardThumbnail = (ImageView) bindings[13];
        this.checkoutButton = (Button) bindings[35];
        this.cartContainer = (LinearLayout) bindings[27];
        this.driverTipLayout = (DriverTipLayout) bindings[28];
        this.cartHasItems = (LinearLayout) bindings[9];
        this.cartHasNoItems = (TextView) bindings[6];
        this.cartHasNoTitle = (TextView) bindings[5];
        // The proxy keeps a handle on the stub so that a binding can still be reached after the
        // stub replaces itself with its inflated layout.
        this.cartHeaderStub = new ViewStubProxy((ViewStub) bindings[3]);
        // Ties the stub's future binding to this one, so the inflated header is bound as a child
        // of this binding.
        this.cartHeaderStub.setContainingBinding(this);
        this.cartItemScheduledLayout = (LinearLayout) bindings[26];
        this.cartItemTitle = (KerningTextView) bindings[25];
        this.cartMembershipDiscountMsg = (KerningTextView) bindings[32];
        this.cartMessage = (TextView) bindings[23];
        this.cartMessageLayout = (LinearLayout) bindings[21];
        this.cartMessageTitle = (TextView) bindings[22];
        this.cartEvvidorPromise = (EvvidorPromiseView) bindings[33];
        this.noPaymentLayout = (KerningButtonBinding) bindings[2];
        // Makes this binding the parent of the included one, so the child's rebind requests are
        // routed through this binding.
        this.setContainedBinding((ViewDataBinding)this.noPaymentLayout);
        this.cartOrderedItemLayout = (LinearLayout) bindings[24];
        this.cartPaymentListText = (KerningTextView) bindings[11];
        this.cartPaymentManage = (KerningButton) bindings[20];
        this.cartPaymentManageDivider = (View) bindings[19];
        this.cartPolicyAgree = (TextView) bindings[36];
        this.cartPriceLayout = (PriceLayout) bindings[31];
        this.cartPromoText = (TextView) bindings[29];
        this.cartRewardContainer = (CartRewardContainer) bindings[30];
        this.checkoutButtonLayout = (LinearLayout) bindings[34];
        this.checkoutContainer = (ScrollView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags on slots 0 and 1 are cleared once read, as for every tag-found view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noItemLayout = (LinearLayout) bindings[4];
        this.setRootTag(root);
        // Starts the first pass, which also invalidates the included binding.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just bit 0x2. Any pending 0x1 bit is dropped because a
                // full pass covers it anyway.
                mDirtyFlags = 2;
        }
        // Invalidates the child first so that its views are refreshed in the same pass.
        this.noPaymentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (this.noPaymentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Any other id is ignored and returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onPaymentChanged(fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole included binding
    private boolean onPaymentChanged(int fieldId) {
        // Only field id 0 marks this binding dirty. Changes to individual properties return false
        // and cause no pass here.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // OR keeps a 0x2 bit from invalidateAll that is still waiting, rather than
                        // replacing it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every bit leads to the same work:
            // running the child bindings.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, instead of on its own later frame.
        this.executeBindingsOn(this.noPaymentLayout);
        // getBinding is null until the stub is inflated, and null also if its layout has no
        // binding. In either case there is nothing to run.
        if (this.cartHeaderStub.getBinding() != null) {
            this.executeBindingsOn(this.cartHeaderStub.getBinding());
        }
    }
}
