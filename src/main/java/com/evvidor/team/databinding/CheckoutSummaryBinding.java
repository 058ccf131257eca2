/*
 * Holds direct references to the checkout summary screen: a title, a scrolling container for
 * ordered items, a total price, a second title, two divider views, a next button and a terms text.
 * The public constructor hands the inflated root to mapBindings with a ten-slot array, and the
 * private one casts slot by slot into the fields. No variables or observed fields exist, so
 * setVariable and onFieldChange always return false, and a rebind does nothing beyond clearing the
 * pending flag.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class CheckoutSummaryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 come from view ids and slot 0 is the root, so the array size of 10 given to
        // mapBindings covers index 9, the terms text. Adding an id here means raising that size
        // and casting the new slot in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ordered_items_scroll, 2);
        sViewsWithIds.put(R.id.ordered_items_container, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.total_price, 5);
        sViewsWithIds.put(R.id.line_1, 6);
        sViewsWithIds.put(R.id.title_1, 7);
        sViewsWithIds.put(R.id.next_button, 8);
        sViewsWithIds.put(R.id.terms_text, 9);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.view.View secondLineView;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.LinearLayout orderedItemsContainer;
    @NonNull
    public final android.widget.ScrollView orderedItemsScroll;
    @NonNull
    public final android.widget.TextView termsText;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView secondaryTitle;
    @NonNull
    public final android.widget.TextView totalPrice;

    public CheckoutSummaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckoutSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout declares at that id, or construction fails
        // with a ClassCastException; the two dividers are plain View objects.
        this.lineView = (android.view.View) bindings[4];
        this.secondLineView = (android.view.View) bindings[6];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nextButton = (android.widget.Button) bindings[8];
        this.orderedItemsContainer = (android.widget.LinearLayout) bindings[3];
        this.orderedItemsScroll = (android.widget.ScrollView) bindings[2];
        this.termsText = (android.widget.TextView) bindings[9];
        this.title = (android.widget.TextView) bindings[1];
        this.secondaryTitle = (android.widget.TextView) bindings[7];
        this.totalPrice = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Nothing in this layout is bound to data, so a rebind only marks the binding clean, and
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
