/*
 * Lists the web container variants a caller can ask for. Adding one means handling it wherever
 * this type is switched on.
 */
package com.galmetra.lib.base.constant

object WebBizConstant {
    /**
     * 网页容器类型，biz_web 按类型选择页面
     */
    enum class WebType {
        SIMPLE,
        ONLY_FOR_RESULT,
        ANTI_SCREENCAST,
        TRANSPARENT_STATUS_BAR,
        PLAY_BACKSTAGE,
        ANNUAL_BILL,
        WEB_COURSE,
        SHOW_RIGHT_MORE_BTN,
        SHOW_RIGHT_MORE_AND_ANTI_SCREENCAST
    }
}
