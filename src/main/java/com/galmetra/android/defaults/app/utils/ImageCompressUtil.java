/*
 * compressImageByLuban gets a downscaled bitmap from getSmallBitmap, writes it once and recycles
 * it in every outcome, so callers receive only the file.
 */
package com.galmetra.android.defaults.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 图片压缩：按长边缩小采样后以JPEG写入图片缓存目录
 */
public class ImageCompressUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 压缩后的文件；失败返回null
     */
    public static File compressImageByLuban(String path, Context context) {
        Bitmap bitmap = getSmallBitmap(path);
        if (bitmap == null) {
            return null;
        }
        // A random UUID with its dashes removed gives a 32-character name, so repeated calls do
        // not overwrite each other's files.
        File out = new File(AppPathUtil.getImageDiskCacheDir(context), UUID.randomUUID().toString().replace("-", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after both success and failure, so the bitmap is unusable once this method
            // returns.
            bitmap.recycle();
        }
    }

    /**
     * 缩小采样读入图片
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the long side fits. For 4000x3000, 4000/2=2000 is still above
        // 1280 but 4000/4=1000 is not, so sample is 4 and the decode comes out about 1000x750. An
        // unreadable file leaves outWidth at -1, the loop never runs, and the final decode returns
        // null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
