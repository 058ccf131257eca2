/*
 * Gives typed access to the views of the custom_payment_layout layout: a thumbnail image, three
 * dot images, the last-four and expiry text views and a default mark under a root RelativeLayout.
 * The constructor has mapBindings walk the inflated tree into an array, then copies each slot into
 * a final field, so callers reach the views without looking them up. No variables are declared, so
 * the only state is the dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class PaymentLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Maps each view ID to its slot in the array mapBindings returns; slot 0 holds the root, so
     * seven IDs plus the root give the size 8 used in the constructor.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final ImageView cardDots1;
    @NonNull
    public final ImageView cardDots2;
    @NonNull
    public final ImageView cardDots3;
    @NonNull
    public final TextView cardExpDate;
    @NonNull
    public final TextView cardLast4;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView cardThumbnail;
    @NonNull
    public final ImageView defaultMark;
    private long dirtyFlags;

    static {
        PaymentLayoutBinding.viewIndexes.put(R.id.cart_card_thumbnail, 1);
        PaymentLayoutBinding.viewIndexes.put(R.id.cart_card_dots_1, 2);
        PaymentLayoutBinding.viewIndexes.put(R.id.cart_card_dots_2, 3);
        PaymentLayoutBinding.viewIndexes.put(R.id.cart_card_dots_3, 4);
        PaymentLayoutBinding.viewIndexes.put(R.id.cart_card_last_4, 5);
        PaymentLayoutBinding.viewIndexes.put(R.id.cart_card_exp_date, 6);
        PaymentLayoutBinding.viewIndexes.put(R.id.default_mark, 7);
    }

    public PaymentLayoutBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 8, PaymentLayoutBinding.bindings, PaymentLayoutBinding.viewIndexes);
        this.cardDots1 = (ImageView) views[2];
        this.cardDots2 = (ImageView) views[3];
        this.cardDots3 = (ImageView) views[4];
        this.cardExpDate = (TextView) views[6];
        this.cardLast4 = (TextView) views[5];
        this.rootLayout = (RelativeLayout) views[0];
        // Clears the root's tag once mapping has read it; setRootTag below then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.cardThumbnail = (ImageView) views[1];
        this.defaultMark = (ImageView) views[7];
        this.setRootTag(view);
        // Overwrites the -1 set above with flag 1 and asks for the first bind pass.
        this.invalidateAll();
    }

    @NonNull
    public static PaymentLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_payment_layout, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; only executeBindings returns it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable slots, so no change can arrive and none is
        // reported.
        return false;
    }
}
