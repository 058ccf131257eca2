/*
 * Binds the views of a multi-root ingredient layout: several text views, a tag container, a
 * divider and a row container, with no variables or observed fields. The constructor maps every
 * root into eight slots, each found by binding tag, clears those tags, records the binding on all
 * roots and marks it dirty. The single dirty bit 0x1 makes executeBindings() set letter spacing of
 * 0.5 on the name, unit and amount text views on API 21 and newer; tabTitle and the note keep
 * their own spacing.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.activity.menu.customviews.TagLayout;
import com.evvidor.team.views.KerningTextView;

public final class DetailTabIngredientBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so every view in the eight slots is located through its binding tag, and
     * each one has that tag cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final KerningTextView ingredientName;
    @NonNull
    public final KerningTextView ingredientNote;
    @NonNull
    public final TagLayout ingredientTags;
    @NonNull
    public final KerningTextView ingredientUnit;
    @NonNull
    public final View ingredientDivider;
    @NonNull
    public final KerningTextView ingredientAmount;
    @NonNull
    public final LinearLayout ingredientContainer;
    /**
     * Starts with every bit set, so the binding is pending until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public DetailTabIngredientBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The superclass takes the first root as the binding's root view; roots must hold at least
        // one entry, or indexing it throws.
        super(bindingComponent, roots[0], 0);
        // The array overload scans all root views, so slots can come from any of them; slot 0
        // holds the unit text view rather than a container.
        final Object[] bindings = mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds);
        this.tabTitle = (TextView) bindings[7];
        this.tabTitle.setTag(null);
        this.ingredientName = (KerningTextView) bindings[5];
        this.ingredientName.setTag(null);
        this.ingredientNote = (KerningTextView) bindings[6];
        this.ingredientNote.setTag(null);
        this.ingredientTags = (TagLayout) bindings[1];
        this.ingredientTags.setTag(null);
        this.ingredientUnit = (KerningTextView) bindings[0];
        this.ingredientUnit.setTag(null);
        this.ingredientDivider = (View) bindings[2];
        this.ingredientDivider.setTag(null);
        this.ingredientAmount = (KerningTextView) bindings[3];
        this.ingredientAmount.setTag(null);
        this.ingredientContainer = (LinearLayout) bindings[4];
        this.ingredientContainer.setTag(null);
        // Tags every root with this binding, not only the first, so a lookup from any root finds
        // it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks every bound view as needing the one-time spacing pass in executeBindings().
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing the flags in one locked block keeps a concurrent invalidateAll() from being
            // dropped.
            this.dirtyFlags = 0;
        }
        // Below API 21 the bit is still consumed and the spacing is never applied, since nothing
        // sets it again short of another invalidateAll().
        if (((dirtyFlags & 0x1L) != 0L) && getBuildSdkInt() >= 21) {
            this.ingredientName.setLetterSpacing(0.5f);
            this.ingredientUnit.setLetterSpacing(0.5f);
            this.ingredientAmount.setLetterSpacing(0.5f);
        }
    }

    @NonNull
    public static DetailTabIngredientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_detail_tab_ingredient with attachToParent true, so the inflated roots
        // are added to root, using the default component.
        return (DetailTabIngredientBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_detail_tab_ingredient, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
