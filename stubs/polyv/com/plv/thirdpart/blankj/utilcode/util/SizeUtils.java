// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): shaded utilcode dp to px.
package com.plv.thirdpart.blankj.utilcode.util;

public class SizeUtils {
    public static int dp2px(float dp) { return com.blankj.utilcode.util.SizeUtils.dp2px(dp); }
}
