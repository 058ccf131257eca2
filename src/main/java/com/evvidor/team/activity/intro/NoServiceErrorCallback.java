/*
 * Error callback for NoServiceArea. It casts its argument to EvvidorException and shows the text
 * that appendServerMessage builds from a fixed zipcode-rejection message.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;

final class NoServiceErrorCallback implements com.evvidor.team.interfaces.ResultCallback {

    private final NoServiceArea activity;

    @Override
    public final void onResult(Object obj) {
        activity.showMessage(((EvvidorException) obj).appendServerMessage("Sorry, we can't " +
                "use following zipcode"));
    }

    NoServiceErrorCallback(NoServiceArea splashNoServiceScreen) {
        this.activity = splashNoServiceScreen;
    }
}
