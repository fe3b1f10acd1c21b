/*
 * Glide BitmapTransformation that scales a bitmap into width and height limits and redraws it with
 * rounded corners into a bitmap taken from Glide's pool. changeBitmapSize picks the target size
 * and transform paints the scaled image through a shader onto a rounded rectangle. equals,
 * hashCode and updateDiskCacheKey let Glide tell instances apart for caching by radius and size
 * limits. The field defaults call ResourcesUtils, so constructing an instance needs the
 * application instance.
 */
package com.galmetra.android.defaults.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galmetra.android.defaults.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * @Description 通用Glide 圆角裁剪
 */
public class RoundCoverTransform extends BitmapTransformation {

    /**
     * 圆角大小
     */
    private float radius = 0f;
    /**
     * 默认最高宽度75dp
     */
    private int cover_h_dp = ResourcesUtils.getDimen(R.dimen.mc_dp_75);
    /**
     * 默认最高高度135dp
     */
    private int cover_v_dp = ResourcesUtils.getDimen(R.dimen.mc_dp_135);

    /**
     * Set by the constructor after radius, so ID ends in the rounded radius.
     */
    private final String ID;

    /**
     * Private, so every instance also goes through the three-argument constructor.
     */
    private RoundCoverTransform(int dp) {
        super();
        this.radius = dp;
        this.ID = this.getClass().getName() + Math.round(radius);
    }

    /**
     * The field initializers run first, then these values overwrite the default limits.
     */
    RoundCoverTransform(int dp, int cover_h_dp, int cover_v_dp) {
        this(dp);
        this.cover_h_dp = cover_h_dp;
        this.cover_v_dp = cover_v_dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        //将图片宽高转为规定大小
        toTransform = changeBitmapSize(toTransform);

        // The output bitmap has the scaled size, not outWidth and outHeight.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // CLAMP shaders paint the scaled image at its own origin, so the rounded rectangle below
        // shows the whole image with only its corners cut.
        BitmapShader shader = new BitmapShader(toTransform,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        // The radius comes from getDimen, so it is in pixels and applies to both axes.
        canvas.drawRoundRect(rect, radius, radius, paint);

        return bitmap;
    }

    /**
     * 将图片宽高转为规定大小
     */
    private Bitmap changeBitmapSize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Width over height, e.g. 400x300 gives 1.333.
        double ratio = width / (double) height;


        int new_width;//新宽度
        int new_height;//新高度
        //暂时定义为大于规定范围放大,小于则缩小
        if (height >= width) {
            new_height = cover_v_dp;
            new_width = (int) (new_height * ratio);
        } else {
            new_width = cover_h_dp;
            new_height = (int) (new_width / ratio);
        }

        //如果转换后图片高度大于规定高度，则按规定高度等比缩小
        if (new_height > cover_v_dp) {
            double heightRatio = cover_v_dp / (double) new_height;
            new_height = cover_v_dp;
            new_width = (int) (new_width * heightRatio);
        }

        // The two scales are computed separately, so int truncation can make them differ slightly.
        float scale_width = ((float) new_width) / width;
        float scale_height = ((float) new_height) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_width, scale_height);       //获得图像的缩放大小
        // The true flag turns on bilinear filtering while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        // Instances compare equal only with the same radius and size limits.
        if (!(o instanceof RoundCoverTransform)) {
            return false;
        }
        RoundCoverTransform other = (RoundCoverTransform) o;
        return Float.compare(radius, other.radius) == 0
                && cover_h_dp == other.cover_h_dp
                && cover_v_dp == other.cover_v_dp;
    }

    @Override
    public int hashCode() {
        // Derived from ID only, so instances that differ only in their size limits share a hash
        // code; equals still tells them apart.
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // "UTF-8" is always supported on Java, so the catch branch is not expected to run.
        try {
            // The key depends on the class name, the ID's radius and the size limits.
            messageDigest.update((ID + "_" + cover_h_dp + "x" + cover_v_dp).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
