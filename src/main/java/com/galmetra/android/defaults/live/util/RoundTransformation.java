/*
 * Glide transformation that rounds bitmap corners by a fixed radius in pixels, using Glide's
 * rounding helper and ignoring the requested output size.
 */
package com.galmetra.android.defaults.live.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角变换，半径单位为像素
 */
public class RoundTransformation extends BitmapTransformation {
    private final int mRadius;

    public RoundTransformation(int radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the cache key, so bitmaps rounded with different radii are cached
        // separately rather than reused for one another.
        messageDigest.update(("live.RoundTransformation" + mRadius).getBytes());
    }
}
