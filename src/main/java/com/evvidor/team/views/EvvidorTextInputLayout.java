/*
 * Subclass of TextInputLayout that adds no behaviour. Its three constructors pass straight to the
 * parent's, and the two-argument one is the one XML inflation calls.
 */
package com.evvidor.team.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

/**
 * Text input layout of the address form; the form shows its field errors through it.
 */
public class EvvidorTextInputLayout extends TextInputLayout {

    public EvvidorTextInputLayout(Context context) {
        super(context);
    }

    public EvvidorTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvvidorTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
