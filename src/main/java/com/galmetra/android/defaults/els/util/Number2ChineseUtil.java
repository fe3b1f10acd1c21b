/*
 * Converts an int to a Chinese numeral string by delegating to IntToSmallChineseNumber.ToCH.
 */
package com.galmetra.android.defaults.els.util;

/**
 * 阿拉伯数字转中文数字
 */
public class Number2ChineseUtil {

    public static String transfer(int number) {
        return IntToSmallChineseNumber.ToCH(number);
    }
}
