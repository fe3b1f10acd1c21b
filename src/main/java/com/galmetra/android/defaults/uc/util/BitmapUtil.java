/*
 * Decodes a resource into a full-size Bitmap with BitmapFactory, with no scaling options and no
 * caching.
 */
package com.galmetra.android.defaults.uc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    public static Bitmap getBitmapFromRes(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
