/*
 * Builds WeChat Pay request parameters: a random nonce, an uppercase MD5 signature over the sorted
 * parameters plus the API key, flat XML output, and parsing of a flat XML reply back into a map.
 * In the usual order, a caller fills a map, adds genNonceStr(), stores getSign(map) under "sign",
 * then sends toXml(map). A decoded reply can be passed to getSign again, because getSign skips the
 * "sign" entry.
 */
package com.galmetra.android.defaults.wxapi.util;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 微信支付的参数工具：随机串、签名、XML 组装与解析
 */
public class WxPayUtil {

    private static final String WX_API_KEY = "YOUR_WX_API_KEY";

    public static String genNonceStr() {
        Random random = new Random();
        // A random number below 10000 is added to nanoTime, and the sum is hashed, so the nonce is
        // always 32 lowercase hex characters.
        return md5(String.valueOf(random.nextInt(10000) + System.nanoTime()));
    }

    /**
     * 参数按名排序，拼成 k=v&...&key=API密钥 后取 MD5 大写；空值不参与签名
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap orders keys by String natural order, so {b=2, a=1} signs
        // "a=1&b=2&key=..." and the caller's map order does not matter.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // Null and empty values are dropped along with "sign", so {a=1, b=, sign=X} signs just
            // "a=1&key=...".
            if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(WX_API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    public static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Values are written as they are, with no escaping or CDATA, in the map's own
            // iteration order.
            sb.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    /**
     * 解析 <xml> 下一层的元素；解析失败返回 null
     */
    public static Map<String, String> decodeXml(String content) {
        try {
            Map<String, String> map = new HashMap<>();
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // Only the root <xml> element is skipped. Each other element's text becomes an
                // entry, and a repeated name keeps its last value. An element with child elements
                // makes nextText throw, so the whole call returns null.
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    String name = parser.getName();
                    map.put(name, parser.nextText());
                }
                event = parser.next();
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff makes each byte print as two lowercase hex digits, so -1 becomes
            // "ff" rather than a sign-extended value.
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
