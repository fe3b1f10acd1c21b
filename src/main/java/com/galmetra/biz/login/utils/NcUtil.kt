/*
 * Supplies a fixed list of four application codes; each call builds a new list.
 */
package com.galmetra.biz.login.utils

/**
 * @description 公告处理工具类
 */
object NcUtil {

    /**
     * 需要处理的应用
     */
    @JvmStatic
    fun getNoticeAppCodes(): List<String> = mutableListOf<String>().apply {
        add("im_information_center")
        add("ems_my_exam")
        add("qsm_user")
        add("oem_user")
    }
}
