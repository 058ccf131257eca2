/*
 * Looks up a typeface by name through FontLoader, using the view's own context, and sets it on a
 * TextView.
 */
package com.evvidor.team.utility;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontUtils {
    public static void setFont(TextView view, String name) {
        Typeface typeface = FontLoader.getTypefaceByName(name, view.getContext());
        view.setTypeface(typeface);
    }
}
