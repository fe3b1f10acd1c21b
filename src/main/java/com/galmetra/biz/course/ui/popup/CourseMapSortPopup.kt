/*
 * Shows a bottom-gravity list of sort options that slides in from the top, with the current option
 * highlighted, and reports the newly picked index. The caller passes the labels at construction
 * and the selected index on each show. While binding, the adapter compares each row with
 * currentPosition to color one row with the indicator color and the rest gray. A click always
 * dismisses the popup, and the listener fires only when a different row was picked.
 */
package com.galmetra.biz.course.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CourseMapSortPopup(context: Context, val data: MutableList<String>) : BasePopupWindow(context) {

    /**
     * Index of the highlighted row, read by the adapter during binding.
     */
    private var currentPosition: Int = 0
    private val rcAdapter by lazy { SortListAdapter(data) }

    init {
        setContentView(R.layout.biz_course_map_sort_popup)
        setPopupGravity(Gravity.BOTTOM)
        setAlignBackground(true)
        contentView.findViewById<RecyclerView>(R.id.rcMapSortPopup).run {
            adapter = rcAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(RecycleViewDivider())
        }
    }

    inner class SortListAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.biz_course_map_sort_popup_item, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.itemView.findViewById<TextView>(R.id.tvMapSortPopupTitle).text = item
            if (helper.adapterPosition == currentPosition) {
                helper.itemView.findViewById<TextView>(R.id.tvMapSortPopupTitle).setTextColor(ResUtils.getColor(R.color.biz_course_index_indicator_end_color))
            } else {
                helper.itemView.findViewById<TextView>(R.id.tvMapSortPopupTitle).setTextColor(ResUtils.getColor(R.color.gray_3))
            }
        }
    }

    fun showPopupWindow(anchorView: View, index: Int, listener: (Int) -> Unit) {
        super.showPopupWindow(anchorView)
        // Set before notifyDataSetChanged so the rebinding picks up the new highlight. An index
        // outside the list highlights no row.
        currentPosition = index
        rcAdapter.notifyDataSetChanged()
        // The click handler is replaced on every show, so it calls the listener passed to the
        // latest call.
        rcAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Picking the row that is already highlighted only dismisses, with no rebind and no
            // listener call.
            if (position != currentPosition) {
                rcAdapter.notifyDataSetChanged()
                listener(position)
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow()
    }
}
