package com.galmetra.biz.index.mvp.model.bean

/**
 * applicationResourceType has no default, so it must be present in every tab entry.
 */
data class IndexTabBean(
        /**
         * APP_HOME("首页"),
         * APP_TASK("任务"),
         * APP_RESOURCE("资料"),
         * APP_DISCOVERY("发现"),
         * APP_WORKBENCH("工作台"),
         * APP_USER("我的");
         */
        val applicationResourceType: String,

        val templateName: String,//tab名称 也是标识惟一
        val wxIndexUrl: String = "",//网页路由
        val iconFileUrl: String? = null,//tab图标
        val resourceData: List<LabelBean>? = null
) {
    /**
     * These are the values that tab-type checks compare against.
     */
    companion object {
        /**
         * Note that these values differ in style: some are bare words while others carry a
         * TYPE_NATIVE_ prefix, so a comparison must use the exact string.
         */
        const val TYPE_HOME = "HOME"//H5 RESOURCE
        const val TYPE_MINE = "MINE"//H5 RESOURCE
        const val TYPE_NAVIGATION = "NAVIGATION"
        const val TYPE_RESOURCE = "RESOURCE"//展示模板区按路由切换
        const val TYPE_NATIVE_TASK = "TYPE_NATIVE_TASK"//原生任务
        const val TYPE_NATIVE_RES = "TYPE_NATIVE_RES"//原生资源
        /**
         * Each LabelBean field is nullable even though it defaults to an empty string, so a null
         * sent by the server must still be handled.
         */
        const val TYPE_NATIVE_DIS = "TYPE_NATIVE_DIS"//原生发现
    }

    /**
     * 一级页面中切换的tab的名字如: 学习平台, 兴趣圈, 我的, 资料库等
     * 注意：因为wxIndexUrl 就是网页了，然后图标就一个一个的对应上去吧
     * EXAMINE_SHARE("资料库"),
     * EXAMINE_MANPOWER("人力资源"),
     * EXAMINE_LIVE("直播"),
     * EXAMINE_FLOP("工作台"),
     * EXAMINE_SCHOOL("学堂"),
     * EXAMINE_LEARN("任务流"),
     * EXAMINE_EXAMINE("考试"),
     * EXAMINE_FIND("发现"),
     * EXAMINE_USER("我的");
     */
    data class LabelBean(
            val moduleType: String? = "",//模块类型
            val appIcon: String? = "",//APP图标URL
            val name: String? = "",//名称
            val url: String? = "",//URL地址
            val id: String?= ""
    )
}
