/*
 * Downloads an image through ImageLoaderUtils with a Glide target, copies the received file to a
 * fixed name in the app image directory, and exposes through a flag whether that copy succeeded.
 */
package com.galmetra.biz.login.utils

import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils

import java.io.File

import kotlin.LazyThreadSafetyMode

/**
 * @description 图片下载工具类
 */
class ImageDownloadUtil private constructor() {

    companion object {
        val instance: ImageDownloadUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageDownloadUtil() }
    }

    /**
     * 图片是否已经准备好了
     */
    var isImageReady = false

    fun download(imageUrl: String) {
        // Reset first so a true left by an earlier download cannot be read while this one is
        // pending; it stays false if loading fails, since no failure callback sets it.
        this.isImageReady = false
        ImageLoaderUtils.downLoadImageFile(Utils.getApp(),
            imageUrl,
            object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    // nothing to release
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?,
                ) {
                    this@ImageDownloadUtil.isImageReady =
                        FileUtils.copy(resource, File(CommonConstant.TBC_IMG_DIR, "tbc_welcome.jpg"))
                }
            })
    }
}
