/*
 * Adds one page of plan rows to the paging fields inherited from PageBean; rows is null until it
 * is set.
 */
package com.galmetra.biz.task.mvp.model.bean

import com.galmetra.lib.base.bean.PageBean

class UnexpiredStudyListBean : PageBean() {
    var rows: MutableList<UnexpiredStudyBean>? = null
}
