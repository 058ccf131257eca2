/*
 * Has the same shape as NutritionTableRowBinding but for a sub-row layout: a root container
 * holding a name and two amount text views, with no variables, observed fields or bound
 * expressions. The constructor maps four slots, clears the root's binding tag, records the binding
 * on the root and requests a pass that only zeroes the flag.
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

public final class NutritionTableRowSubBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nutriTableSubGram;
    @NonNull
    public final TextView nutriTableSubGramMinimal;
    @NonNull
    public final TextView nutriTableSubName;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until the first pass.
     */
    private long dirtyFlags = -1L;

    public NutritionTableRowSubBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root takes slot 0 by tag; the three text views take slots 1 to 3 by the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-located root has a binding tag to clear.
        this.rootLayout.setTag(null);
        this.nutriTableSubGram = (TextView) bindings[2];
        this.nutriTableSubGramMinimal = (TextView) bindings[3];
        this.nutriTableSubName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A nonzero value is all that matters here; it keeps the binding pending until
            // executeBindings() runs.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observed fields, so no change is accepted.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flag ends the pass.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static NutritionTableRowSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_detail_tab_nutrition_table_row_sub attached to root with the default
        // component.
        return (NutritionTableRowSubBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_detail_tab_nutrition_table_row_sub, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    static {
        // The name, gram and minimal gram ids map to slots 1, 2 and 3, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nutri_table_sub_name, 1);
        sViewsWithIds.put(R.id.nutri_table_sub_gram, 2);
        sViewsWithIds.put(R.id.nutri_table_sub_gram_minimal, 3);
    }
}
