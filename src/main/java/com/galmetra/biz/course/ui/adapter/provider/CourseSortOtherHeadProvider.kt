/*
 * Supplies the header row of the other section; its content comes entirely from the layout, since
 * binding sets nothing per item.
 */
package com.galmetra.biz.course.ui.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean

class CourseSortOtherHeadProvider : BaseItemProvider<CourseSortBean>() {

    override val itemViewType: Int
        get() = CourseSortBean.Constants.TYPE_OTHER_HEADER

    override val layoutId: Int
        get() = R.layout.biz_course_sort_other_head_item

    override fun convert(helper: BaseViewHolder, item: CourseSortBean) {
    }
}
