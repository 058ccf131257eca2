/*
 * Holds a confirmation's title and message and a confirmed flag that starts false, with a listener
 * for confirm events.
 */
package com.evvidor.team.viewmodel.account;

import android.databinding.BaseObservable;

public final class ConfirmViewModel extends BaseObservable {

    public ConfirmListener listener;
    public boolean confirmed = false;
    public String title;
    public String message;

    public interface ConfirmListener {
        void onConfirm();
    }
}
