/*
 * FrameLayout for one selection tile that inflates its data-bound layout in every constructor. The
 * owner sets a ShippingItemViewModel, may resize the image area, and can dim the tile, which
 * writes the view model's flags and notifies the binding so the shown state follows.
 */
package com.evvidor.team.adapter.shipping.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.ShippingItemBinding3;
import com.evvidor.team.viewmodel.shipping.ShippingItemViewModel;

public class ShippingItemView extends FrameLayout {

    public ShippingItemBinding3 binding;
    private ShippingItemViewModel viewModel;

    public ShippingItemView(Context context) {
        super(context);
        this.initialize(context);
    }

    public ShippingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context);
    }

    public ShippingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ShippingItemBinding3.inflate(inflater, this);
    }

    /**
     * Keeps the view model so that setDimmed changes the same object the binding shows.
     */
    public void setShippingItemViewViewModel(ShippingItemViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
    }

    /**
     * Replaces the image container's layout params with a square of the given size in pixels.
     */
    public void setImageSize(int imageSize) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        binding.imageContainer.setLayoutParams(layoutParams);
    }

    /**
     * setShippingItemViewViewModel must have run first, because this writes to viewModel. active
     * is true only when the tile is enabled and not dimmed: enabled true with value true gives
     * active false.
     */
    public void setDimmed(boolean value) {
        viewModel.checked = value;
        viewModel.active = viewModel.enabled && !viewModel.checked;
        // notify bound views of the two changed properties
        viewModel.notifyPropertyChanged(21);
        viewModel.notifyPropertyChanged(63);
    }

    public ImageView getImage() {
        return binding.image;
    }
}
