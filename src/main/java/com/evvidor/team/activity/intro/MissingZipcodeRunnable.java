/*
 * Runs when the website can't be opened for lack of a zipcode: logs an EvvidorException through
 * Timber and shows an apology on the shipping screen.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;
import timber.log.Timber;

final class MissingZipcodeRunnable implements Runnable {
    private final ShippingActivity activity;

    MissingZipcodeRunnable(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Timber.e(new EvvidorException("Unable navigate to website due to missing zipcode"));
        activity.showMessage("Sorry, we are unable navigate to the website");
    }
}
