/*
 * Holds the upgrade details returned by the latest-version request.
 */
package com.galmetra.biz.index.mvp.model.bean

/**
 * Every parameter has a default, so Kotlin also gives it a no-argument constructor; forceUpgrade
 * starts false.
 */
data class AppVersionBean(
        /**
         * 升级的URL
         */
        var url: String = "",
        /*
         * 升级的提示窗口标题
        */
        var title: String = "",
        /*
         * 版本信息
        */
        var version: String = "",
        /*
         * 更新信息
        */
        var content: String = "",
        /*
         * native版本 强制更新
        */
        var forceUpgrade: Boolean = false,
        /*
         * 修改记录
        */
        var releaseNotes: String = ""
)
