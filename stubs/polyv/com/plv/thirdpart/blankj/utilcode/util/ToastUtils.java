// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): shaded utilcode toast.
package com.plv.thirdpart.blankj.utilcode.util;

public class ToastUtils {
    public static void showShort(CharSequence text) { com.blankj.utilcode.util.ToastUtils.showShort(text); }

    public static void showShort(int resId) { com.blankj.utilcode.util.ToastUtils.showShort(resId); }
}
