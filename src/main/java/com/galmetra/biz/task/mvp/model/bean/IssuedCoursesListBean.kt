/*
 * Adds a list of issued courses to the PageBean fields. The rows list starts as null, not as an
 * empty list, until it is assigned.
 */
package com.galmetra.biz.task.mvp.model.bean

import com.galmetra.lib.base.bean.PageBean

/**
 * 描    述：我的学习->首页->已下发课程 数据
 */
class IssuedCoursesListBean : PageBean() {
    var rows: List<IssuedCoursesBean>? = null
}
