/*
 * Runnable that turns on the my-location layer of EnterZipcodeActivity's map. The activity's map
 * field must already be set when it runs.
 */
package com.evvidor.team.activity.intro;

final class EnableMyLocationRunnable implements Runnable {

    private final EnterZipcodeActivity activity;

    @Override
    public final void run() {
        this.activity.map.setMyLocationEnabled(true);
    }

    EnableMyLocationRunnable(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
