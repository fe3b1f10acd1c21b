package com.galmetra.lib.base.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.blankj.utilcode.util.SizeUtils
import java.io.File

object ImageLoaderUtils {

    /**
     * @param loadImageFirstType 不为 0 时直接加载该资源，否则加载 url
     * @param placeholder 占位图，error 为空时也作失败图
     * @param skipMemoryCache 跳过内存缓存
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView,
        loadImageFirstType: Int = 0,
        url: String? = null,
        placeholder: Int? = null,
        skipMemoryCache: Boolean = false,
        error: Int? = null,
        listener: RequestListener<Drawable>? = null
    ) {
        val options = RequestOptions().skipMemoryCache(skipMemoryCache)
        placeholder?.let { options.placeholder(it) }
        (error ?: placeholder)?.let { options.error(it) }
        Glide.with(imageView)
            .load(if (loadImageFirstType != 0) loadImageFirstType else url)
            .apply(options)
            .listener(listener)
            .into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, imageView: ImageView, url: String?, placeholder: Int? = null, error: Int? = null) {
        val options = RequestOptions()
        placeholder?.let { options.placeholder(it) }
        (error ?: placeholder)?.let { options.error(it) }
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * 加载网络图片，radius 为圆角（dp）
     */
    fun ImageView.loadImage(url: String?, placeholder: Int? = null, radius: Int = 0) {
        val options = if (radius > 0) RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(radius.toFloat()))) else RequestOptions()
        placeholder?.let { options.placeholder(it).error(it) }
        Glide.with(this).load(url).apply(options).into(this)
    }

    /**
     * 圆形图片
     */
    @JvmStatic
    fun loadImageCircle(imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(imageView).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }

    /**
     * 不使用任何缓存（同一路径内容会变化的本地图片）
     */
    @JvmStatic
    fun loadImageSkipCache(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url)
            .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(imageView)
    }

    /**
     * 下载图片文件
     */
    @JvmStatic
    fun downLoadImageFile(context: Context, url: String?, target: CustomTarget<File>) {
        Glide.with(context).downloadOnly().load(url).into(target)
    }
}
