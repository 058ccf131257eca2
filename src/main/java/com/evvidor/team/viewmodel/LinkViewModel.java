/*
 * Holds click and visibility flags, a listener, and the context that PromiseDescriptionSpan uses
 * to resolve its link colour.
 */
package com.evvidor.team.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

public final class LinkViewModel extends BaseObservable {

    public LinkListener listener;

    public boolean clicked = false;
    public boolean visible = true;

    public Context context;

    public LinkViewModel(Context context) {
        this.context = context;
    }

    public interface LinkListener {
        void onLinkClick();
    }
}
