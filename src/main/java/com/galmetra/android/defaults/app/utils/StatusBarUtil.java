/*
 * Sets the status bar either to a solid color or to transparent with content drawn beneath it. The
 * image-view variants build on setTransparent and then pad a view down by the status bar height so
 * the bar does not cover it.
 */
package com.galmetra.android.defaults.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与透明
 */
public class StatusBarUtil {

    /**
     * 纯色状态栏，黑色图标
     */
    public static void setNoTranslucentColorWithBlackIcon(Activity activity, int color) {
        setColorNoTranslucent(activity, color);
        View decor = activity.getWindow().getDecorView();
        // ORs in the light-status-bar flag, so existing visibility flags survive and the icons
        // turn dark.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system-bar drawing enabled, otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all visibility flags rather than adding to them, so a dark-icon flag set
        // earlier is cleared here.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 图片顶到状态栏；needOffsetView下移一个状态栏高度
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        if (needOffsetView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the platform dimension id is missing, the height is 0 and the view is left where
            // it was.
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            // Adds to the current top padding, so calling this twice on the same view shifts it
            // down by two status-bar heights.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }

    /**
     * 半透明状态栏
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
        // Runs after the transparent setup, so this semi-transparent black (alpha 112 of 255)
        // replaces the fully transparent color.
        activity.getWindow().setStatusBarColor(Color.argb(112, 0, 0, 0));
    }
}
