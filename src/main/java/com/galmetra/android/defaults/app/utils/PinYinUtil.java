/*
 * Maps each character to a letter by encoding it in GB2312 and looking up its two-byte code in the
 * AREA intervals; characters that encode to a single byte pass through unchanged.
 */
package com.galmetra.android.defaults.app.utils;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母（按GB2312一级汉字的编码区间）
 */
public class PinYinUtil {

    private static final int[] AREA = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 每个汉字取拼音首字母，其他字符原样保留
     */
    public static String getFirstSpell(String str) {
        StringBuilder sb = new StringBuilder();
        Charset gb2312 = Charset.forName("GB2312");
        for (char c : str.toCharArray()) {
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            if (bytes.length < 2) {
                sb.append(c);
                continue;
            }
            // Subtracts 160 from each unsigned byte to form a row-column code. Bytes 0xB0 and 0xA1
            // give 16*100+1=1601, which falls in [1601,1637) and yields LETTER[0].
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            char letter = c;
            // The index stops at 22, so AREA[i+1] reaches the last entry. A code that falls
            // outside every interval keeps the original character.
            for (int i = 0; i < LETTER.length; i++) {
                if (code >= AREA[i] && code < AREA[i + 1]) {
                    letter = LETTER[i];
                    break;
                }
            }
            sb.append(letter);
        }
        return sb.toString();
    }
}
