/*
 * Plays a single video whose address arrives as an intent extra. Callers build the launch intent
 * with createIntent, and onCreate reads that same extra back. It then hands the address to the
 * layout's video view, attaches a media controller and starts playback at once.
 */
package com.evvidor.team.activity.shipping;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.PlaidBoxBinding;

/**
 * Plays the onboarding video whose URL it is started with, with the standard media controls.
 */
public final class PlaidBoxVideoActivity extends MunchActivity {
    /**
     * Extra key shared by createIntent and onCreate; both sides must use this same constant.
     */
    private static final String INTENT_VIDEO_URL = "plaidboxvideoactivity:intent_video_url";

    public static Intent createIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, PlaidBoxVideoActivity.class);
        intent.putExtra(INTENT_VIDEO_URL, videoUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlaidBoxBinding binding = DataBindingUtil.setContentView(this, R.layout.plaid_box);
        binding.plaidboxVideoView.setMediaController(new MediaController(this));
        binding.plaidboxVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra(INTENT_VIDEO_URL)));
        binding.plaidboxVideoView.start();
    }
}
