/*
 * Stores the last measured soft keyboard heights, one for portrait and one for landscape, as ints
 * in a private SharedPreferences file. Getters return 0 until a height has been saved. Setters
 * write with apply, so the value changes in memory at once and reaches disk in the background.
 */
package com.galmetra.android.defaults.live.uilibs.util.emoji;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记住竖屏、横屏下软键盘的高度，供聊天输入框使用
 */
public class KeyBoardManager {
    private static final String SP_NAME = "live_keyboard";
    private static final String KEY_HEIGHT = "keyboard_height";
    private static final String KEY_HEIGHT_LANDSPACE = "keyboard_height_landspace";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getKeyboardHeight(Context context) {
        return sp(context).getInt(KEY_HEIGHT, 0);
    }

    public static void setKeyboardHeight(Context context, int height) {
        sp(context).edit().putInt(KEY_HEIGHT, height).apply();
    }

    public static int getKeyboardHeightLandspace(Context context) {
        return sp(context).getInt(KEY_HEIGHT_LANDSPACE, 0);
    }

    public static void setKeyboardHeightLandspace(Context context, int height) {
        sp(context).edit().putInt(KEY_HEIGHT_LANDSPACE, height).apply();
    }
}
