/*
 * Holds references to a selected-dish row's image, title and quantity views, with no variables and
 * no binding expressions. The single dirty bit exists only so a rebind is scheduled and then
 * cleared. Callers fill the views directly through the public fields.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class SelectedDishBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ImageView image;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView quantity;
    @android.support.annotation.NonNull
    public final TextView title;
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0 and these three id-only views take slots 1–3, so the mapped array
        // below has size 4.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.quantity, 3);
    }

    public SelectedDishBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Zero observed fields, so onFieldChange() has nothing to dispatch and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantity = (TextView) bindings[3];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, so hasPendingBindings returns true from construction until the
            // first executeBindings.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole bind; view contents set by
            // callers are left untouched.
            this.dirtyFlags = 0L;
        }
    }

    @android.support.annotation.NonNull
    public static SelectedDishBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root) {
        // Inflates custom_selected_dish_layout and attaches it to root, since attachToParent is
        // true.
        return (SelectedDishBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_selected_dish_layout, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
