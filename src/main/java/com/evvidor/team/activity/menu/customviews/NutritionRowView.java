package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.NutritionTableRowBinding;

public final class NutritionRowView extends RelativeLayout {
    NutritionTableRowBinding binding;

    public NutritionRowView(Context context) {
        this(context, (byte) 0);
    }

    private NutritionRowView(Context context, byte b) {
        this(context, '\u0000');
    }

    private NutritionRowView(Context context, char c) {
        super(context, null, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.binding = NutritionTableRowBinding.inflate(inflater, this);
    }
}
