/*
 * Shared keys and defaults for the module: intent keys for passing an organize id to the member
 * screen and the search screen, paging defaults (page numbers start at 1, 20 per page), and the
 * two queryType values, ORGANIZE and USER.
 */
package com.galmetra.biz.manager.constant

object ManagerConstants {

    /**
     * 传递给成员选择Activity的组织id
     * */
    const val PARAM_TO_MEMBERS_ACTIVITY_KEY_ORGANIZE_ID = "key_organize_ID"

    /**
     * 传递给人力搜索模块的组织id
     * */
    const val PARAM_TO_SEARCH_MANAGER_ORGANIZE_ID = "key_search_manager_organize_id"

    /**
     * 默认查询分页页号
     * */
    const val QUERY_PAGE_START_NUM = 1

    /**
     * 我管理的最上级部门id
     * */
    const val ORGANIZE_ID_MY_RULED_DEPARTMENT_ID = ""

    /**
     * 默认分页数量
     * */
    const val QUERY_PAGE_SIZE = 20

    /**
     * 查询组织
     * */
    const val QUERY_TYPE_ORGANIZE = "ORGANIZE"

    /**
     * 查询用户
     * */
    const val QUERY_TYPE_USER = "USER"
}
