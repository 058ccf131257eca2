package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.NutritionTableRowSubBinding;

public final class NutritionRowAltView extends RelativeLayout {
    NutritionTableRowSubBinding binding;

    public NutritionRowAltView(Context context) {
        this(context, (byte) 0);
    }

    private NutritionRowAltView(Context context, byte b) {
        this(context, '\u0000');
    }

    private NutritionRowAltView(Context context, char c) {
        super(context, null, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.binding = NutritionTableRowSubBinding.inflate(inflater, this);
    }
}
