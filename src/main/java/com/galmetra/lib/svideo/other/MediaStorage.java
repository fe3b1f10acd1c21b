/*
 * Queries the system media library for videos on a background thread and delivers them to the main
 * thread in pages of up to five. Each page is appended to medias and passed to the
 * OnMediaDataUpdate listener, so the UI can show results while the query runs. cancelTask stops
 * the loop and drops pages still queued. The duration range and sort mode must be set before
 * startFetchmedias, since fetch reads them when it builds the query.
 */
package com.galmetra.lib.svideo.other;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.aliyun.jasonparse.JSONSupportImpl;
import com.galmetra.lib.svideo.bean.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册视频数据：后台分批读取系统媒体库中的视频，每批5个回调给界面
 */
public class MediaStorage {

    private static final int PAGE_SIZE = 5;

    public interface OnMediaDataUpdate {
        void onDataUpdate(List<MediaInfo> mediaDatas);
    }

    public interface OnCurrentMediaInfoChange {
        void onCurrentMediaInfoChanged(MediaInfo mediaInfo);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MediaInfo> medias = new ArrayList<>();
    private int sortMode;
    private int minDuration;
    /**
     * Durations are compared in milliseconds; the defaults of 0 and Integer.MAX_VALUE let every
     * video through.
     */
    private int maxDuration = Integer.MAX_VALUE;
    private MediaInfo currentMedia;
    private OnMediaDataUpdate onMediaDataUpdate;
    private OnCurrentMediaInfoChange onCurrentMediaInfoChange;
    /**
     * Volatile because the fetch thread reads it while the main thread sets it.
     */
    private volatile boolean canceled;

    public MediaStorage(Context context, JSONSupportImpl jsonSupport) {
        this.context = context.getApplicationContext();
    }

    /**
     * 0：按添加时间从新到旧，其它：从旧到新
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setVideoDurationRange(int min, int max) {
        minDuration = min;
        maxDuration = max;
    }

    public List<MediaInfo> getMedias() {
        return medias;
    }

    public void setCurrentDisplayMediaData(MediaInfo mediaInfo) {
        currentMedia = mediaInfo;
        if (onCurrentMediaInfoChange != null) {
            onCurrentMediaInfoChange.onCurrentMediaInfoChanged(mediaInfo);
        }
    }

    public void setOnMediaDataUpdateListener(OnMediaDataUpdate listener) {
        onMediaDataUpdate = listener;
    }

    public void setOnCurrentMediaInfoChangeListener(OnCurrentMediaInfoChange listener) {
        onCurrentMediaInfoChange = listener;
    }

    /**
     * Each call starts a new thread and clears the cancel flag; medias is not cleared, so a second
     * fetch appends to the results of the first.
     */
    public void startFetchmedias() {
        canceled = false;
        new Thread(this::fetch).start();
    }

    private void fetch() {
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
        String order = MediaStore.Video.Media.DATE_ADDED + (sortMode == 0 ? " DESC" : " ASC");
        // Both duration bounds are inclusive and are passed as selection arguments. A null cursor
        // skips the loop, and only an empty page is posted.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Video.Media.DURATION + ">=? AND " + MediaStore.Video.Media.DURATION + "<=?",
                new String[]{String.valueOf(minDuration), String.valueOf(maxDuration)}, order)) {
            List<MediaInfo> page = new ArrayList<>();
            while (cursor != null && !canceled && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.id = cursor.getInt(0);
                info.filePath = cursor.getString(1);
                info.title = cursor.getString(2);
                info.mimeType = cursor.getString(3);
                info.duration = cursor.getInt(4);
                info.addTime = cursor.getLong(5);
                page.add(info);
                // A full page is handed off and a fresh list is started, because the posted list
                // is read later on the main thread.
                if (page.size() == PAGE_SIZE) {
                    post(page);
                    page = new ArrayList<>();
                }
            }
            // Sends whatever remains: 12 videos arrive as pages of 5, 5 and 2, and with exactly 10
            // the listener gets a final empty list.
            post(page);
        }
    }

    private void post(List<MediaInfo> page) {
        mainHandler.post(() -> {
            // Checked on the main thread, so pages queued before cancelTask are dropped rather
            // than added.
            if (canceled) {
                return;
            }
            medias.addAll(page);
            if (onMediaDataUpdate != null) {
                onMediaDataUpdate.onDataUpdate(page);
            }
        });
    }

    /**
     * 记住最后选中视频所在的目录，下次进入时使用
     */
    public void saveCurrentDirToCache() {
        if (currentMedia != null && currentMedia.filePath != null) {
            context.getSharedPreferences("svideo_media_storage", Context.MODE_PRIVATE).edit()
                    .putString("current_dir", new File(currentMedia.filePath).getParent()).apply();
        }
    }

    public void cancelTask() {
        canceled = true;
    }
}
