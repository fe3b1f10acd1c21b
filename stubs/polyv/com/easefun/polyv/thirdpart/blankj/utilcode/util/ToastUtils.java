// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): shaded utilcode toast.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public class ToastUtils {
    public static void showShort(CharSequence text) { com.blankj.utilcode.util.ToastUtils.showShort(text); }

    public static void showShort(int resId) { com.blankj.utilcode.util.ToastUtils.showShort(resId); }

    public static void showLong(CharSequence text) { com.blankj.utilcode.util.ToastUtils.showLong(text); }
}
