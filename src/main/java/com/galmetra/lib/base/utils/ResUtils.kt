/*
 * Reads values from the application's resources through Utils.getApp(), so callers need no
 * Context; results follow the application-level configuration rather than any one Activity's
 * theme.
 */
package com.galmetra.lib.base.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Desc 资源工具
 */
object ResUtils {

    fun getString(@StringRes id: Int): String {
        return Utils.getApp().resources.getString(id)
    }

    /**
     * The arguments fill the string's placeholders in order, e.g. "%1$d items" with 3 gives "3
     * items".
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return Utils.getApp().resources.getString(id, *formatArgs)
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return Utils.getApp().resources.getStringArray(id)
    }

    fun getInteger(@IntegerRes id: Int): Int {
        return Utils.getApp().resources.getInteger(id)
    }

    fun getBoolean(@BoolRes id: Int): Boolean {
        return Utils.getApp().resources.getBoolean(id)
    }

    /**
     * ContextCompat picks the colour lookup that fits the running API level and returns a packed
     * ARGB int.
     */
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(Utils.getApp(), id)
    }

    fun getColorStateList(@ColorRes id: Int): ColorStateList? {
        return ContextCompat.getColorStateList(Utils.getApp(), id)
    }

    /**
     * The value is already converted to pixels for the current display density.
     */
    fun getDimension(@DimenRes id: Int): Float {
        return Utils.getApp().resources.getDimension(id)
    }


    /**
     * @param id R.drawable.xx
     * drawable正常设置完毕会返回可用，为空就是没有用
     */
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(Utils.getApp(), id)
    }
}
