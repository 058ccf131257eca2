/*
 * Holds a closed-message pojo for binding, with a listener for dismiss events that stays null
 * until the caller sets it.
 */
package com.evvidor.team.viewmodel.dialog;

import android.databinding.BaseObservable;

import com.evvidor.team.pojo.v7.ClosedMessagePojo;

public final class ClosedMessageViewModel extends BaseObservable {

    public ClosedMessageListener listener;
    public ClosedMessagePojo message;

    public ClosedMessageViewModel(ClosedMessagePojo message) {
        this.message = message;
    }

    public interface ClosedMessageListener {
        void onDismiss();
    }
}
