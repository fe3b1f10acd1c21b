/*
 * Adds a nullable list of StudyPlansBean rows to the paging fields inherited from PageBean.
 */
package com.galmetra.biz.task.mvp.model.bean

import com.galmetra.lib.base.bean.PageBean

class StudyPlansListBean : PageBean() {
    var rows: List<StudyPlansBean>? = null
}
