package com.galmetra.android.defaults.dis.util;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 头像圆形裁剪
 */
public class GlideCircleTransform extends CircleCrop {
}
