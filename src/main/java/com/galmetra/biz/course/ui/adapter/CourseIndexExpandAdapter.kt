/*
 * Lists indicator categories as pill-shaped labels and highlights the one whose adapter position
 * matches selectedPosition. The selection is held only in this adapter and is read during convert.
 */
package com.galmetra.biz.course.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.lib.base.utils.ResUtils

class CourseIndexExpandAdapter @JvmOverloads constructor(data: MutableList<CourseIndicatorBean>) :
    BaseQuickAdapter<CourseIndicatorBean, BaseViewHolder>(
        R.layout.biz_course_index_expand_classify_item,
        data
    ) {

    private var selectedPosition = 0

    /**
     * Only stores the index and does not notify, so the highlight moves once the caller refreshes
     * the affected rows; the default is the first row.
     */
    fun selectPosition(position: Int = 0) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: CourseIndicatorBean) {
        holder.itemView.findViewById<TextView>(R.id.tvCourseIndexExpendItem).text = item.categoryName
        // Both branches set the background and text color, since a reused view may still carry the
        // other style.
        if (selectedPosition == holder.adapterPosition) {
            holder.itemView.findViewById<TextView>(R.id.tvCourseIndexExpendItem).apply {
                background = ResUtils.getDrawable(R.drawable.biz_course_index_expand_selected_shape)
                setTextColor(ResUtils.getColor(R.color.white))
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvCourseIndexExpendItem).apply {
                background = ResUtils.getDrawable(R.drawable.biz_course_index_expand_normal_shape)
                setTextColor(ResUtils.getColor(R.color.gray_6))
            }
        }
    }
}
