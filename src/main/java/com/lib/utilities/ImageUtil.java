/*
 * Loads image files at reduced size in two decodes: one reads only the dimensions, a power-of-two
 * sample size is chosen from them, and a second decodes the pixels. compressImage also writes the
 * result as a JPEG and closes the stream through Util.closeQuietly.
 */
package com.lib.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class ImageUtil {

    /** Decodes the image at path with a sample size that keeps it under maxPixels. */
    public static Bitmap loadBitmapImage(String path, int maxPixels) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // The long cast keeps the product from overflowing int. For example, 4000x3000 with
        // maxPixels 2000000 gives 12000000, then 3000000, then 750000, so sample ends at 4.
        while ((long) (opts.outWidth / sample) * (opts.outHeight / sample) > maxPixels) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Scales the image at oldPath down to fit width x height (config null keeps the decoder's) and
     * writes it as JPEG of the given quality to newPath.
     */
    public static Bitmap compressImage(String oldPath, String newPath, int width, int height,
                                       Bitmap.Config config, int quality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(oldPath, opts);
        int sample = 1;
        // This doubles only while both halved sides still reach the target, so neither side drops
        // below it. For example, 4000x3000 toward 1000x750 stops at sample 4, which is exactly
        // 1000x750.
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        if (config != null) {
            opts.inPreferredConfig = config;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(oldPath, opts);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newPath);
            // Only the file receives the JPEG encoding; the caller gets back the decoded bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(out);
        }
        return bitmap;
    }
}
