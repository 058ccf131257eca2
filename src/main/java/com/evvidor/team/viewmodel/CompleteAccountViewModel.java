/*
 * Holds the account data and a listener that the text watchers read on every update, so the
 * listener may be set or replaced after the watchers are created.
 */
package com.evvidor.team.viewmodel;

import android.databinding.BaseObservable;

import com.evvidor.team.datamodel.CompleteAccountData;

public final class CompleteAccountViewModel extends BaseObservable {

    public CompleteAccountListener listener;

    public CompleteAccountData data;

    public CompleteAccountViewModel(CompleteAccountData data) {
        this.data = data;
    }

    public interface CompleteAccountListener {
        public void onFirstNameChanged(String text);
        public void onLastNameChanged(String text);
        public void onEmailChanged(String text);
        public void onComplete();

    }
}
