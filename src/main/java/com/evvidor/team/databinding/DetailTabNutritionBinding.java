/*
 * Holds references to a multi-root nutrition layout: a root container, a serving row with its
 * text, a title and two more titles. It binds nothing, so its dirty flag only tracks whether a
 * pass has run since the last invalidateAll(). Views in slots 0 to 2 are found by binding tag and
 * those in 3 to 5 by id.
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

public final class DetailTabNutritionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView servingText;
    @NonNull
    public final TextView nutriTitle;
    @NonNull
    public final LinearLayout servingLayout;
    @NonNull
    public final TextView nutriWithTitle;
    @NonNull
    public final TextView nutriWithoutTitle;
    /**
     * Begins with every bit set, so the binding reports pending work until the first pass.
     */
    private long dirtyFlags = -1L;

    public DetailTabNutritionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The first root becomes the binding's root view; an empty roots array would throw here.
        super(bindingComponent, roots[0], 0);
        // Six slots across all roots; servingText, nutriWithTitle and nutriWithoutTitle come from
        // ids in sViewsWithIds, the rest from tags.
        final Object[] bindings = mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-located views have their tag cleared; the id-located ones are used as
        // found.
        this.rootLayout.setTag(null);
        this.servingText = (TextView) bindings[3];
        this.nutriTitle = (TextView) bindings[2];
        this.nutriTitle.setTag(null);
        this.servingLayout = (LinearLayout) bindings[1];
        this.servingLayout.setTag(null);
        this.nutriWithTitle = (TextView) bindings[4];
        this.nutriWithoutTitle = (TextView) bindings[5];
        // Records this binding on every root, so a lookup from any of them returns it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The 0x1 bit only makes hasPendingBindings() true until the scheduled pass clears it.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass consists only of this reset.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DetailTabNutritionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_detail_tab_nutrition attached to root with the default component and
        // returns its binding.
        return (DetailTabNutritionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_detail_tab_nutrition, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    static {
        // Ids follow the three tagged slots, so the mapping begins at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nutri_serving_container, 3);
        sViewsWithIds.put(R.id.nutri_with_title, 4);
        sViewsWithIds.put(R.id.nutri_without_title, 5);
    }
}
