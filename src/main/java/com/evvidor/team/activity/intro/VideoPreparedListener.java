/*
 * Starts the SplashScreen background video once the MediaPlayer is prepared, unless skipVideo is
 * set, as VideoErrorListener does. The video is made visible, loops without end, and the view
 * model moves to loading.
 */
package com.evvidor.team.activity.intro;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final SplashScreen screen;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (!screen.skipVideo) {
            screen.viewModel.setVideoVisible(true);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            screen.viewModel.showLoading();
        }
    }

    VideoPreparedListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
