// Stand-in for the Umeng share SDK (not served by a registry): share()/open() report onError (platform not installed).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    /**
     * Discards the media, which the Umeng SDK sends to the platform; share() and open() fail
     * before it matters.
     */
    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        fail(platform);
    }

    /** The share board would list displayList; with no platform app the first entry fails. */
    public void open() {
        fail(platform != null || displayList == null || displayList.length == 0 ? platform : displayList[0]);
    }

    private void fail(final SHARE_MEDIA media) {
        final UMShareListener listener = callback;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            listener.onError(media, new IllegalStateException(media + " 客户端未安装"));
        });
    }
}
