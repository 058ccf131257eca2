/*
 * Tracks the soft keyboard by comparing the root view's height with the display size on each
 * global layout pass. It calls the listener with shown or hidden every pass, not just on changes.
 * register and unregister attach and detach it from the view tree.
 */
package com.evvidor.team.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View rootView;

    private KeyboardListener callback;

    public KeyboardObserver(View rootView, KeyboardListener callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    public final void register() {
        // Removing first means repeated register calls never add this listener twice.
        unregister();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final void unregister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        Rect rectangle = new Rect();
        rootView.getDisplay().getRectSize(rectangle);
        // A gap of more than 100 px counts as keyboard shown. For example, a root view 1100 px
        // tall on a 1920 px display differs by 820, so onKeyboardShown runs; a difference of 60 px
        // counts as hidden.
        if (Math.abs(rootView.getHeight() - (rectangle.bottom - rectangle.top)) > 100) {
            callback.onKeyboardShown();
        } else {
            callback.onKeyboardHidden();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
