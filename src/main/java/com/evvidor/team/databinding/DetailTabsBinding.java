/*
 * Exposes a tabbed detail area: a table holding three tab labels, a selection background and
 * indicator, and the three content views for ingredients, nutrition and preparation. The
 * constructor fills ten slots, clears the root's binding tag, records the binding on the root and
 * schedules a pass. The dirty flag is set by invalidateAll(), cleared by that pass and read only
 * by hasPendingBindings().
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.evvidor.team.R;
import com.evvidor.team.activity.menu.customviews.TabIngredient;
import com.evvidor.team.activity.menu.customviews.TabNutrition;
import com.evvidor.team.activity.menu.customviews.TabPrep;
import com.evvidor.team.views.KerningTextView;

/**
 * Binding for the tabbed detail area; it holds views only and binds no values, so executeBindings() just clears
 * the flags.
 */
public final class DetailTabsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TableLayout detailTable;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView selectIndicator;
    @NonNull
    public final ImageView selectBackground;
    @NonNull
    public final KerningTextView ingredientsTab;
    @NonNull
    public final TabIngredient ingredientsContent;
    @NonNull
    public final KerningTextView nutritionTab;
    @NonNull
    public final TabNutrition nutritionContent;
    @NonNull
    public final KerningTextView prepTab;
    @NonNull
    public final TabPrep prepContent;
    /**
     * Begins with every bit set, so a query before the constructor's invalidateAll() still reports
     * pending work.
     */
    private long dirtyFlags = -1L;

    public DetailTabsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root by tag at slot 0, and the other nine by id at slots 1 to 9 as listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.detailTable = (TableLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.selectIndicator = (ImageView) bindings[6];
        this.selectBackground = (ImageView) bindings[2];
        this.ingredientsTab = (KerningTextView) bindings[4];
        this.ingredientsContent = (TabIngredient) bindings[8];
        this.nutritionTab = (KerningTextView) bindings[5];
        this.nutritionContent = (TabNutrition) bindings[9];
        this.prepTab = (KerningTextView) bindings[3];
        this.prepContent = (TabPrep) bindings[7];
        // Records this binding on the root view so a later lookup from it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the one bit this class uses; requestRebind() then schedules the pass that
            // clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each invalidateAll().
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so a pass only resets the dirty state that hasPendingBindings() reports.
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor; for instance tab_prep
        // maps to slot 3, which is cast to KerningTextView and stored as prepTab.
        sViewsWithIds.put(R.id.detail_table_layout, 1);
        sViewsWithIds.put(R.id.menu_detail_tab_select_bg, 2);
        sViewsWithIds.put(R.id.tab_prep, 3);
        sViewsWithIds.put(R.id.tab_ingredients, 4);
        sViewsWithIds.put(R.id.tab_nutrition, 5);
        sViewsWithIds.put(R.id.menu_detail_tab_select, 6);
        sViewsWithIds.put(R.id.tab_prep_content, 7);
        sViewsWithIds.put(R.id.tab_ingredients_content, 8);
        sViewsWithIds.put(R.id.tab_nutrition_content, 9);
    }
}
