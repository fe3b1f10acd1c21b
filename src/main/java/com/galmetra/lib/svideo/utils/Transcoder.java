/*
 * Holds the videos chosen for editing and hands them back through TransCallback. transcode reports
 * progress 100 and then calls onComplete with a copy of the current list, unchanged. When no
 * callback is set, it does nothing.
 */
package com.galmetra.lib.svideo.utils;

import android.content.Context;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.galmetra.lib.svideo.bean.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频转码：把选中的视频转为编辑所需的格式。短视频SDK在此为替身，没有编码器，视频按原文件交给编辑界面
 */
public class Transcoder {

    public interface TransCallback {
        void onProgress(int progress);

        void onError(Throwable e, int errorCode);

        void onComplete(List<MediaInfo> resultVideos);

        void onCancelComplete();
    }

    private final List<MediaInfo> medias = new ArrayList<>();
    private TransCallback transCallback;

    public void init(Context context) {
        medias.clear();
    }

    public void setTransCallback(TransCallback callback) {
        transCallback = callback;
    }

    public void clearMedia() {
        medias.clear();
    }

    public void addMedia(MediaInfo mediaInfo) {
        medias.add(mediaInfo);
    }

    public int getVideoCount() {
        int count = 0;
        for (MediaInfo info : medias) {
            // Counts only entries whose mimeType starts with video; a null mimeType is not
            // counted.
            if (info.mimeType != null && info.mimeType.startsWith("video")) {
                count++;
            }
        }
        return count;
    }

    public void transcode(VideoQuality quality, VideoDisplayMode mode) {
        if (transCallback != null) {
            transCallback.onProgress(100);
            transCallback.onComplete(new ArrayList<>(medias));
        }
    }

    public void release() {
        medias.clear();
        // With the callback dropped, a later transcode reports nothing until setTransCallback is
        // called again.
        transCallback = null;
    }
}
