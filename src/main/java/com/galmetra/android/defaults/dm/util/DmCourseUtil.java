/*
 * Formats byte counts as megabyte strings for the download screens.
 */
package com.galmetra.android.defaults.dm.util;

import java.math.BigDecimal;

/**
 * 下载管理工具
 */
public class DmCourseUtil {
    /**
     * 将字节转换成MB，保留两位小数（向上取）
     */
    public static String bytes2mb(long bytes) {
        // Divides by 1048576 to scale 2, rounding up, so 1 byte gives "0.01MB" and 1572864 bytes
        // gives "1.5MB".
        float mb = new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_UP).floatValue();
        return mb + "MB";
    }
}
