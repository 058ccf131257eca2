/*
 * Plain holder for a dialog's context, clipboard, listener and data. It has no constructor, so
 * every field starts null until a caller assigns it.
 */
package com.evvidor.team.viewmodel;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.datamodel.dialog.InviteDialogData;

public final class InviteDialogViewModel extends BaseObservable {
    public Context context;
    public ClipboardManager clipboard;
    public InviteDialogListener listener;

    public InviteDialogData data;

    public interface InviteDialogListener {
    }
}
