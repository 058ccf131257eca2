/*
 * Binds a row made of a button and a message text to a shipping address view model. The message
 * shows the model's address, and the button gets a reusable click listener that holds that model.
 * Bit 1 of mDirtyFlags marks a change in observable slot 0 and bit 2 a full refresh.
 * executeBindings takes and clears these bits, updates the text and listener for either bit, and
 * applies letter spacing and font only on a full refresh. setVariable accepts no variable id and
 * always returns false.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.ShippingAddressViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class ShippingActionBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningButton actionButton;
    @NonNull
    private final KerningTextView messageText;
    private ShippingActionBinding.ButtonClickListener clickListener;
    @Nullable
    private ShippingAddressViewModel shippingItem;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ShippingActionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There is one observable slot; its changes arrive in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (KerningButton) bindings[1];
        this.actionButton.setTag(null);
        this.messageText = (KerningTextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and mask 3 combines it with the slot-0 bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return handleFieldChange(fieldId);
        return false;
    }

    private boolean handleFieldChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Only whole-object notifications (BR._all) mark the row dirty; a single-property
                // notification returns false and causes no rebind.
                this.mDirtyFlags = (mDirtyFlags | 1L);
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The model is copied into a local so the whole pass works on one reference.
        ShippingAddressViewModel shippingItem = this.shippingItem;
        String originString = null;
        ShippingActionBinding.ButtonClickListener clickListener = null;

        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so when a model is present
        // its address is read and the listener is bound.
        if ((dirtyFlags & 3L) != 0 && shippingItem != null) {
            originString = shippingItem.address;

            // The listener is created once and reused; each pass only swaps its item.
            if (this.clickListener == null) {
                clickListener = new ButtonClickListener();
                this.clickListener = clickListener;
            } else {
                clickListener = this.clickListener;
            }
            clickListener.item = shippingItem;
        }

        // This also runs without a model, in which case the button's listener and the message text
        // are both set to null.
        if ((dirtyFlags & 3L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.messageText, originString);
        }
        if ((dirtyFlags & 2L) != 0) {
            // Letter spacing needs API 21 or later.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setLetterSpacing(1.0f);
                this.messageText.setLetterSpacing(0.2f);
            }
            // The font name comes from a string resource and is applied only on a full refresh.
            FontUtils.setFont(this.messageText, this.messageText.getResources().getString(R.string.bentonMedium));
        }
    }

    /**
     * Holds, in item, the model that executeBindings bound last.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
        }

        ShippingAddressViewModel item;
    }
}
