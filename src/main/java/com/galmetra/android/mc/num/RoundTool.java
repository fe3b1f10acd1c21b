package com.galmetra.android.mc.num;

import java.math.BigDecimal;

/**
 * 类四舍五入的方法
 */
public class RoundTool {
  /**
   * 提供(相对)精确的四舍五入功能。
   * @param v   需要四舍五入的数字
   * @param scale   小数点后保留几位
   * @param round_mode  指定的舍入模式
   * @return   四舍五入后的结果
   */
  public static double roundDouble(double v, int scale, int round_mode) {
    // valueOf takes the double's shortest decimal form, so 12.345 stays 12.345 and half modes round
    // the written digit.
    BigDecimal b = BigDecimal.valueOf(v);
    // round_mode takes the BigDecimal.ROUND_* int constants (0 to 7); ROUND_UNNECESSARY throws
    // ArithmeticException if digits would be dropped.
    b = b.setScale(scale, round_mode);
    // The rounded decimal is converted back to binary, so the result is the nearest double, not an
    // exact decimal.
    return b.doubleValue();
  }

  /**
   * 提供(相对)精确的四舍五入功能。
   * @param v   需要四舍五入的数字
   * @param scale   小数点后保留几位
   * @param round_mode  指定的舍入模式
   * @return   四舍五入后的结果
   */
  public static float roundFloat(float v, int scale, int round_mode) {
    // The float's own shortest decimal form, as for a double above.
    BigDecimal b = new BigDecimal(Float.toString(v));
    b = b.setScale(scale, round_mode);
    return b.floatValue();
  }

  /**
   * Demo of each mode; the numeric arguments 1 to 6 are ROUND_DOWN to ROUND_HALF_EVEN.
   */
  public static void main(String[] args) {
    //ROUND_UP 远离零方向舍入
    System.out.println(roundDouble(12.3401, 2, BigDecimal.ROUND_UP)); //12.35
    System.out.println(roundDouble(-12.3401, 2, BigDecimal.ROUND_UP)); //-12.35

    //ROUND_DOWN 向零方向舍入
    System.out.println(roundDouble(12.349, 2, 1)); //12.34
    System.out.println(roundDouble(-12.349, 2, 1)); //-12.34

    //ROUND_CEILING 向正无穷大方向舍入
    System.out.println(roundDouble(12.3401, 2, 2)); //12.35
    System.out.println(roundDouble(-12.349, 2, 2)); //-12.34

    //ROUND_FLOOR 向负无穷大方向舍入
    System.out.println(roundDouble(12.349, 2, 3)); //12.34
    System.out.println(roundDouble(-12.3401, 2, 3)); //-12.35

    //ROUND_HALF_UP 向（距离）最近的一边舍入，除非两边（的距离）是相等,如果是这样，向上舍入, 【四舍五入模式】
    System.out.println(roundDouble(12.345, 2, 4)); //12.35
    System.out.println(roundDouble(12.3449, 2, 4)); //12.34
    System.out.println(roundDouble(-12.345, 2, 4)); //-12.35
    System.out.println(roundDouble(-12.3449, 2, 4)); //-12.34

    //ROUND_HALF_DOWN  向（距离）最近的一边舍入，除非两边（的距离）是相等,如果是这样，向下舍入
    System.out.println(roundDouble(12.345, 2, 5)); //12.34
    System.out.println(roundDouble(12.3449, 2, 5)); //12.34
    System.out.println(roundDouble(-12.345, 2, 5)); //-12.34
    System.out.println(roundDouble(-12.3449, 2, 5)); //-12.34

    //ROUND_HALF_EVEN 向（距离）最近的一边舍入，除非两边（的距离）是相等,[如果是这样，如果它的前一位是奇数，向上舍入，否则向下舍入]
    System.out.println(roundDouble(12.346, 2, 6)); //12.35
    System.out.println(roundDouble(12.345, 2, 6)); //12.34
  }
}
