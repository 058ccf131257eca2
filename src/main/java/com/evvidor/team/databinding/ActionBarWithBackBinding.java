/*
 * Binds the action-bar layout that has a back button, a title and a right-hand option area holding
 * an image button and a text button, and exposes each view as a field. The public constructor maps
 * the inflated tree into a six-slot array once, and the private one casts each slot into its
 * field. Because the layout carries no variables or expressions, the rebind scheduled by
 * invalidateAll only clears the pending flag.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class ActionBarWithBackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to the slot it fills in the array that mapBindings returns. Slot 0 is
        // kept for the root, so the ids take 1 to 5, and the array size of 6 passed in the public
        // constructor has to stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_back_btn, 1);
        sViewsWithIds.put(R.id.toolbar_with_back_title, 2);
        sViewsWithIds.put(R.id.actionbar_with_back_right_layout, 3);
        sViewsWithIds.put(R.id.actionbar_option_image, 4);
        sViewsWithIds.put(R.id.actionbar_option_text, 5);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageButton optionImageButton;
    @NonNull
    public final android.widget.Button optionTextButton;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final com.evvidor.team.views.KerningTextView titleText;

    public ActionBarWithBackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionBarWithBackBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.optionImageButton = (android.widget.ImageButton) bindings[4];
        this.optionTextButton = (android.widget.Button) bindings[5];
        this.rightLayout = (android.widget.RelativeLayout) bindings[3];
        // The root is the only view taken from slot 0; its tag is cleared before setRootTag stores
        // this binding on it.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.titleText = (com.evvidor.team.views.KerningTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full rebind; executeBindings resets it to zero, and that
                // zero is what hasPendingBindings reports as clean.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
