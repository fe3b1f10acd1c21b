package com.easefun.polyvsdk.rtmp.core.video.listener;

import android.graphics.Bitmap;

/**
 * 截屏监听器
 */
public interface IPolyvRTMPOnTakePictureListener {

    /**
     * 截屏回调
     *
     * @param bitmap 传出的截屏bitmap
     */
    void onTakePicture(Bitmap bitmap);
}
