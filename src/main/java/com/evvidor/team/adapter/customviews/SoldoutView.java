/*
 * Card view that inflates the MenuSoldoutCardBinding layout into itself when constructed and adds
 * no other behaviour.
 */
package com.evvidor.team.adapter.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.MenuSoldoutCardBinding;

public class SoldoutView extends LinearLayout {

    private MenuSoldoutCardBinding binding;

    private int lastWidth = -1;
    private int lastHeight = -1;

    /**
     * All constructors chain to the three-argument one, so the layout is inflated however the view
     * is created.
     */
    public SoldoutView(Context context) {
        this(context, null);
    }

    public SoldoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoldoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        binding = MenuSoldoutCardBinding.inflate(inflater, this);

    }
}
