/*
 * Installs itself as the default uncaught exception handler and keeps the latest crash in
 * SharedPreferences until a later instance uploads it. On construction, it first starts a
 * background thread that reads the saved JSON, clears it and posts it to the server. It then swaps
 * in this handler and keeps the previous default. On a crash, the stack trace and the user and
 * device details are serialized with Gson and saved. Open activities are then finished and the
 * crash is passed to the previous handler. The two halves share only the stored JSON string.
 */
package com.galmetra.lib.base.net.exception

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.galmetra.lib.base.BaseApplication
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.ApiService
import com.galmetra.lib.base.bean.MobileCrashInfo
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class ExceptionCollector() : Thread.UncaughtExceptionHandler {
    val TAG = "ExceptionCollector";
    val packageName by lazy { BaseApplication.getContext().packageName }
    val versionName by lazy {
        BaseApplication.getContext().packageManager.getPackageInfo(BaseApplication.getContext().packageName,0).versionName ?: ""
    }

    var mDefaultCrashHandler: Thread.UncaughtExceptionHandler? = null

    var spName = "crash"
    var crashKey = "info"

    private val apiService: ApiService by lazy {
        RetrofitManager.createBaseApiService(ApiService::class.java)
    }

    init {
        //优先上传以前的。
        uploadPreviousException()

        // The previous handler is kept so uncaughtException can pass the crash on; without it,
        // handling would stop once the activities are finished.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // 1、获取以前保存没成功的数据，并上传
    fun uploadPreviousException() {
        if (CommonConstant.debugMode) Log.d(TAG, "uploadPreviousException invoke")
        Thread(Runnable {
            val crashInfo = SPUtils.getInstance(spName).getString(crashKey, "");
            // 清除以前保存的
            SPUtils.getInstance("crash").put("info", "", true);
            if (CommonConstant.debugMode) Log.d(TAG, "get crash info from sp:${crashInfo}")
            // An empty string means no crash was saved, so nothing is uploaded.
            if (crashInfo.isNullOrEmpty()) return@Runnable
            try {
                val crashBean: MobileCrashInfo = Gson().fromJson<MobileCrashInfo>(crashInfo, MobileCrashInfo::class.java);
                apiService.uploadException(mapOf("mobile_crash_info" to crashBean))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.computation())
                    .subscribe({
                        if (CommonConstant.debugMode) Log.d("TAG", "uploadException succed")
                    }, { Log.w(TAG, "uploadException failed") })
            } catch (e: Exception) {
                Log.w(TAG, "goson convert failed");
            }
        }).start()
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        if (CommonConstant.debugMode) Log.d("TAG", "uncaughtException invoke")
        val sb = StringBuffer()
        // Frames are appended with no separator, and the cause's toString is added after the last
        // frame.
        for (p in ex.stackTrace) {
            sb.append(p.toString())
        }
        val cause = ex.cause;
        cause?.let { sb.append(it); }

        // 2、获取收集到的crash数据，保存到sp中，完了退出程序
        val bean = MobileCrashInfo(
            packageName,
            GlobalData.getInstance().userInfo?.corpCode ?: "galmetra.com",
            sb.toString(),
            Date().toString(),
            CommonConstant.DEVICE_INFO,
            "",
            GlobalData.getInstance().userInfo?.userId ?: "",
            GlobalData.getInstance().userInfo?.userName ?: "",
            versionName
        )
        val crashInfo = Gson().toJson(bean)

        // The true flag commits synchronously, so the JSON is written before the activities are
        // finished and the previous handler runs.
        SPUtils.getInstance(spName).put(crashKey, crashInfo, true);
        if (CommonConstant.debugMode) Log.d("TAG", "save data to sp:$crashInfo")


        // 关闭栈中所有的activity
        val activities = BaseApplication.getActivities()
        activities?.forEach {
            val activity = it.get()
            // The references are weak, so activities that were already collected give null and are
            // skipped.
            if (activity != null && !activity.isFinishing) {
                Log.d(TAG, "fininsh activity ${activity.componentName}")
                activity.finish()
            }
        }

        // If no handler was installed before, the method simply returns here.
        mDefaultCrashHandler?.uncaughtException(thread, ex);
    }
}
