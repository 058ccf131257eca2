/*
 * MediaPlayer error handler for the SplashScreen video. It sets skipVideo so that
 * VideoPreparedListener will not start playback, hides the video and returns true to mark the
 * error as handled.
 */
package com.evvidor.team.activity.intro;

import android.media.MediaPlayer;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    private final SplashScreen screen;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        screen.skipVideo = true;
        screen.viewModel.setVideoVisible(false);
        screen.viewModel.setVisible(false);
        return true;
    }

    VideoErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
