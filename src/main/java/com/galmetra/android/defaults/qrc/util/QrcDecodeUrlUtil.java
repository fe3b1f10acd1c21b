/*
 * Splits a scanned URL string into its scheme and its query parameters for the QR dispatch code.
 * getUrlParams calls getUrlParamStr to cut out the query text, then breaks it into key/value
 * pairs, and returns null when there is no query.
 */
package com.galmetra.android.defaults.qrc.util;

import com.galmetra.android.mc.character.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class QrcDecodeUrlUtil {

    /**
     * 解析url协议（http/https）
     */
    public static String getUrlProtocol(String url) {
        // A string with no colon comes back whole. A null url throws. The input ":" splits to an
        // empty array, so null is returned.
        String[] splitArray = url.split(":");
        if (splitArray.length > 0) {
            return splitArray[0];
        }
        return null;
    }

    /**
     * 解析url携带的参数
     */
    static Map<String, String> getUrlParams(String url) {
        String paramsStr = getUrlParamStr(url);
        if (StringUtils.isBlank(paramsStr)) {
            return null;
        }
        String[] paramsArray = paramsStr.split("[&]");
        if (paramsArray.length <= 0) {
            return null;
        }
        // The capacity keeps the map under a 0.7 load. For example, 3 params give ceil(4.28) = 5.
        int capacity = (int) Math.ceil(paramsArray.length / 0.7);
        Map<String, String> params = new HashMap<>(capacity);

        for (String param : paramsArray) {
            // "flag" maps to "", and "a=b=c" keeps only "b". A key that repeats keeps its last
            // value.
            String[] keyAndValue = param.split("[=]");
            if (keyAndValue.length <= 1) {
                params.put(keyAndValue[0], "");
            } else {
                params.put(keyAndValue[0], keyAndValue[1]);
            }
        }
        return params;
    }

    /**
     * 解析url参数字符串，如（"eln_session_id=xxx&eln_camera=true"）
     */
    private static String getUrlParamStr(String url) {
        if (StringUtils.isNotBlank(url)) {
            // Only the text between the first and second '?' is returned. "h?a=1?b=2" gives "a=1".
            String[] splits = url.trim().split("[?]");
            if (splits.length > 1) {
                return splits[1];
            }
        }
        return null;
    }
}
