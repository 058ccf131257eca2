/*
 * Holds direct references to the 25 views of the custom_cart_price layout, so callers can fill in
 * the subtotal, delivery, discount, VIP discount, tax, tip, total, credit and balance rows
 * themselves. The constructor resolves each view once through mapBindings, using the static
 * id-to-index table, and stores it in a final field. No variables or observables are bound, so the
 * binding pass has nothing to write and only clears the dirty state set by the constructor's
 * invalidateAll.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class CartPriceBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so indices run from 1 to 25, and the size passed to mapBindings (26) must stay one
     * above the highest index. A new view needs an entry here and a matching cast in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.price_subtotal_text, 1);
        sViewsWithIds.put(R.id.price_subtotal_price, 2);
        sViewsWithIds.put(R.id.price_delivery_text, 3);
        sViewsWithIds.put(R.id.price_delivery_price, 4);
        sViewsWithIds.put(R.id.price_discount_layout, 5);
        sViewsWithIds.put(R.id.price_discount_text, 6);
        sViewsWithIds.put(R.id.price_discount_price, 7);
        sViewsWithIds.put(R.id.price_vip_discount_layout, 8);
        sViewsWithIds.put(R.id.price_vip_discount_text, 9);
        sViewsWithIds.put(R.id.price_vip_discount_price, 10);
        sViewsWithIds.put(R.id.price_tax_layout, 11);
        sViewsWithIds.put(R.id.price_tax_text, 12);
        sViewsWithIds.put(R.id.price_tax_price, 13);
        sViewsWithIds.put(R.id.price_tip_layout, 14);
        sViewsWithIds.put(R.id.price_tip, 15);
        sViewsWithIds.put(R.id.price_tip_value, 16);
        sViewsWithIds.put(R.id.price_total_layout, 17);
        sViewsWithIds.put(R.id.price_total_text, 18);
        sViewsWithIds.put(R.id.price_total_price, 19);
        sViewsWithIds.put(R.id.price_credit_layout, 20);
        sViewsWithIds.put(R.id.price_credit_text, 21);
        sViewsWithIds.put(R.id.price_credit_price, 22);
        sViewsWithIds.put(R.id.price_balance_layout, 23);
        sViewsWithIds.put(R.id.price_balance_text, 24);
        sViewsWithIds.put(R.id.price_balance_price, 25);
    }
    // views
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final TextView balancePrice;
    @NonNull
    public final TextView balanceText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout creditLayout;
    @NonNull
    public final TextView creditPrice;
    @NonNull
    public final TextView creditText;
    @NonNull
    public final TextView deliveryPrice;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final RelativeLayout discountLayout;
    @NonNull
    public final TextView discountPrice;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView subtotalPrice;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final RelativeLayout taxLayout;
    @NonNull
    public final TextView taxPrice;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView tipPrice;
    @NonNull
    public final RelativeLayout tipLayout;
    @NonNull
    public final TextView tipValue;
    @NonNull
    public final RelativeLayout totalLayout;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final RelativeLayout vipDiscountLayout;
    @NonNull
    public final TextView vipDiscountPrice;
    @NonNull
    public final TextView vipDiscountText;

    // bit 0: initial bind pending
    private long dirtyFlags = -1L;

    public CartPriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable registration slots; with 0, nothing is
        // ever observed, which is why onFieldChange declines every change.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 26 slots, placing each view by its id through
        // sViewsWithIds. Each cast below must match the view type the layout declares for that id,
        // or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.balanceLayout = (RelativeLayout) bindings[23];
        this.balancePrice = (TextView) bindings[25];
        this.balanceText = (TextView) bindings[24];
        this.creditLayout = (RelativeLayout) bindings[20];
        this.creditPrice = (TextView) bindings[22];
        this.creditText = (TextView) bindings[21];
        this.deliveryPrice = (TextView) bindings[4];
        this.deliveryText = (TextView) bindings[3];
        this.discountLayout = (RelativeLayout) bindings[5];
        this.discountPrice = (TextView) bindings[7];
        this.discountText = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after lookup; setRootTag below then associates this binding with
        // the root so the binding can be found from the view.
        this.rootLayout.setTag(null);
        this.subtotalPrice = (TextView) bindings[2];
        this.subtotalText = (TextView) bindings[1];
        this.taxLayout = (RelativeLayout) bindings[11];
        this.taxPrice = (TextView) bindings[13];
        this.taxText = (TextView) bindings[12];
        this.tipPrice = (TextView) bindings[15];
        this.tipLayout = (RelativeLayout) bindings[14];
        this.tipValue = (TextView) bindings[16];
        this.totalLayout = (RelativeLayout) bindings[17];
        this.totalPrice = (TextView) bindings[19];
        this.totalText = (TextView) bindings[18];
        this.vipDiscountLayout = (RelativeLayout) bindings[8];
        this.vipDiscountPrice = (TextView) bindings[10];
        this.vipDiscountText = (TextView) bindings[9];
        setRootTag(root);
        // Sets bit 0 and schedules a pass, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is rejected and the caller learns that
        // nothing was applied.
        return false;
    }


    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static CartPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing attachToParent as true adds the inflated root to container straight away; the
        // returned binding is the one built by the constructor above.
        return DataBindingUtil.inflate(inflater, R.layout.custom_cart_price, container, true, DataBindingUtil.getDefaultComponent());
    }

}
