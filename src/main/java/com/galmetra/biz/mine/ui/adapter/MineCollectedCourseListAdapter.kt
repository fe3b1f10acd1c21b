/*
 * Binds collected courses to list rows and keeps a selection flag on each bean for a batch edit
 * mode. convert rebuilds a row from mIsEditMode and the bean's isSelected on every bind.
 * setEditMode and the selection methods change only that state and do not notify the list, so the
 * icons update only when rows are rebound. Leaving edit mode clears every flag.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.ElsCourseBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

/**
 * 我的收藏-我的课程-课程适配器
 */
class MineCollectedCourseListAdapter(data: MutableList<ElsCourseBean>)
    : BaseQuickAdapter<ElsCourseBean, BaseViewHolder>(R.layout.biz_mine_collection_course_item_layout, data) {

    //是否编辑状态
    var mIsEditMode = false

    override fun convert(helper: BaseViewHolder, item: ElsCourseBean) {
        val itemView = helper.itemView

        itemView.findViewById<TextView>(R.id.tvCollectionCourseItemName).text = item.courseTitle
        // Period and score are turned into strings and placed into format resources, so a period
        // of 2 fills the template with "2".
        itemView.findViewById<TextView>(R.id.tvCollectionCourseItemPeriod).text = ResUtils.getString(R.string.biz_mine_app_study_period, item.coursePeriod.toString())
        itemView.findViewById<TextView>(R.id.tvCollectionCourseItemScore).text = ResUtils.getString(R.string.biz_mine_app_study_score, item.score.toString())

        val ivCover = itemView.findViewById<ImageView>(R.id.ivCollectionCourseItemCover)
        ImageLoaderUtils.loadImage(ivCover, url = item.coverImgUrl, placeholder = R.drawable.biz_mine_img_course_default)

        itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox).visibility = if (mIsEditMode) View.VISIBLE else View.GONE

        // A null or empty terminal, or one containing "ANDROID", hides the tip; any other value
        // shows it.
        val terminal = item.terminal
        if (!terminal.isNullOrEmpty()) {
            if (terminal.contains("ANDROID"))
                itemView.findViewById<TextView>(R.id.tvCourseTip).visibility = View.GONE
            else
                itemView.findViewById<TextView>(R.id.tvCourseTip).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvCourseTip).visibility = View.GONE
        }

        // The icon is reset on every bind, even when the box is hidden, because a recycled row
        // view would otherwise keep the previous item's icon.
        var selected = item.isSelected
        var view = itemView.findViewById<ImageView>(R.id.ivColilectionItemCheckBox)
        setSelected(selected,view)


    }

    /**
     * Turning edit mode off also clears every selection, so entering it again starts with nothing
     * checked.
     */
    fun setEditMode(isEditMode: Boolean) {
        mIsEditMode = isEditMode
        if (!isEditMode) {
            removeAllSelected()
        }
    }

    /**
     * 更改checkbox图标
     */
    fun setSelected(isSelected: Boolean, checkBtn: ImageView) {
        if (isSelected) {
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_selected)
        } else {
            checkBtn.setImageResource(R.drawable.biz_mine_ic_check_unselected)
        }
    }

    /**
     * Scans the whole list and clears every bean whose id equals courseId, so duplicates are all
     * cleared and an unknown id changes nothing.
     */
    fun removeSelectedById(courseId : String) {
        data.forEach {
            if (courseId == it.id) it.isSelected = false
        }
    }

    fun setSelectedById(courseId : String) {
        data.forEach {
            if (courseId == it.id) it.isSelected = true
        }
    }

    fun removeAllSelected() {
        data.forEach {
            it.isSelected = false
        }
    }

    /**
     *全选
     */
    fun setAllSelected() {
        data.forEach { it.isSelected = true }
    }
}
