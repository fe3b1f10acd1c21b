/*
 * Binds each tag in the user's own section: its name, red when its id matches the adapter's
 * selected id, a delete icon in edit mode, and a shake or stop on attach. Taps, long presses and
 * moves go to the adapter to open, move or drag the tag, and recommend tags stay out of the
 * delete, shake, move and touch-drag paths. One provider serves all these rows, so startTime is
 * shared by every tag.
 */
package com.galmetra.biz.course.ui.adapter.provider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.biz.course.ui.adapter.CourseIndexSortRcAdapter
import com.galmetra.lib.base.utils.ResUtils

class CourseSortMyProvider : BaseItemProvider<CourseSortBean>() {

    companion object {
        /**
         * Milliseconds a press must last before a move starts a drag.
         */
        private const val SPACE_TIME = 100L
    }

    /**
     * Time of the latest ACTION_DOWN in edit mode, reset to 0 on up or cancel.
     */
    private var startTime = 0L

    private val mAdapter by lazy { getAdapter() as CourseIndexSortRcAdapter }

    override val itemViewType: Int
        get() = CourseSortBean.Constants.TYPE_MY

    override val layoutId: Int
        get() = R.layout.biz_course_sort_mine_tag_item

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: CourseSortBean) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).text = item.categoryName
        if (mAdapter.selectedId == item.categoryId) {
            itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).setTextColor(ResUtils.getColor(R.color.red))
        } else {
            itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).setTextColor(ResUtils.getColor(R.color.gray_3))
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the tag's size stays the same when
        // edit mode toggles.
        itemView.findViewById<ImageView>(R.id.ivCourseSortMineTagDel).visibility = if (mAdapter.isEditMode && !item.recommend) View.VISIBLE else View.INVISIBLE
        // The previous listener of a recycled view is kept in its tag
        itemView.tag?.run {
            // Dropping the old listener keeps a reused view from running listeners bound to items
            // it no longer shows.
            itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).removeOnAttachStateChangeListener(this as View.OnAttachStateChangeListener)
        }
        // Captures this item, so each time the view is attached it starts or stops the shake by
        // the adapter's current mode.
        val attachedListen = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (item.recommend) return
                if (mAdapter.isEditMode) {
                    mAdapter.startShakeAnimator(itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName))
                } else {
                    mAdapter.endShakeAnimator(itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName))
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }
        itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).addOnAttachStateChangeListener(attachedListen)
        itemView.tag = attachedListen
        // Outside edit mode a tap is an ordinary item click at the holder's position; in edit mode
        // it moves the tag to the other section, and a recommend tag ignores it.
        itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).setOnClickListener {
            if (!mAdapter.isEditMode) {
                mAdapter.setOnItemClick(it, helper.adapterPosition)
            } else if (mAdapter.isEditMode && !item.recommend) {
                mAdapter.moveMyToOther(helper, item)
            }
        }
        // Consuming the long press enters edit mode if needed and starts a drag; there is no
        // recommend check here.
        itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).setOnLongClickListener {
            if (!mAdapter.isEditMode) {
                mAdapter.startEditMode()
            }
            mAdapter.mItemTouchHelper.startDrag(helper)
            return@setOnLongClickListener true
        }
        itemView.findViewById<TextView>(R.id.tvCourseSortMineTagName).setOnTouchListener { v, event ->
            if (mAdapter.isEditMode && !item.recommend) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> startTime = System.currentTimeMillis()
                    MotionEvent.ACTION_MOVE -> {
                        // For example, down at 1000 ms and a move at 1150 ms gives 150 > 100, so
                        // the drag starts; a move at 1050 ms does not.
                        if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                            mAdapter.mItemTouchHelper.startDrag(helper)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        startTime = 0
                    }
                }
            }
            // Returning false leaves the event to the click and long-click listeners.
            false
        }
    }
}
