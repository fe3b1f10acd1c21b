/*
 * Gives static access to the app context through Utils.getApp. The activity list is wrapped in new
 * WeakReferences on every call, so callers keep no strong reference to those activities.
 */
package com.galmetra.lib.base

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference

open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        fun getContext(): Context = Utils.getApp()

        /**
         * 当前未销毁的页面（弱引用）
         */
        @JvmStatic
        fun getActivities(): List<WeakReference<Activity>>? =
            ActivityUtils.getActivityList().map { WeakReference(it) }
    }
}
