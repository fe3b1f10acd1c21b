/*
 * Loads mini thumbnails for media-library video ids on a pool of two threads and delivers each
 * bitmap to its listener on the main thread.
 */
package com.galmetra.lib.svideo.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程取媒体库中视频的缩略图，结果回到主线程
 */
public class ThumbnailGenerator {

    public interface OnThumbnailGenerateListener {
        void onThumbnailGenerate(int id, Bitmap thumbnail);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    public ThumbnailGenerator(Context context) {
        this.context = context.getApplicationContext();
    }

    public void generateThumbnail(final int id, final OnThumbnailGenerateListener listener) {
        executor.execute(() -> {
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id,
                    MediaStore.Video.Thumbnails.MINI_KIND, null);
            // The bitmap may be null when no thumbnail can be made; listeners receive it as it is.
            mainHandler.post(() -> listener.onThumbnailGenerate(id, thumbnail));
        });
    }

    public void cancelAllTask() {
        // shutdownNow drops queued requests and interrupts running ones, and a fresh pool takes
        // later calls.
        executor.shutdownNow();
        executor = Executors.newFixedThreadPool(2);
    }
}
