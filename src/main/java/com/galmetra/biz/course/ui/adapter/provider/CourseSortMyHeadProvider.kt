/*
 * Renders the header above the user's own tags, choosing the button label and description from the
 * adapter's edit-mode flag; the button switches that flag through the adapter. The texts are set
 * only at bind time, so the header shows a new mode only once the adapter rebinds it.
 */
package com.galmetra.biz.course.ui.adapter.provider

import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.biz.course.ui.adapter.CourseIndexSortRcAdapter
import com.galmetra.lib.base.utils.ResUtils

class CourseSortMyHeadProvider : BaseItemProvider<CourseSortBean>() {

    /**
     * Looked up on first use rather than at construction; the cast throws if the provider is
     * attached to an adapter of another type.
     */
    private val mAdapter by lazy { getAdapter() as CourseIndexSortRcAdapter }

    override val itemViewType: Int
        get() = CourseSortBean.Constants.TYPE_MY_HEADER

    override val layoutId: Int
        get() = R.layout.biz_course_sort_mine_head_item

    override fun convert(helper: BaseViewHolder, item: CourseSortBean) {
        val itemView = helper.itemView
        itemView.findViewById<Button>(R.id.btnCourseSortMineHeadEdit).text = if (mAdapter.isEditMode) {
            ResUtils.getString(R.string.biz_course_index_sort_button_complete)
        } else {
            ResUtils.getString(R.string.biz_course_index_sort_button_edit)
        }
        itemView.findViewById<TextView>(R.id.tvCourseSortMineHeadDes).text = if (mAdapter.isEditMode) {
            ResUtils.getString(R.string.biz_course_index_sort_my_head_des_drag)
        } else {
            ResUtils.getString(R.string.biz_course_index_sort_my_head_des_enter)
        }
        // The flag is read at tap time, not bind time, so even a stale label toggles the actual
        // current mode.
        itemView.findViewById<Button>(R.id.btnCourseSortMineHeadEdit).setOnClickListener {
            if (mAdapter.isEditMode) {
                mAdapter.cancelEditMode()
            } else {
                mAdapter.startEditMode()
            }
        }
    }
}
