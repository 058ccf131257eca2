/*
 * Compound view listing an order's items in two forms: a grid of square photos three to a row, and
 * a hidden list of quantity, name and price summaries that the toggle link expands. showTrackItems
 * fills it from tracked items, and showOrderData from a list of orders, flattening every order's
 * items in turn. Both clear the old views first, so repeated calls replace rather than append, and
 * both end collapsed with the grid visible. Images load asynchronously through Glide and are set
 * on their ImageView when ready.
 */
package com.evvidor.team.activity.order.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvidor.team.R;
import com.evvidor.team.activity.checkout.customviews.PriceSummaryLayout;
import com.evvidor.team.databinding.OrderItemsBinding;
import com.evvidor.team.pojo.OrderData;
import com.evvidor.team.pojo.OrderItem;
import com.evvidor.team.pojo.TrackItem;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.ImageLoader;
import com.evvidor.team.utility.ImageUtils;
import com.evvidor.team.utility.PlaceholderImageListener;

import java.util.ArrayList;
import java.util.List;

public class OrderItems extends LinearLayout {

	OrderItemsBinding binding;

	/**
	 * Whether the detail list is showing; both fill methods reset it to false to match the
	 * grid-visible state they set.
	 */
	boolean expanded = false;

	public OrderItems(Context context) {
		this(context, null);
	}

	public OrderItems(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderItems(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		binding = OrderItemsBinding.inflate(inflater, this);

		// Looked up by id after inflation and handed to the toggle listener together with this
		// view.
		final TextView toggleView = (TextView) findViewById(R.id.order_items_toggle);

		// Set Texts
		binding.subtitle.setText("Ordered Items");

		toggleView.setText("View Full Order Details");

		toggleView.setOnClickListener(new ToggleDetailsClickListener(this, toggleView));
	}

	public final void showTrackItems(String time, String state, List<TrackItem> trackItems, String orderNumber) {

		// Order Number
		if (orderNumber != null) {
			// A null order number hides the code view instead of showing an empty "#".
			binding.code.setText("#" + orderNumber);
		} else {
			binding.code.setVisibility(View.GONE);
		}

		// Time
		binding.time.setText(time);

		// Order State
		binding.progress.setText(state);

		// State Views
		int orderIndex = 0;
		LinearLayout imgRow = null;

		binding.imgLayout.removeAllViews();
		binding.listLayout.removeAllViews();

		// 75 dp squares with 3 dp side margins; rows are spaced by twice the margin.
		int imgSize = DimensionUtils.dpToPx(getContext(), 75.0);
		int imgMarginSize = DimensionUtils.dpToPx(getContext(), 3.0);

		// One params object shared by every row created in this call.
		LinearLayout.LayoutParams imgRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imgRowParams.gravity = Gravity.CENTER_HORIZONTAL;
		imgRowParams.bottomMargin = imgMarginSize * 2;

		for (TrackItem trackItem : trackItems) {
			final ImageView image = new ImageView(getContext());
			LinearLayout.LayoutParams imageParams;

			imageParams = new LinearLayout.LayoutParams(imgSize, imgSize);
			imageParams.leftMargin = imgMarginSize;
			imageParams.rightMargin = imgMarginSize;
			image.setLayoutParams(imageParams);

			String imgUrl = trackItem.getPhotos().getMenu_square__retina();
			// Items without a photo URL still get an empty ImageView, so the grid keeps one slot
			// per item.
			if (!TextUtils.isEmpty(imgUrl)) {
				Context appContext = getContext();
				((ImageLoader) Glide.with(appContext)).load(imgUrl)
						.apply(RequestOptions.overrideOf(imgSize, imgSize))
						.listener(new PlaceholderImageListener('\0') {
							@Override
							public void onResource(@Nullable Object resource) {
								ImageUtils.setDrawableSafely((Drawable) resource, image);
							}
						}).submit();
			}

			// Create new row when item count satisfy the constraints (3 items)
			if (orderIndex % 3 == 0) {
				imgRow = new LinearLayout(getContext());
				imgRow.setLayoutParams(imgRowParams);
				imgRow.setOrientation(HORIZONTAL);
				imgRow.addView(image);
				binding.imgLayout.addView(imgRow);
			} else {
				imgRow.addView(image);
			}

			orderIndex++;

			// Every item also gets a summary line in the hidden list, in the same order as the
			// grid.
			PriceSummaryLayout summaryLayout = new PriceSummaryLayout(getContext());
			summaryLayout.setSummary(Integer.toString(trackItem.getQuantity()),
					trackItem.getName(),
					trackItem.getPrice());
			binding.listLayout.addView(summaryLayout);
		}

		// Returns to the collapsed state whatever the view showed before.
		expanded = false;
		binding.imgLayout.setVisibility(VISIBLE);
		binding.listLayout.setVisibility(GONE);
	}

	/**
	 * Unlike showTrackItems, this takes no order number, spaces rows with a top margin, and loads
	 * images without a size override or an empty-URL check.
	 */
	public final void showOrderData(String time, String state, ArrayList<OrderData> orders) {

		// Time
		binding.time.setText(time);

		// Order State
		binding.progress.setText(state);

		// State Views
		int orderIndex = 0;
		LinearLayout imgRow = null;

		binding.imgLayout.removeAllViews();
		binding.listLayout.removeAllViews();

		int imgSize = DimensionUtils.dpToPx(getContext(), 75.0);
		int imgMarginSize = DimensionUtils.dpToPx(getContext(), 3.0);

		LinearLayout.LayoutParams imgRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imgRowParams.gravity = Gravity.CENTER_HORIZONTAL;
		imgRowParams.topMargin = imgMarginSize * 2;

		for (OrderData orderData : orders) {
			// orderIndex runs across all orders, so rows fill without breaking between orders.
			for (OrderItem orderItem : orderData.getOrdered_items()) {
				final ImageView image = new ImageView(getContext());
				LinearLayout.LayoutParams imageParams;

				imageParams = new LinearLayout.LayoutParams(imgSize, imgSize);
				imageParams.leftMargin = imgMarginSize;
				imageParams.rightMargin = imgMarginSize;
				image.setLayoutParams(imageParams);

				String imgUrl = orderItem.getPhotos().getMenu_square__retina();
				Context appContext = getContext();
				((ImageLoader) Glide.with(appContext))
						.load(imgUrl)
						.listener(new PlaceholderImageListener('\0') {
							@Override
							public void onResource(@Nullable Object resource) {
								ImageUtils.setDrawableSafely((Drawable) resource, image);
							}
						}).submit();

				// Create new row when item count satisfy the constraints (3 items)
				if (orderIndex % 3 == 0) {
					imgRow = new LinearLayout(getContext());
					imgRow.setLayoutParams(imgRowParams);
					imgRow.setOrientation(HORIZONTAL);
					imgRow.addView(image);
					binding.imgLayout.addView(imgRow);
				} else {
					imgRow.addView(image);
				}

				orderIndex++;

				PriceSummaryLayout summaryLayout = new PriceSummaryLayout(getContext());
				summaryLayout.setSummary(Integer.toString(orderItem.getQuantity()),
						orderItem.getName(),
						orderItem.getPrice());
				binding.listLayout.addView(summaryLayout);
			}
		}

		expanded = false;
		binding.imgLayout.setVisibility(VISIBLE);
		binding.listLayout.setVisibility(GONE);
	}
}
