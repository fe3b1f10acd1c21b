/*
 * Lets the user choose where a clip of up to 15 seconds begins in a video and returns that choice.
 * initData reads the file path and the video duration in milliseconds, and initView relies on it
 * having run first. initView builds a seek bar whose position is the start time and previews that
 * moment; next returns the path, start and clip length as the result.
 */
package com.galmetra.biz.svideo.demo;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galmetra.lib.base.base.BaseActivity;
import com.galmetra.lib.svideo.R;

/**
 * 视频裁剪界面：选出从某一时刻开始、最长15秒的一段，返回给选择界面
 */
public class SVideoCropActivity extends BaseActivity {

    /**
     * 15 seconds in milliseconds, the same unit as the seek bar and the metadata duration.
     */
    private static final long MAX_DURATION = 15 * 1000;

    private String videoPath;
    private long videoDuration;
    private long startTime;

    @Override
    protected int layoutId() {
        return R.layout.aliyun_svideo_activity_crop;
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("video_path");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration or a retriever failure leaves the duration at 0, which makes 0
            // the only possible start time.
            videoDuration = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            videoDuration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void initView() {
        VideoView videoView = findViewById(R.id.aliyun_crop_video);
        TextView startText = findViewById(R.id.aliyun_crop_start_time);
        videoView.setVideoPath(videoPath);
        SeekBar seekBar = findViewById(R.id.aliyun_crop_seek);
        // The bar stops where a full clip still fits: a 40 s video gives a maximum of 25000 ms,
        // and any video of 15 s or less gives 0.
        seekBar.setMax((int) Math.max(0, videoDuration - MAX_DURATION));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                startTime = progress;
                // The label shows whole seconds, so 2500 ms reads 2s.
                startText.setText(String.valueOf(progress / 1000) + "s");
                videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        findViewById(R.id.aliyun_crop_back).setOnClickListener(v -> finish());
        findViewById(R.id.aliyun_crop_next).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("crop_path", videoPath);
            data.putExtra("start_time", startTime);
            // Since the start never passes the bar's maximum, a video longer than 15 s always
            // returns 15000 here, while a 10 s video returns its full 10000 ms.
            data.putExtra("duration", Math.min(MAX_DURATION, videoDuration - startTime));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
