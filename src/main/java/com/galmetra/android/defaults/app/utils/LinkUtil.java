/*
 * Builds a map of query parameters and hands it with the link to
 * ExtensionsKt.appendURLDefaultParam, which returns the resulting URL. getFormatLink always puts a
 * "from" entry, while getLinkUrl adds "channel" and "channel_id" only when they are non-null.
 */
package com.galmetra.android.defaults.app.utils;

import com.galmetra.lib.base.ExtensionsKt;

import java.util.HashMap;
import java.util.Map;

public class LinkUtil {

    /**
     * 获取格式化的链接
     */
    public static String getFormatLink(String link) {
        // Passes a null channel, so the map holds "from" mapped to null.
        return getFormatLink(link, null);
    }

    /**
     * 获取格式化的链接
     */
    public static String getFormatLink(String link, String channel) {
        // "from" is put even when channel is null.
        Map<String, String> param = new HashMap<>();
        param.put("from", channel);
        return ExtensionsKt.appendURLDefaultParam(link, param);
    }

    public static String getLinkUrl(String url, String channel, String channelId) {
        Map<String, String> param = new HashMap<>();
        // Null arguments are left out of the map instead of being stored as null values.
        if (channel != null)
            param.put("channel", channel);
        if (channelId != null)
            param.put("channel_id", channelId);
        return ExtensionsKt.appendURLDefaultParam(url, param);
    }

}
