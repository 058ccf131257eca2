/*
 * Inflates the ingredients tab layout into this LinearLayout and exposes its binding. The
 * constructors chain into the three-argument one with a default style of 0, so XML and code both
 * inflate once. MenuDetailActivity fills the ingredient tags through the binding.
 */
package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.DetailTabIngredientBinding;

/**
 * Ingredients tab whose binding is public so callers can fill in its views directly.
 */
public class TabIngredient extends LinearLayout {
    public DetailTabIngredientBinding binding;

    public TabIngredient(Context context) {
        this(context, null);
    }

    public TabIngredient(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIngredient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This inflater comes from the context's system service, which gives the same inflater
        // that LayoutInflater.from would return.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DetailTabIngredientBinding.inflate(inflater, this);
    }
}
