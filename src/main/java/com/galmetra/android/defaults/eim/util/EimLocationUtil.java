/*
 * Shifts a latitude/longitude pair by an offset built from polynomial and sine terms, and leaves
 * points outside a fixed bounding box unchanged. transform first checks outOfChina. It then passes
 * the point, recentred on 105° E and 35° N, to transformLat and transformLon to get raw offsets,
 * and scales those into degrees with the constants a and ee. All members are static, and the
 * constants are public non-final fields shared by every caller.
 */
package com.galmetra.android.defaults.eim.util;

/**
 * 经纬度转换工具类.
 * 
 */
public class EimLocationUtil {

    public static double pi = 3.1415926535897932384626; // π
    public static double x_pi = 52.35987755982988;

    public static double a = 6378245.0;
    public static double ee = 0.00669342162296594323;

    /**
     * 经纬度转换.
     * 
     * @param lat
     *            纬度
     * @param lon
     *            经度
     * @return 返回经纬度
     */
    public static double[] transform(double lat, double lon) {
        // Points outside the box come back as a new array holding the input values, so callers get
        // a two-element {lat, lon} array in both cases.
        if (outOfChina(lat, lon)) {
            return new double[] {lat, lon};
        }
        // Both helpers take (x = longitude minus 105, y = latitude minus 35), so the argument
        // order is longitude first.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic becomes 1 - ee·sin²(lat), which scales the raw offsets below; at the equator sin
        // is 0, so magic is 1.
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Multiplies by 180 and divides by a(1 - ee)/magic^1.5 times pi to turn the raw latitude
        // offset into degrees.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        // The longitude scale also includes cos(lat), so the same raw offset gives more degrees at
        // higher latitudes.
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new double[] {mgLat, mgLon};
    }

    /**
     * 纬度转换.
     * 
     * @param x
     *            经度
     * @param y
     *            纬度
     * @return 返回纬度
     */
    public static double transformLat(double x, double y) {
        // Polynomial part in the recentred coordinates; Math.abs keeps the square root defined for
        // points west of 105° (negative x).
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2
                * Math.sqrt(Math.abs(x));
        // Three periodic sums follow: this one depends only on x, and the next two depend only on
        // y.
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经度转换.
     * 
     * @param x
     *            经度
     * @param y
     *            纬度
     * @return 返回经度
     */
    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是否超出中国.
     * 
     * @param lat
     *            纬度
     * @param lon
     *            经度
     * @return boolean
     */
    public static boolean outOfChina(double lat, double lon) {
        // Longitude is checked first, and a value outside 72.004..137.8347 returns true at once.
        // The bounds are exclusive, so a point exactly on an edge counts as inside.
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

}
