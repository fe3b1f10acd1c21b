/*
 * Binds course cards with a title, a period-and-score line, a cover image, a status tag and a tip
 * label whose visibility depends on the course's terminal value. Each row is filled entirely in
 * convert from one CourseListDetail, and the tag and tip visibility are set on every bind.
 */
package com.galmetra.biz.course.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseListBean.CourseListDetail
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

class CourseIndexListAdapter @JvmOverloads constructor(data: ArrayList<CourseListDetail>) :
    BaseQuickAdapter<CourseListDetail, BaseViewHolder>(
        R.layout.biz_course_index_fragment_list_item,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: CourseListDetail) {
        with(holder.itemView) {
            this.findViewById<TextView>(R.id.tvCourseIndexListItemName).text = item.courseTitle
            this.findViewById<TextView>(R.id.tvCourseIndexListItemDesc).apply {
                // Both numbers are turned into strings before formatting, so the format arguments
                // are text.
                text = ResUtils.getString(
                    R.string.biz_course_index_list_des,
                item.coursePeriod.toString(), item.score.toString())
            }
            this.findViewById<ImageView>(R.id.ivCourseIndexListItemPic).apply {
                // The placeholder drawable shows until the cover URL loads.
                ImageLoaderUtils.loadImage(
                    this,
                    url = item.coverImgUrl,
                    placeholder = R.drawable.biz_course_list_img_default
                )
            }
            this.findViewById<TextView>(R.id.tvCourseIndexListItemType).apply {
                // FINISHED shows a black tag, SELECTED and IN_PROGESS share the green selected
                // tag, and any other status, including null, hides the tag.
                when (item.courseStatus) {
                    "FINISHED" -> {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.biz_course_list_black_tag)
                        setText(R.string.biz_course_index_sort_button_complete)
                    }
                    "SELECTED", "IN_PROGESS" -> {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.biz_course_list_green_tag)
                        setText(R.string.biz_course_selected)
                    }
                    else -> visibility = View.GONE
                }
            }
            // The tip is hidden only when terminal is non-null, non-empty and contains ANDROID; a
            // null or empty terminal, or one without that value, shows it.
            if (item.terminal?.let { it.isNotEmpty() && it.contains("ANDROID") } == true) {
                this.findViewById<TextView>(R.id.tvCourseIndexListItemPCTips).visibility = View.GONE
            } else {
                this.findViewById<TextView>(R.id.tvCourseIndexListItemPCTips).visibility = View.VISIBLE
            }
        }
    }
}
