/*
 * Binds the order review section: a RelativeLayout root and seven id-matched children, among them
 * two images, an edit text, a separator and an inner RelativeLayout. Callers set their content.
 * The binding declares no variables, so executeBindings only clears the dirty flags.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class OrderReviewsBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 7, which the constructor reads. order_review_separator, in
        // slot 7, is cast to a plain View.
        sViewsWithIds.put(R.id.order_review_star, 1);
        sViewsWithIds.put(R.id.order_review_title, 2);
        sViewsWithIds.put(R.id.order_review_subtitle, 3);
        sViewsWithIds.put(R.id.order_review_view_layout, 4);
        sViewsWithIds.put(R.id.order_review_next_page, 5);
        sViewsWithIds.put(R.id.order_review_edit, 6);
        sViewsWithIds.put(R.id.order_review_separator, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ImageView nextPage;
    @NonNull
    public final View separator;
    @NonNull
    public final ImageView star;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout viewLayout;

    public OrderReviewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: the root plus the seven ids. A view whose type does not match its
        // cast below throws ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.edit = (TextView) bindings[6];
        this.nextPage = (ImageView) bindings[5];
        // Held as a View, so any widget type with this id is accepted.
        this.separator = (View) bindings[7];
        this.star = (ImageView) bindings[1];
        this.subtitle = (TextView) bindings[3];
        this.title = (TextView) bindings[2];
        this.viewLayout = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Single pending bit, which executeBindings() clears without binding anything.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no local field is registered.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

	/**
	 * With a non-null root the view is attached at once because attachToParent is true. The result
	 * is cast to this class.
	 */
	@NonNull
    public static OrderReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (OrderReviewsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_order_reviews, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
