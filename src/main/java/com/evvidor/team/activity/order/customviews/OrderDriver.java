/*
 * Compound view that inflates the driver layout into itself and is filled through setDriverInfo
 * with a time, an ETA sentence, a driver photo, a name and a description. The photo is loaded with
 * Glide only for URLs starting with "http"; any other value, including null, shows the default
 * driver drawable.
 */
package com.evvidor.team.activity.order.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.databinding.OrderDriverBinding;
import com.evvidor.team.utility.ImageLoader;

public class OrderDriver extends LinearLayout {

	private OrderDriverBinding binding;

	public OrderDriver(Context context) {
		this(context, null);
	}

	public OrderDriver(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderDriver(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflates with this as the parent, so the layout's views become children of this
		// LinearLayout.
		binding = OrderDriverBinding.inflate(inflater, this);
	}

	public final void setDriverInfo(String time, String minutes, String imageUrl, String name, String description) {
		binding.time.setText(time);
		// minutes is inserted as given, e.g. "12" gives "Your meal will be delivered in about 12
		// minutes".
		binding.subtitle.setText("Your meal will be delivered in about " + minutes + " minutes");

		if (imageUrl != null && imageUrl.startsWith("http")) {
			// Loads through the application context, so the request is not bound to the hosting
			// activity's lifecycle.
			Context appContext = MunchApplication.getAppContext();

			((ImageLoader) Glide.with(appContext)).load(imageUrl).into(binding.image);
		} else {
			binding.image.setImageResource(R.drawable.driver_default);
		}

		binding.name.setText(name);
		binding.descText.setText(description);
	}
}
