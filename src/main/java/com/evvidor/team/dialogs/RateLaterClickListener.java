/*
 * Handler for the rate prompt's negative button that marks the app as rated in preferences; it
 * keeps no state, so one shared instance serves.
 */
package com.evvidor.team.dialogs;

import android.content.DialogInterface;

import com.evvidor.team.MunchApplication;

final class RateLaterClickListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener INSTANCE = new RateLaterClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MunchApplication.getInstance().preferences.markAppRated();
    }

    private RateLaterClickListener() {
    }
}
