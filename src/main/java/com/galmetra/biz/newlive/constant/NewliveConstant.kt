/*
 * Shared keys, request values and display strings for the live module: keys for passing values
 * between screens, paging defaults, server status codes and a map from corner-tag text to its
 * badge drawable. Room statuses use lowercase codes such as living, while live statuses use
 * uppercase codes such as LIVING, so the two sets are not interchangeable in requests.
 */
package com.galmetra.biz.newlive.constant

import com.blankj.utilcode.util.PathUtils
import com.galmetra.biz.newlive.R

object NewliveConstant {

    // 传递直播间id的key
    const val KEY_LIVE_ROOM_ID = "key_newlive_studio_id"

    // 传递直播间名称的key
    const val KEY_LIVE_ROOM_NAME = "key_newlive_studio_name"

    // 传递直播间poster url的key
    const val KEY_LIVE_ROOM_POSTER_URL = "key_newlive_studio_poster_url"

    // 搜索时直播状态的key
    const val KEY_LIVE_SEARCH_LIVE_STATUS = "key_live_search_live_status"

    // 搜索时是否为直播的key
    const val KEY_LIVE_SEARCH_IS_LIVE = "key_live_search_is_live"

    // 全部直播页的类别id
    const val KEY_LIVE_CATEGORY_ID = "key_newlive_category_id"

    // 全部直播页的类别名称
    const val KEY_LIVE_CATEGORY_NAME = "key_newlive_category_name"

    // 列表的起始页码
    const val PAGE_START_NUM = 1

    /**
     * Default number of items requested per page, used with PAGE_START_NUM as the first page
     * index.
     */
    const val PAGE_SIZE_DEFAULT = 20

    // 频道id的参数key
    const val PARAM_KEY_CHANNEL = "channelId"

    // 密码的参数key
    const val PARAM_KEY_PASSWORD = "password"

    // 直播列表项的tag文本
    const val LIVE_CORNER_TAG_CAN_PLAYBACK = "可回放"
    /**
     * The liveStatusTagBg map below is keyed by these same literal texts rather than by the
     * constants, so changing a tag text here without editing the map leaves that tag with no badge
     * entry.
     */
    const val LIVE_CORNER_TAG_DEMAND = "点播"
    const val LIVE_CORNER_TAG_FINISHED = "已结束"
    const val LIVE_CORNER_TAG_LIVING = "直播中"
    const val LIVE_CORNER_TAG_NOT_START = "未开始"
    /**
     * This tag has no drawable of its own; the map gives it the same background as the finished
     * tag.
     */
    const val LIVE_CORNER_TAG_NO_PLAYBACK = "无回放"

    // 不同直播状态对应的角标背景
    val liveStatusTagBg = mapOf(
        "未开始" to R.drawable.biz_newlive_corner_tag_not_started,
        "直播中" to R.drawable.biz_newlive_corner_tag_living,
        "已结束" to R.drawable.biz_newlive_corner_tag_finished,
        "可回放" to R.drawable.biz_newlive_corner_tag_can_playback,
        "点播" to R.drawable.biz_newlive_corner_tag_demand,
        "无回放" to R.drawable.biz_newlive_corner_tag_finished
    )



    // 直播访问范围：公开=PUBLIC，私密=PRIVATE
    const val LIVE_PUBLIC = "PUBLIC"
    /**
     * Access-range values are sent in uppercase exactly as written here.
     */
    const val LIVE_SECRET = "PRIVATE"

    // 创建直播的类型
    const val CREATE_LIVE_TYPE_ALONE = "alone"
    /**
     * Creation type values are lowercase, unlike the uppercase access-range and platform values.
     */
    const val CREATE_LIVE_TYPE_PPT = "ppt"

    // 创建直播间的平台
    const val CREATE_LIVE_PLATFORM_POLYV = "POLYV"

    // 直播状态
    const val LIVE_STATUS_FINISH = "FINISH"

    // 直播类型
    const val LIVE_TYPE_COURSEWARE = "courseware"
    /**
     * Live type values are lowercase strings.
     */
    const val LIVE_TYPE_SEMINAR = "seminar"

    // 直播间直播状态：全部
    const val NEWLIVE_LIVE_ROOM_STATUS_ALL = "all"

    // 直播间直播状态：直播中
    const val NEWLIVE_LIVE_ROOM_STATUS_LIVING = "living"

    // 直播间直播状态：已结束
    const val NEWLIVE_LIVE_ROOM_STATUS_FINSHED = "finish"

    // 直播间直播状态：未开始
    const val NEWLIVE_LIVE_ROOM_STATUS_NOT_START =
        "noStart"

    // 直播状态：全部
    const val NEWLIVE_LIVE_STATUS_ALL = "ALL"

    // 直播状态：可回放
    const val NEWLIVE_LIVE_STATUS_CAN_WATCH_PLAYBACK = "RECORD"

    // 直播状态：不可回放
    const val NEWLIVE_LIVE_STATUS_NO_WATCH_PALYBACK = "NOTRECORD"

    // 直播状态：点播
    const val NEWLIVE_LIVE_STATUS_DEMAND = "DEMAND"

    // 直播状态：直播中
    const val NEWLIVE_LIVE_STATUS_LIVING = "LIVING"

    // 直播状态：未开始
    const val NEWLIVE_LIVE_STATUS_NOT_START = "WAIT"

    // 默认直播封面在assets中的路径
    const val DEFAULT_LIVE_COVER_FILE_ASSET_PATH = "newlive/default_cover.png"


    /**
     * A var rather than a const because the cache directory is only known at runtime; it is
     * computed once, when NewliveConstant is first accessed, and callers may reassign it.
     */
    var DEFAULT_LIVE_COVER_LOCAL_PATH: String = "${PathUtils.getExternalAppCachePath()}/default.png"

}
