/*
 * Applies a given Typeface to a text span and fakes any bold or italic that the paint's previous
 * typeface had but the new one lacks. Drawing and measuring go through the same static helper, so
 * measured width matches the drawn text.
 */
package com.evvidor.team.utility;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    /**
     * family goes only to the superclass; the typeface passed here is the one that gets applied.
     */
    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public final void updateDrawState(TextPaint p) {
        applyTypeface(p, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        applyTypeface(p, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            // A paint with no typeface counts as NORMAL, so nothing is faked.
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Keeps the style bits the old face had and the new one lacks. For example, old
        // BOLD_ITALIC (3) and new BOLD (1) give 3 & ~1 = 2, so only the italic skew is applied.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the text to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
