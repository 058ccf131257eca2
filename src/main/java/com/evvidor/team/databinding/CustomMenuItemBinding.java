/*
 * Gives callers typed references to the views of the custom_menu_item layout, and binds no data to
 * any of them. The constructor passes the inflated view to mapBindings, which fills a 13-slot
 * array using the static id-to-slot table. Each public field is then cast from its slot. The
 * dirty-flag methods only serve the binding base class: invalidateAll marks the binding dirty and
 * requests a pass, and executeBindings clears the flag without touching any view.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.activity.menu.customviews.PhotoStateLayout;
import com.evvidor.team.views.KerningTextView;

public final class CustomMenuItemBinding extends ViewDataBinding {
	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable private static final SparseIntArray sViewsWithIds;
	@NonNull public final RelativeLayout actionButtons;
	@NonNull public final View centerView;
	@NonNull public final KerningTextView perPersonText;
	@NonNull public final Button addButton;
	@NonNull public final RelativeLayout containerLayout;
	@NonNull public final PhotoStateLayout photoView;
	@NonNull public final View overlayView;
	@NonNull public final KerningTextView priceText;
	@NonNull public final Button removeButton;
	@NonNull public final KerningTextView soldOutText;
	@NonNull public final TextView titleText;
	@NonNull private final RelativeLayout rootLayout;
	@NonNull public final TextView newTagText;

	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		// Maps each layout view id to the array slot where mapBindings stores it. Slot 0 is
		// reserved for the root view, so the ids here use slots 1 to 12, and the count of 13
		// passed to mapBindings covers slots 0 to 12.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.custom_menu_item_container, 1);
		sViewsWithIds.put(R.id.custom_menu_item_img, 2);
		sViewsWithIds.put(R.id.center_view, 3);
		sViewsWithIds.put(R.id.custom_menu_item_overlay, 4);
		sViewsWithIds.put(R.id.action_buttons, 5);
		sViewsWithIds.put(R.id.custom_menu_item_remove_text, 6);
		sViewsWithIds.put(R.id.custom_menu_item_add_text, 7);
		sViewsWithIds.put(R.id.custom_menu_item_price, 8);
		sViewsWithIds.put(R.id.cumtom_menu_item_per_person, 9);
		sViewsWithIds.put(R.id.custom_menu_item_sold_out, 10);
		sViewsWithIds.put(R.id.menu_new_tag, 11);
		sViewsWithIds.put(R.id.custom_menu_item_title, 12);
	}

	public CustomMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// The 0 gives the base class no observable slots, because the layout declares no
		// variables.
		super(bindingComponent, view, 0);
		// Each cast below must match the view type that the layout declares for that id, or
		// construction fails with a ClassCastException.
		Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
		this.actionButtons = (RelativeLayout) bindings[5];
		this.centerView = (View) bindings[3];
		this.perPersonText = (KerningTextView) bindings[9];
		this.addButton = (Button) bindings[7];
		this.containerLayout = (RelativeLayout) bindings[1];
		this.photoView = (PhotoStateLayout) bindings[2];
		this.overlayView = (View) bindings[4];
		this.priceText = (KerningTextView) bindings[8];
		this.removeButton = (Button) bindings[6];
		this.soldOutText = (KerningTextView) bindings[10];
		this.titleText = (TextView) bindings[12];
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's tag is cleared after lookup, and setRootTag then ties this binding to the
		// view so it can be found again from that view.
		this.rootLayout.setTag(null);
		this.newTagText = (TextView) bindings[11];
		setRootTag(view);
		// Starts with a dirty flag so that a first pass runs and clears it; with no variables,
		// that pass changes no view.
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
		// The layout declares no variables, so every id is rejected with false.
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
	public static CustomMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
		// Because attachToParent is true, the new view is added to root whenever root is not null.
		return (CustomMenuItemBinding) DataBindingUtil.inflate(inflater, R.layout.custom_menu_item,
				root, true, DataBindingUtil.getDefaultComponent());
	}

}
