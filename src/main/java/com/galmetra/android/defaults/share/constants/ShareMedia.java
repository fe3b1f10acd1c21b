/*
 * Maps a share platform's enum name to the lowercase type string sent back to the page; a name not
 * in the map gives null from get.
 */
package com.galmetra.android.defaults.share.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享平台名（SHARE_MEDIA.name()）到回传给页面的分享类型
 */
public class ShareMedia {
    public static final Map<String, String> mediaMap = new HashMap<>();

    static {
        mediaMap.put("WEIXIN", "weixin");
        mediaMap.put("WEIXIN_CIRCLE", "weixin_circle");
    }
}
