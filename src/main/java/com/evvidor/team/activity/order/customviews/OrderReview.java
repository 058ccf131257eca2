/*
 * Compound view for the review prompt after delivery. setReviewState switches between a reviewed
 * state, with the rated star, the after-review strings and the edit control, and an unreviewed
 * state, with the other star drawable, a "Delivered on ... at ..." subtitle and the next-page
 * control.
 */
package com.evvidor.team.activity.order.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.databinding.OrderReviewsBinding;

public class OrderReview extends LinearLayout {

	private OrderReviewsBinding binding;

	public OrderReview(Context context) {
		this(context, null);
	}

	public OrderReview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderReview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		binding = OrderReviewsBinding.inflate(inflater, this);
	}

	/**
	 *
	 * @param order                Current order is reviewed or not
	 * @param deliveryDate    Delivery date
	 * @param deliveryTime  Delivery time
	 */
	public final void setReviewState(boolean order, String deliveryDate, String deliveryTime) {
		// In the reviewed state the delivery date and time are not used.
		if (order) {
			binding.star.setImageResource(R.drawable.review_star_rated);

			binding.title.setText(getResources().getString(R.string.order_review_title_after));
			binding.subtitle.setText(getResources().getString(R.string.order_review_subtitle_after));

			binding.nextPage.setVisibility(GONE);
			binding.edit.setVisibility(VISIBLE);
		} else {
			binding.star.setImageResource(R.drawable.review_star_duo);

			binding.title.setText(getResources().getString(R.string.order_review_title_before));
			// Date and time are inserted verbatim; ActivityCallback passes the time as
			// hours-minutes joined to the period with no space between.
			binding.subtitle.setText("Delivered on " + deliveryDate + " at " + deliveryTime);

			binding.nextPage.setVisibility(VISIBLE);
			binding.edit.setVisibility(GONE);
		}

		// The separator is shown in both states.
		binding.separator.setVisibility(VISIBLE);
	}
}
