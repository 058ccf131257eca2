package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

/**
 * Binding for the action bar with back button; it only exposes its views.
 */
public final class ActionBarWithBackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids in slots 1 to 5 plus the root give the 6 passed to the array builder.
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

    public ActionBarWithBackBinding(@NonNull android.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionBarWithBackBinding(android.databinding.f bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; callbacks never mark this binding dirty.
        super(bindingComponent, root, 0);
        this.optionImageButton = (android.widget.ImageButton) bindings[4];
        this.optionTextButton = (android.widget.Button) bindings[5];
        this.rightLayout = (android.widget.RelativeLayout) bindings[3];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.titleText = (com.evvidor.team.views.KerningTextView) bindings[2];
        a(root);
        d();
    }
    @Override
    public final void d() {
        synchronized(this) {
                // A single flag, because no expressions are bound.
                dirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public final boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void c() {
        // Clears the flag; no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
