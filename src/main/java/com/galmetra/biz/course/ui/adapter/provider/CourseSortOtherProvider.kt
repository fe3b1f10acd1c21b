/*
 * Binds tags in the other section: shows the name and moves the tapped tag into the user's section
 * through the adapter, whether or not edit mode is on.
 */
package com.galmetra.biz.course.ui.adapter.provider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.biz.course.ui.adapter.CourseIndexSortRcAdapter

class CourseSortOtherProvider : BaseItemProvider<CourseSortBean>() {

    private val mAdapter by lazy { getAdapter() as CourseIndexSortRcAdapter }

    override val itemViewType: Int
        get() = CourseSortBean.Constants.TYPE_OTHER

    override val layoutId: Int
        get() = R.layout.biz_course_sort_other_tag_item

    override fun convert(helper: BaseViewHolder, item: CourseSortBean) {
        val itemView = helper.itemView
        // Stops any shake on the name view in edit mode, so tags here stay still while the user's
        // tags shake.
        if (mAdapter.isEditMode) {
            mAdapter.endShakeAnimator(itemView.findViewById<TextView>(R.id.tvCourseSortOtherTagName))
        }
        itemView.findViewById<TextView>(R.id.tvCourseSortOtherTagName).text = item.categoryName
        // No edit-mode check, so a tap moves the tag in either mode.
        itemView.findViewById<TextView>(R.id.tvCourseSortOtherTagName).setOnClickListener {
            mAdapter.moveOtherToMy(helper, item)
        }
    }
}
