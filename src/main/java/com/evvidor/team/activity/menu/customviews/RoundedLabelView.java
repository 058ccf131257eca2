package com.evvidor.team.activity.menu.customviews;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.views.KerningTextView;

public final class RoundedLabelView extends KerningTextView {
    public RoundedLabelView(Context context) {
        this(context, (byte) 0);
    }

    private RoundedLabelView(Context context, byte b) {
        this(context, '\u0000');
    }

    private RoundedLabelView(Context context, char c) {
        super(context, null, 0);

        int s = DimensionUtils.dpToPx(context, 4.0);
        int t = s*4;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(s,s,s,s);
        layoutParams.weight=1;
        setLayoutParams(layoutParams);

        setPadding(t,0,t,0);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

        applyBackground(this, R.drawable.shape_rect_round_line_light_grey);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTypeface(FontLoader.getBookTypeface(context));
        setLetterSpacing(0.5f);
    }

    public final void setData(String ndata) {
        setText(ndata);
    }

    public final void setHighlight(int code) {
        switch (code) {
            case 0:
                applyBackground(this, R.drawable.shape_rect_round_line_yellow);
                break;
            case 1:
                applyBackground(this, R.drawable.shape_rect_round_line_light_grey);
                break;
            default:
                break;
        }
    }

    // Setting a background resource resets the padding, so the current padding is restored afterwards.
    private static void applyBackground(View view, int resId) {
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingTop = view.getPaddingTop();
        view.setBackgroundResource(resId);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
