/*
 * Checks IntToSmallChineseNumber.ToCH on chapter numbers: 15 drops the leading 一, a zero inside
 * 105 or 3020 becomes a single 零, trailing zeros are dropped, and a six-digit input gives an empty
 * string.
 */
package com.galmetra.android.defaults.els.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntToSmallChineseNumberTest {

    @Test
    public void chapterNumbersReadAsChineseNumerals() {
        assertEquals("七", IntToSmallChineseNumber.ToCH(7));
        assertEquals("十五", IntToSmallChineseNumber.ToCH(15));
        assertEquals("二十", IntToSmallChineseNumber.ToCH(20));
        assertEquals("一百零五", IntToSmallChineseNumber.ToCH(105));
        assertEquals("一百", IntToSmallChineseNumber.ToCH(100));
        assertEquals("三千零二十", IntToSmallChineseNumber.ToCH(3020));
        assertEquals("", IntToSmallChineseNumber.ToCH(123456));
    }
}
