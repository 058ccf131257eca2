/*
 * Holds an item photo together with the views stacked over it for its loading, adding, added and
 * sold-out states. All three constructors chain into the last one, so the layout is inflated once
 * whether the view comes from XML or code. Owners change states through the public binding.
 * setRounding only forwards a radius to the photo view, which MenuItemView2 animates through a
 * listener class.
 */
package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.PhotoStateLayoutBinding;

/**
 * Item photo with its state overlays (loading, adding, added count, sold out); the binding is
 * public so the owning card sets the states directly.
 */
public class PhotoStateLayout extends RelativeLayout {
    public PhotoStateLayoutBinding binding;

    public PhotoStateLayout(Context context) {
        this(context, null);
    }

    public PhotoStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = PhotoStateLayoutBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Corner radius of the photo in pixels; 0 gives square corners.
     */
    public void setRounding(float radius) {
        // MenuItemView2 reads its starting radius from this same image with getCornerRadius.
        binding.image.setCornerRadius(radius);
    }
}
