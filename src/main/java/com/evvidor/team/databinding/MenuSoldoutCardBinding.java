/*
 * Gives typed access to the views of the custom_menu_soldout_card layout, and binds no data to
 * them. mapBindings fills seven slots: the root at 0 and the six ids from the static table at 1 to
 * 6. The constructor casts each slot to its field. The dirty-flag methods only serve the base
 * class: invalidateAll sets one bit and requests a pass, and executeBindings clears that bit.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class MenuSoldoutCardBinding extends ViewDataBinding {
	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull public final TextView availableText;
	@NonNull public final HorizontalScrollView scrollView;
	@NonNull public final LinearLayout itemContainer;
	@NonNull public final TextView numberText;
	@NonNull public final TextView titleText;
	@NonNull public final TextView viewNextDayText;

	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		// Maps each view id to its slot. Slot 0 is reserved for the root, which is why the count
		// passed to mapBindings is 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.soldout_h_scrollview, 1);
		sViewsWithIds.put(R.id.soldout_item_container, 2);
		sViewsWithIds.put(R.id.soldout_title, 3);
		sViewsWithIds.put(R.id.soldout_number, 4);
		sViewsWithIds.put(R.id.soldout_available, 5);
		sViewsWithIds.put(R.id.soldout_view_next_day, 6);
	}

	public MenuSoldoutCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// The 0 means no observable slots, because no variables are declared.
		super(bindingComponent, view, 0);
		Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared here, and setRootTag then links this binding to the view.
		this.rootLayout.setTag(null);
		this.availableText = (TextView) bindings[5];
		this.scrollView = (HorizontalScrollView) bindings[1];
		this.itemContainer = (LinearLayout) bindings[2];
		this.numberText = (TextView) bindings[4];
		this.titleText = (TextView) bindings[3];
		this.viewNextDayText = (TextView) bindings[6];
		setRootTag(view);
		// Starts dirty so that one pass runs; that pass only clears the flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// No variables exist, so every id is rejected with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
	@NonNull
	public static MenuSoldoutCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
		// Because attachToParent is true, the inflated card is added to root whenever root is not
		// null.
		return (MenuSoldoutCardBinding) DataBindingUtil.inflate(inflater, R.layout.custom_menu_soldout_card,
				root, true, DataBindingUtil.getDefaultComponent());
	}

}
