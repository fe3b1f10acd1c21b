/*
 * Wraps android.util.Log behind two switches, both false at start. The two-argument debug checks
 * isPrintLog and splits long messages into numbered chunks; every other method checks the public
 * showLog flag. Methods without a tag use commonTarget, the package name read from
 * MainApplication.getInstance() when the class initializes, so that instance must exist before
 * LogUtil is first used.
 */
package com.galmetra.android.defaults.app.utils;

import android.util.Log;

import com.galmetra.android.defaults.MainApplication;

/**
 * 自定义日志信息的控制类。通过调用LogUtil.debug()输出规定好的内容。
 */
public class LogUtil {

    /**
     * 默认日志标签，取应用包名
     */
    private static String commonTarget = MainApplication.getInstance().getPackageName();

    /**
     * Checked only by the chunking debug(String, String).
     */
    private static boolean isPrintLog = false;
    // 每条消息的最大长度
    private static int LOG_MAXLENGTH = 2000;
    /**
     * Public and mutable; every method except the chunking debug checks it on each call.
     */
    public static boolean showLog = false;


    /**
     * @param TargetName 一般为本类类名   this.getClass.getName()
     * @param msg        要输出的信息
     */
    public static void debug(String TargetName, String msg) {
        if (isPrintLog) {
            try {
                // A null msg throws here; the exception is caught below and only its stack trace
                // is printed.
                int strLength = msg.length();
                int start = 0;
                int end = LOG_MAXLENGTH;
                // Each chunk's tag gets its index appended, e.g. 4500 characters under tag "T" log
                // as T0 (0–2000), T1 (2000–4000) and T2 (4000–4500); after 100 chunks, 200000
                // characters, the loop ends and the rest is not logged.
                for (int i = 0; i < 100; i++) {
                    // 剩下的文本还是大于规定长度则继续重复截取并输出
                    if (strLength > end) {
                        Log.d(TargetName + i, msg.substring(start, end));
                        start = end;
                        end = end + LOG_MAXLENGTH;
                    } else {
                        Log.d(TargetName + i, msg.substring(start, strLength));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void debug(String msg) {
        if (showLog) {
            Log.d(commonTarget, msg);
        }
    }


    public static void warn(String TargetName, String msg) {
        if (showLog) {
            Log.w(TargetName, msg);
        }
    }

    public static void warn(String msg) {
        if (showLog) {
            Log.w(commonTarget, msg);
        }
    }


    public static void error(String TargetName, String msg, Throwable ex) {
        if (showLog) {
            Log.e(TargetName, msg, ex);
        }
    }

    public static void error(String TargetName, Throwable ex) {
        if (showLog) {
            Log.e(TargetName, "", ex);
        }
    }

    public static void error(String targetName, String errMessage) {
        if (showLog) {
            Log.e(targetName, errMessage);
        }
    }

    public static void error(Throwable ex) {
        if (showLog) {
            Log.e(commonTarget, "", ex);
        }
    }
}
