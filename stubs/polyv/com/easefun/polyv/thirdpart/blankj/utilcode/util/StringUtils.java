// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): shaded utilcode string check.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public class StringUtils {
    public static boolean isTrimEmpty(String s) { return s == null || s.trim().length() == 0; }
}
