/*
 * Exposes a table row of a name and two amount text views inside a root container, without binding
 * any value. The root is found by binding tag and the three text views by id; invalidation sets a
 * flag that the next executeBindings() simply clears, so the flag only tells hasPendingBindings()
 * whether that pass has run.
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

public final class NutritionTableRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nutriTableGram;
    @NonNull
    public final TextView nutriTableGramMinimal;
    @NonNull
    public final TextView nutriTableName;
    /**
     * Begins with every bit set, so the binding is pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public NutritionTableRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 by tag, then name, gram and minimal gram at 1 to 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag of the root, the only view found by tag.
        this.rootLayout.setTag(null);
        this.nutriTableGram = (TextView) bindings[2];
        this.nutriTableGramMinimal = (TextView) bindings[3];
        this.nutriTableName = (TextView) bindings[1];
        // Records this binding on the root so a later lookup from it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Forces one pass on the next frame, though executeBindings() has no views to update.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass has run, and again after each
            // invalidateAll().
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static NutritionTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_detail_tab_nutrition_table_row attached to root using the default
        // component.
        return (NutritionTableRowBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_detail_tab_nutrition_table_row, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    static {
        // Slot numbers start at 1 because slot 0 is the tagged root; they must match the casts in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nutri_table_name, 1);
        sViewsWithIds.put(R.id.nutri_table_gram, 2);
        sViewsWithIds.put(R.id.nutri_table_gram_minimal, 3);
    }
}
