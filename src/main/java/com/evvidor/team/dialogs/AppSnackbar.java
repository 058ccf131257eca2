/*
 * Holds the settings taken from a Builder and, on each show call, makes a Snackbar anchored to the
 * given view, centers its text, sets a light typeface and applies the builder's colors. Message
 * and anchor view come through the Builder constructor, while duration and colors are public
 * builder fields to set before build.
 */
package com.evvidor.team.dialogs;

import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.utility.FontLoader;

// Snackbar with the app's styling, set up through a builder
public final class AppSnackbar {
    private String message;
    private int duration;
    private View anchorView;
    private int backgroundColor;
    private int textColor;

    /**
     * The Snackbar from the latest show call; each call makes a new one.
     */
    private Snackbar snackbar;

    /**
     * The duration defaults to a short one. A color left at 0 means "use the Snackbar's own color".
     */
    public final static class Builder {
        String message;
        View anchorView;

        public int duration = Snackbar.LENGTH_SHORT;
        public int backgroundColor;
        public int textColor;

        public Builder(String message, View anchorView) {
            this.message = message;
            this.anchorView = anchorView;
        }

        public AppSnackbar build() {
            return new AppSnackbar(this);
        }
    }

    private AppSnackbar(Builder builder) {
        this.message = builder.message;
        this.duration = builder.duration;
        this.anchorView = builder.anchorView;
        this.backgroundColor = builder.backgroundColor;
        this.textColor = builder.textColor;
    }

    public void show() {
        snackbar = Snackbar.make(anchorView, message, duration);
        View sbView = snackbar.getView();

        // snackbar_text is the message view inside the Snackbar's own layout.
        TextView textView = (TextView)sbView.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        Typeface typeface = FontLoader.getLightTypeface(sbView.getContext());
        textView.setTypeface(typeface);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        textView.setLayoutParams(layoutParams);

        // Since 0 means keep the default, a fully transparent color, whose int value is 0, is
        // handled the same way.
        if(this.backgroundColor != 0) {
            sbView.setBackgroundColor(this.backgroundColor);
        }
        if(this.textColor != 0) {
            textView.setTextColor(this.textColor);
        }

        snackbar.show();
    }
}
