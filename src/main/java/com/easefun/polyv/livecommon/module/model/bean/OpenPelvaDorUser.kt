/*
 * Adapts a user with a nullable id, name and avatar to AnchorsInfo, whose getters return an empty
 * string in place of any null field.
 */
package com.easefun.polyv.livecommon.module.model.bean

import com.galmetra.lib.base.bean.AnchorsInfo

/**
 * 直播间的讲师/嘉宾（live/listUserByRoomId.do 返回），也是打赏对象
 */
class OpenPelvaDorUser(
    var userId: String? = null,
    var name: String? = null,
    var head: String? = null
) : AnchorsInfo {
    override fun getAnchorAvator(): String = head ?: ""

    override fun getAnchorId(): String = userId ?: ""

    override fun getAnchorName(): String = name ?: ""
}
