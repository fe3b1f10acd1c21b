/*
 * Previews the first clip of an edit project and, when the next button is pressed, reports a
 * result to the ComposeListener. setParam reads the project JSON from the file behind projectUri
 * and takes clips[0].source as both the preview and the output path. compose writes a JPEG cover
 * from one frame of that video into the cache directory, then passes the cover and source paths to
 * onComposeSuccess. onResume, onPause and onDestroy drive the VideoView so that playback follows
 * the host.
 */
package com.galmetra.lib.svideo.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.galmetra.lib.svideo.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 视频编辑视图：预览工程中的视频，点“下一步”合成并回调封面与视频路径。
 * 短视频SDK在此为替身，没有合成器，合成结果即工程的第一段视频，封面取自它的一帧
 */
public class AlivcEditView extends FrameLayout {

    public interface ComposeListener {
        void onComposeStart();

        void onComposeError();

        void onComposeSuccess(String coverPath, String outPath);

        void onProgress(int progress);
    }

    private final VideoView videoView;
    private String sourcePath;
    private ComposeListener composeListener;

    public AlivcEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.alivc_svideo_edit_view, this, true);
        videoView = findViewById(R.id.alivc_edit_video);
        findViewById(R.id.alivc_edit_next).setOnClickListener(v -> compose());
    }

    public void setParam(AliyunVideoParam param, Uri projectUri, boolean hasTailAnimation, boolean isMixRecord) {
        try {
            String json = new String(Files.readAllBytes(new File(projectUri.getPath()).toPath()), StandardCharsets.UTF_8);
            // Any read, parse or missing-key failure leaves sourcePath null, and compose then
            // reports onComposeError.
            sourcePath = new JSONObject(json).getJSONArray("clips").getJSONObject(0).getString("source");
            videoView.setVideoPath(sourcePath);
        } catch (Exception e) {
            sourcePath = null;
        }
    }

    public void setReplaceMusic(boolean replaceMusic) {
    }

    public void setHasRecordMusic(boolean hasRecordMusic) {
    }

    public void setComposeListener(ComposeListener listener) {
        composeListener = listener;
    }

    private void compose() {
        if (composeListener == null) {
            return;
        }
        // onComposeStart comes before either outcome, including the error cases below.
        composeListener.onComposeStart();
        if (sourcePath == null) {
            composeListener.onComposeError();
            return;
        }
        // The timestamp gives each call its own file name, so covers from earlier calls are kept.
        File cover = new File(getContext().getCacheDir(), "svideo_cover_" + System.currentTimeMillis() + ".jpg");
        // A failure opening the file or encoding the frame reports onComposeError and skips
        // success.
        try (OutputStream out = new FileOutputStream(cover)) {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(sourcePath, MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            composeListener.onComposeError();
            return;
        }
        // Progress jumps straight to 100 because the result is ready at once.
        composeListener.onProgress(100);
        composeListener.onComposeSuccess(cover.getAbsolutePath(), sourcePath);
    }

    public void onStart() {
    }

    public void onResume() {
        videoView.start();
    }

    public void onPause() {
        videoView.pause();
    }

    public void onStop() {
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 编辑视图没有要先关闭的面板，返回交给界面处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
