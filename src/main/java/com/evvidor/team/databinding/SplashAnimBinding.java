/*
 * Holds references to the splash animation layout's root, logo, progress animation and text views.
 * It has no variables, observed fields or binding expressions. The constructor finds the views by
 * id, and executeBindings only clears the initial bit, so after the first pass hasPendingBindings
 * returns false until invalidateAll is called again.
 */
package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvidor.team.R;

public final class SplashAnimBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView hangTightText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progressAnimation;
    @NonNull
    public final android.widget.ImageView logoImage;

    static {
        // The logo, animation and text are found by id in slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.splash_anim_logo, 1);
        sViewsWithIds.put(R.id.progress_animation, 2);
        sViewsWithIds.put(R.id.anim_splash_hang_tight, 3);
    }

    public SplashAnimBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.hangTightText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a layout tag to clear; the other views were located by id.
        this.rootLayout.setTag(null);
        this.progressAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.logoImage = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single initial bit is the only state; executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
