package com.galmetra.lib.base.bean

/**
 * 主播item数据结构接口
 *
 */
interface AnchorsInfo {

    //返回头像
    fun getAnchorAvator(): String

    //返回用户id
    fun getAnchorId(): String

    //返回主播名称
    fun getAnchorName(): String
}
