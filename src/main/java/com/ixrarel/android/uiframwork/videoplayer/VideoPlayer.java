/*
 * Wraps VideoView so that completion, errors, start and pause reach a VideoPlayerCallback, and
 * remembers the last path for replay. VideoPlayerController is linked through
 * setVideoPlayerController and reads the callback through getCallback to report its button clicks.
 */
package com.ixrarel.android.uiframwork.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that reports its states to a callback and takes its controls from a VideoPlayerController. */
public class VideoPlayer extends VideoView {

    public interface VideoPlayerCallback {
        void onVideoStart();

        void onVideoPause();

        void onVideoSeek();

        void onVideoExit();

        /** 1 server gone, 2 cannot play, 3 cannot load. */
        void onVideoError(int code);

        void onVideoCompleted();

        /** 6/7 the left/right button of the centre tip (obj: its state), 8 the bottom button (obj: its url). */
        void onClickEvent(int type, Object obj);
    }

    private VideoPlayerCallback callback;
    /**
     * Set only by setVideoPath; replay reloads from it.
     */
    private String path;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) callback.onVideoCompleted();
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null) {
                    // extra is checked first, so an IO failure gives 3 even when what is server
                    // died. Otherwise server died gives 1, and anything else gives 2.
                    callback.onVideoError(extra == MediaPlayer.MEDIA_ERROR_IO ? 3
                            : what == MediaPlayer.MEDIA_ERROR_SERVER_DIED ? 1 : 2);
                }
                // Returning true marks the error as handled, so VideoView skips its own error
                // dialog.
                return true;
            }
        });
    }

    public void setVideoPlayerController(VideoPlayerController controller) {
        controller.setPlayer(this);
    }

    public void setVideoPlayerCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    VideoPlayerCallback getCallback() {
        return callback;
    }

    @Override
    public void setVideoPath(String path) {
        this.path = path;
        super.setVideoPath(path);
    }

    @Override
    public void start() {
        super.start();
        // Callbacks follow every start and pause, including those made by the controller and by
        // replay.
        if (callback != null) callback.onVideoStart();
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) callback.onVideoPause();
    }

    public void replay() {
        replay(0);
    }

    /** Loads the video again and plays it from position (ms). */
    public void replay(int position) {
        // Goes through super so the stored path stays as it is. VideoView keeps a seek requested
        // before the reload is prepared and applies it once the video is ready.
        super.setVideoPath(path);
        if (position > 0) {
            seekTo(position);
        }
        start();
    }

    public void playNext() {
        start();
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }
}
