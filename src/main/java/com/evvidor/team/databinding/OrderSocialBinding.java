/*
 * Binds the order social section: a LinearLayout root holding three TextViews and a SocialLayout,
 * each found by id and exposed as a field for the caller. No variables exist, so rebinding only
 * resets the dirty flags, and inflate() builds it from custom_order_social.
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
import com.evvidor.team.fragment.customviews.SocialLayout;

public final class OrderSocialBinding extends ViewDataBinding {
    
	private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the constructor's reads. order_social is slot 3 and becomes
        // the SocialLayout field social.
        sViewsWithIds.put(R.id.order_social_title, 1);
        sViewsWithIds.put(R.id.order_social_subtitle, 2);
        sViewsWithIds.put(R.id.order_social, 3);
        sViewsWithIds.put(R.id.order_social_time, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SocialLayout social;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    public OrderSocialBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0 plus four ids. Only the root's tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view with id order_social must be a SocialLayout or a subclass; otherwise
        // construction throws ClassCastException.
        this.social = (SocialLayout) bindings[3];
        this.subtitle = (TextView) bindings[2];
        this.time = (TextView) bindings[4];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Pending bit that the next executeBindings() pass simply clears.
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

	/**
	 * attachToParent is true, so with a non-null root the section is added to it immediately, and
	 * the binding is cast to this class.
	 */
	@NonNull
    public static OrderSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (OrderSocialBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_order_social, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
