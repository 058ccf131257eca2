/*
 * Wraps a single boolean flag, set by the constructor, for data binding.
 */
package com.evvidor.team.viewmodel.delivery;

import android.databinding.BaseObservable;

public final class FlagViewModel extends BaseObservable {

    public boolean flag;

    public FlagViewModel(boolean flag) {
        this.flag = flag;
    }
}
