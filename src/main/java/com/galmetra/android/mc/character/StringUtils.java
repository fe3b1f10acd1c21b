/*
 * Null-tolerant string checks and trims: empty and blank tests, a leading-letter test, a hex-digit
 * test, and removal of a decimal part or a given suffix. The trimming methods return the input
 * unchanged when there is nothing to remove, including when it is null.
 */
package com.galmetra.android.mc.character;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        // Blank also covers whitespace-only text: "  " is blank but not empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 是否以字母开头
     */
    public static boolean isStr(String str) {
        return isNotEmpty(str) && str.substring(0, 1).matches("[a-zA-Z]");
    }

    /**
     * 是否十六进制字符串
     */
    public static boolean isHexString(String str) {
        return isNotEmpty(str) && str.matches("[0-9a-fA-F]+");
    }

    /**
     * 去掉小数点及其后的内容
     */
    public static String strDelPoint(String str) {
        // "12.50" becomes "12", and ".5" becomes "".
        if (isEmpty(str) || str.indexOf('.') < 0) {
            return str;
        }
        return str.substring(0, str.indexOf('.'));
    }

    /**
     * 去掉末尾的sub
     */
    public static String cutLastSubContent(String str, String sub) {
        if (isEmpty(str) || isEmpty(sub) || !str.endsWith(sub)) {
            return str;
        }
        return str.substring(0, str.length() - sub.length());
    }
}
