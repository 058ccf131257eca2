/*
 * Binds the detail toolbar: a back control, a title, an add-to-cart text, a cart area with an
 * image and a count text, and a header line. The constructor fills an eight-slot array through
 * mapBindings, casts each slot and then invalidates; with no bound data the rebind only clears the
 * flag. The root is a public field here, so callers can reach the whole bar directly.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class ToolbarDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7 and slot 0 is the root, so the size 8 passed to mapBindings
        // reaches the header line at index 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_detail_back, 1);
        sViewsWithIds.put(R.id.toolbar_detail_title, 2);
        sViewsWithIds.put(R.id.header_add_to_cart, 3);
        sViewsWithIds.put(R.id.toolbar_detail_cart_layout, 4);
        sViewsWithIds.put(R.id.toolbar_detail_cart_img, 5);
        sViewsWithIds.put(R.id.toolbar_detail_count_text, 6);
        sViewsWithIds.put(R.id.header_line, 7);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView addToCartText;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.view.View headerLine;
    /**
     * The back control here is a KerningTextView rather than a button, so the layout has to
     * declare that class at this id for the cast to succeed.
     */
    @NonNull
    public final com.evvidor.team.views.KerningTextView backButton;
    @NonNull
    public final android.widget.ImageView cartImage;
    @NonNull
    public final android.widget.RelativeLayout cartLayout;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView titleText;

    public ToolbarDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addToCartText = (android.widget.TextView) bindings[3];
        // Only the root's tag is cleared; the other views were found by id, and mapBindings leaves
        // their tags as the layout sets them.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.headerLine = (android.view.View) bindings[7];
        this.backButton = (com.evvidor.team.views.KerningTextView) bindings[1];
        this.cartImage = (android.widget.ImageView) bindings[5];
        this.cartLayout = (android.widget.RelativeLayout) bindings[4];
        this.countText = (android.widget.TextView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[2];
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
            // Stays true from construction until the first executeBindings runs.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
