/*
 * Holds the mobile cloud settings as one data class whose every constructor parameter has a
 * default, so an instance can be built with no arguments and absent values read as null or the
 * stated default. Most switches are nullable Booleans, so callers must treat null apart from
 * false, while a few such as openPlayRemind fall back to a fixed value. Only settingId can be
 * reassigned. The two nested types carry the promotion list and the third-party product keys.
 */
package com.galmetra.lib.base.bean

/**
 * 移动端云设置
 */
data class CloudSettingBean(
    var settingId: String? = null,
    //轮播
    val autoCarousel: Boolean = false,
    //并发设置
    val enabledConcurrency: Boolean? = null,
    //是否允许多选、批量下载
    val enabledDown: Boolean? = null,
    //群聊功能
    val enableChat: Boolean? = null,
    //是否开启“提交投屏”操作，开启后学员端-专辑、课程视频详情中出现“投屏”按钮 判断是否使用云投屏
    val enabledProjection: Boolean = false,
    //帮助网址
    val helpUrl: String? = null,
    val lastModifyTime: String? = null,
    //是否启用云签到
    val sign: Boolean = false,
    //显示积分明细及升降级规则
    val enableCreditLevel: Boolean? = null,
    val uuid: String? = null,
    /**
     * 云设置功能，增加控制是否允许扫二维码
     */
    val enabledAR: Boolean? = null,
    //是否启用云微应用-云微课功能
    val enabledMicroListen: Boolean? = null,
    //是否启用同事工具栏
    val enabledColleague: Boolean? = null,
    //首页发现是否隐藏
    val hideHomePage: Boolean? = null,
    //最后一次修改“隐藏首页发现”设置时的时间
    val homePageModifyTime: Long? = null,
    //显示排行榜设置
    val enabledCustomRank: Boolean? = null,
    //广告列表
    val popularizeList: List<PopularizeBean>? = null,
    //是否启用同事工具-网信
    val enabledCommunicate: Boolean? = null,
    //是否显示页面顶部跑马灯
    val autoSign: Boolean = false,
    //允许保存图片
    val allowSavePicture: Boolean = false,
    //允许锁屏
    val allowCloseScreenPlay: Boolean = false,
    //是否开启播放通知，默认开启
    val openPlayRemind: Boolean = true,
    //是否开启发送短信，默认不开启
    val enablePhoneSms: Boolean = false,
    //第三方产品配置
    val thirdProductVO: ThirdProductBean? = null
) {
    /**
     * A plain class rather than a data class, so equals and hashCode are by reference. When two
     * CloudSettingBean instances are compared, their popularizeList entries match only if they are
     * the same objects. The two time fields default to 0 instead of null, and sourceType is kept
     * as a string code.
     */
    class PopularizeBean(
        val popularizeId: String? = null, //ID
        val storeFileId: String? = null, //文件
        val subFileName: String? = null, //广告图片1
        val subFileName2: String? = null, //广告图片2
        val subFileName3: String? = null, //广告图片3
        val sourceType: String? = null, //广告宣传类型:1.链接2.课程3.文库4.专辑 资源类型（“1”：web链接,”2”：课程,“3”：文库 “4”：专辑）
        val resourceId: String? = null, //广告宣传类型为课程、文库时候的id
        val linkTitle: String? = null, //链接标题
        val enabled: Boolean? = null, //是否启用（“true”：启用,”false”：禁用）
        val showOrder: Float? = null, //显示顺序（序号：例如，1，2 .3 ... N）
        val linkUrl: String? = null, //广告宣传链接
        val corpCode: String? = null, //企业code
        val createBy: String? = null, //创建者
        val createTime: Long = 0, //创建时间
        val lastModifyBy: String? = null, //最后一次修改的人
        val lastModifyTime: Long = 0, //最后一次修改的时间
        val imagePath: String? = null, //图片地址
        val fileUrl: String? = null  //外链
    )

    /**
     * Unlike the outer class, no parameter has a default, so every field must be passed
     * explicitly, though each one may be null.
     */
    data class ThirdProductBean(
        val polyvAppId:String?,
        val polyvAppSecret:String?,
        val polyvUserId:String?,
        val pelvadorAppSecretKey:String?,
        val pelvadorAppKey:String?,
        val pelvadorSecretKey:String?,
        val nemoAppKey:String?,
        val faceppApiKey:String?, //人脸识别key
        val faceppApiSecret:String?,//人脸识别secret
    )
}
