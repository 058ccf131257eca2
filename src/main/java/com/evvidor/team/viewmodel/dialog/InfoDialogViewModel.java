/*
 * Holds an info dialog's data together with the context passed to the constructor, for binding,
 * plus an action field that stays null until a caller assigns it.
 */
package com.evvidor.team.viewmodel.dialog;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.datamodel.dialog.InfoDialogData;
import com.evvidor.team.interfaces.Action;

public final class InfoDialogViewModel extends BaseObservable {

    public Action action;
    public InfoDialogData dialogData;
    public Context context;

    public InfoDialogViewModel(Context context, InfoDialogData dialogData) {
        this.context = context;
        this.dialogData = dialogData;
    }

}
