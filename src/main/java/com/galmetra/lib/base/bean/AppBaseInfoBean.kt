/*
 * Holds application-wide settings as a data class where every parameter has a default, so an
 * instance can be built with no arguments. Related settings are grouped into three nested types,
 * each nullable and null by default in the outer class.
 */
package com.galmetra.lib.base.bean

/**
 * Most flags default to false, but h5Protocol defaults to "http" and ignoreNoticeCenter and
 * enableFaceRecognition default to true. homeTemplateType and ignoreNoticeCenter are var, so they
 * can change after construction; the other fields change only through copy.
 */
data class AppBaseInfoBean(
    val h5Protocol: String = "http",
    val canShowMc: Boolean = false,
    val enableWaterMark: Boolean = false,
    val canShowLink: Boolean = false,
    val enableMobileManager: Boolean = false,
    val enableHomePage: Boolean = false,
    val isZoDZCorp: Boolean = false,
    val snapshotForbidMap: SnapshotForbidMapBean? = null,
    val canShowImall: Boolean = false,
    val review: Boolean = false,
    val enableNewQA: Boolean = false,
    val coinName: String? = null, //蔻币别名，可用来显示的名称
    val courseSystemSetting: CourseSystemSettingBean? = null,
    val loginCheckType: Int = 0, //0：没有登录验证 1：需要图形验证码 2：需要滑动验证
    val subsidySwitch: Boolean = false,//直播权益页开关 true=展示 false=不展示
    val canCreateLive: Boolean = false,
    var homeTemplateType: String? = null,
    val enabledLiveOldVersion: Boolean = false,
    var ignoreNoticeCenter: Boolean = true, //true 不用显示提醒中心，false 显示提醒中心
    val enableCustomPage: Boolean = false,//是否开启自定义页面
    val enableFaceRecognition: Boolean = true,//人脸识别开关
    val waterMarkVO: WaterMarkVO? = null,//水印设置
    val isRewardFlag: Boolean = false//是否开启打赏功能
) {
    /**
     * Four flags, all false by default.
     */
    data class SnapshotForbidMapBean(
        val els_course_center: Boolean = false,
        val my_course: Boolean = false,
        val km_user: Boolean = false,
        val my_exam: Boolean = false
    )

    /**
     * checkType and both preventCheatTime fields are var and default to 0; the two heartbeat flags
     * are read-only and false by default.
     */
    data class CourseSystemSettingBean(
        var checkType: Int = 0,
        var preventCheatTime: Int = 0,
        var preventCheatTimeTo: Int = 0,
        val heartBeat: Boolean = false,
        val continueHeartBeat: Boolean = false
    )

    /**
     * waterMarkContent has no default, so every construction must pass it, even as null.
     */
    data class WaterMarkVO(
        val waterMarkDensity: Int = 0,
        val waterMarkTransparency:  Int = 0,
        val waterMarkContent: String?
    )
}
