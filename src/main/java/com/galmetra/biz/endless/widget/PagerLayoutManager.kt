/*
 * A vertical layout manager that snaps one page at a time and reports page events. Attaching it to
 * a RecyclerView installs the snap helper and a child attach listener. The last scroll delta is
 * kept so that a page leaving the window can be reported as going forward or back, and when
 * scrolling settles the snapped page is reported as selected.
 */
package com.galmetra.biz.endless.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向整页滑动的布局管理器，回调页面的选中、释放和首次布局完成
 */
class PagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    interface OnViewPagerListener {
        fun onInitComplete()
        fun onPageRelease(isNext: Boolean, position: Int)
        fun onPageSelected(position: Int, isBottom: Boolean)
    }

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The last dy passed to scrollVerticallyBy; positive means content moved toward later items.
     */
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // A child that attaches while it is the only one marks the first layout, which is when
            // onInitComplete fires.
            if (childCount == 1) listener?.onInitComplete()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // isNext is true when the last scroll moved forward or not at all.
            listener?.onPageRelease(drift >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(attachListener)
        recyclerView = null
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val view = snapHelper.findSnapView(this) ?: return
            val position = getPosition(view)
            // isBottom is true only for the last adapter item; nothing is reported if no view can
            // be snapped.
            listener?.onPageSelected(position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
