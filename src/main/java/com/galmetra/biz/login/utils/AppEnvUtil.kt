/*
 * Holds one shared instance with a fixed list of named hosts and a lookup by host. It also keeps a
 * list of debug accounts as JSON in shared preferences under one key: saving overwrites the whole
 * list, and reading rebuilds it.
 */
package com.galmetra.biz.login.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.galmetra.biz.login.mvp.model.bean.AppEnv
import com.galmetra.lib.base.utils.TbcSPUtils

import kotlin.LazyThreadSafetyMode

/**
 * @description app环境工具类
 */
class AppEnvUtil private constructor() {

    /**
     * 单例代码，同步初始化并且线程安全
     */
    companion object {
        val instance: AppEnvUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppEnvUtil() }
    }

    /**
     * 获取环境列表，通过by lazy进行延遲初始化
     */
    val envData: MutableList<AppEnv> by lazy {
        mutableListOf<AppEnv>().apply {
            this.add(AppEnv("公网", "v4.elearn.example"))
            this.add(AppEnv("预发", "yufa.elearn.example"))
            this.add(AppEnv("test", "test.elearn.example"))
            this.add(AppEnv("云", "cloud.elearn.example"))
            this.add(AppEnv("v5", "v5.elearn.example"))
            this.add(AppEnv("v5预发", "v5yufa.elearn.example"))
        }
    }

    /**
     * 通过host宿主头获取AppEnv信息
     */
    fun findAppEnv(host: String): AppEnv {
        // An unknown host yields a default AppEnv rather than null, so callers need no null check;
        // when hosts repeat, the first entry wins.
        return envData.firstOrNull { it.host == host } ?: AppEnv()
    }

    /**
     * 保存测试环境历史账户信息
     */
    fun saveHistoryList(list: List<AppEnv.DebugHistoryAccount>) {
        TbcSPUtils.getSP().put("debug_history_account", GsonUtils.toJson(list))
    }

    val historyList: MutableList<AppEnv.DebugHistoryAccount>
        get() {
            val listType = object : TypeToken<List<AppEnv.DebugHistoryAccount>>() {}.type
            // When nothing has been saved, Gson yields null and an empty list is returned; each
            // read builds a fresh list, so changes must be passed back to saveHistoryList.
            return GsonUtils.fromJson(
                TbcSPUtils.getSP().getString("debug_history_account"),
                listType
            ) ?: mutableListOf()
        }
}
