/*
 * Gives typed access to the views of the custom_payments_layout layout under a root ScrollView:
 * containers for payments, for adding a payment and for saved cards, a FieldHolder view from
 * com.paymentkit, an error message, an add button and an add-payment label. mapBindings fills an
 * eight-slot array from the viewIndexes table, and the constructor casts each slot into a final
 * field. With no variables, the dirty flag only tracks whether the single bind pass is still due.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvidor.team.R;
import com.paymentkit.views.FieldHolder;

public final class PaymentsLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Slots 1 to 7 come from these IDs and slot 0 is the root, matching the size 8 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final Button addNewPayment;
    @NonNull
    public final TextView addPayment;
    @NonNull
    public final LinearLayout addPaymentContainer;
    @NonNull
    public final TextView cardErrorMessage;
    @NonNull
    public final LinearLayout cardsContainer;
    /**
     * Private, unlike the other views; callers reach the root through getRoot().
     */
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    public final LinearLayout paymentContainer;
    @NonNull
    public final FieldHolder paymentFieldHolder;
    private long dirtyFlags;

    static {
        PaymentsLayoutBinding.viewIndexes.put(R.id.payment_container, 1);
        PaymentsLayoutBinding.viewIndexes.put(R.id.add_payment_container, 2);
        PaymentsLayoutBinding.viewIndexes.put(R.id.payment_field_holder, 3);
        PaymentsLayoutBinding.viewIndexes.put(R.id.card_error_message, 4);
        PaymentsLayoutBinding.viewIndexes.put(R.id.add_new_payment, 5);
        PaymentsLayoutBinding.viewIndexes.put(R.id.cards_container, 6);
        PaymentsLayoutBinding.viewIndexes.put(R.id.add_payment, 7);
    }

    public PaymentsLayoutBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 8, PaymentsLayoutBinding.bindings, PaymentsLayoutBinding.viewIndexes);
        this.addNewPayment = (Button) views[5];
        this.addPayment = (TextView) views[7];
        this.addPaymentContainer = (LinearLayout) views[2];
        this.cardErrorMessage = (TextView) views[4];
        this.cardsContainer = (LinearLayout) views[6];
        (this.rootScroll = (ScrollView) views[0]).setTag(null);
        this.paymentContainer = (LinearLayout) views[1];
        // The cast throws at construction if the view with payment_field_holder is not a
        // FieldHolder.
        this.paymentFieldHolder = (FieldHolder) views[3];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static PaymentsLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Inflates with attachToParent true, so the new views join viewGroup when one is given.
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_payments_layout, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here does nothing but clear the flag.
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
        // Always false: the layout binds no variables.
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
        // Nothing is observed, so field changes are never reported.
        return false;
    }
}
