/*
 * Holds sign-in status; built with no arguments it means unsigned, zero count.
 */
package com.galmetra.biz.mine.mvp.model.bean

data class LoadSignInfoBean(
    val haveSign: Boolean = false,
    //累计签到次数
    val signCount: Int = 0,
) {

}
