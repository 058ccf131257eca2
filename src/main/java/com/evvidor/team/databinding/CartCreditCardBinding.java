/*
 * Holds the views of a saved credit-card row in the cart so callers can fill and move them
 * directly. These include a title area, a number line with three dot images and the last four
 * digits, a date, and a selected image. A card_anim_layout holds the default and delete buttons.
 * Nothing is bound from here: no variable is accepted, no slot is observed, and executeBindings
 * only clears the dirty bits.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class CartCreditCardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids map to slots 1 to 15; slot 0 is the root, which is found through its binding
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_title_layout, 1);
        sViewsWithIds.put(R.id.card_title_1, 2);
        sViewsWithIds.put(R.id.card_title_2, 3);
        sViewsWithIds.put(R.id.card_wrapper_layout, 4);
        sViewsWithIds.put(R.id.card_anim_layout, 5);
        sViewsWithIds.put(R.id.card_anim_default, 6);
        sViewsWithIds.put(R.id.card_anim_delete, 7);
        sViewsWithIds.put(R.id.card_number_layout, 8);
        sViewsWithIds.put(R.id.card_thumbnail, 9);
        sViewsWithIds.put(R.id.card_dots_1, 10);
        sViewsWithIds.put(R.id.card_dots_2, 11);
        sViewsWithIds.put(R.id.card_dots_3, 12);
        sViewsWithIds.put(R.id.card_last_4, 13);
        sViewsWithIds.put(R.id.card_date, 14);
        sViewsWithIds.put(R.id.card_selected, 15);
    }
    @NonNull
    public final Button defaultButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final LinearLayout animLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView dot1Image;
    @NonNull
    public final ImageView dot2Image;
    @NonNull
    public final ImageView dot3Image;
    @NonNull
    public final TextView last4Text;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final RelativeLayout numberLayout;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView title1Text;
    @NonNull
    public final TextView title2Text;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout wrapperLayout;
    /**
     * The initial -1 keeps the binding pending until the constructor's invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public CartCreditCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots in total: the fifteen id-mapped views plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Slot numbers follow the map above; for example, card_anim_default is slot 6 and becomes
        // defaultButton.
        this.defaultButton = (Button) bindings[6];
        this.deleteButton = (Button) bindings[7];
        this.animLayout = (LinearLayout) bindings[5];
        this.dateText = (TextView) bindings[14];
        this.dot1Image = (ImageView) bindings[10];
        this.dot2Image = (ImageView) bindings[11];
        this.dot3Image = (ImageView) bindings[12];
        this.last4Text = (TextView) bindings[13];
        // The root RelativeLayout at slot 0 is the only tagged view, so only its tag is cleared.
        this.cardLayout = (RelativeLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.numberLayout = (RelativeLayout) bindings[8];
        this.selectedImage = (ImageView) bindings[15];
        this.thumbnailImage = (ImageView) bindings[9];
        this.title1Text = (TextView) bindings[2];
        this.title2Text = (TextView) bindings[3];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.wrapperLayout = (RelativeLayout) bindings[4];
        setRootTag(root);
        // Queues a pass that only clears the flags; what the views show is left to the layout and
        // to callers.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and requests a rebind; with nothing bound, the pass has no visible effect.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No slot is observed, so no field change ever needs a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * There are no bindings to apply; clearing the flags ends the pending state.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates custom_cart_credit_card; with a non-null root, the row is attached to it as a
     * child.
     */
    @NonNull
    public static CartCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (CartCreditCardBinding)
        DataBindingUtil.inflate(inflater, 
            R.layout.custom_cart_credit_card, root, true, DataBindingUtil.getDefaultComponent());
    }
}
