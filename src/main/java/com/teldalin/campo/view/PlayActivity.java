/*
 * Plays the video path from the VIDEO_URL extra full-screen as soon as the page opens.
 */
package com.teldalin.campo.view;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixrarel.android.uiframwork.JUIBaseActivity;

/** Full-screen playing of a page's video (VIDEO_URL). */
public class PlayActivity extends JUIBaseActivity {
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String MODULE_ID = "MODULE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // Playback starts at once, and the MediaController supplies the play, pause and seek
        // controls.
        videoView.setVideoPath(getIntent().getStringExtra(VIDEO_URL));
        videoView.start();
    }
}
