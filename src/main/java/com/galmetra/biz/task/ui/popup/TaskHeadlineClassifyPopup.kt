/*
 * Shows a bottom-anchored popup that lists headline channel names in a flow layout and slides in
 * and out from the bottom. showPopupWindow shows the popup, replaces the list contents in place,
 * and stores the click callback. Tapping a name dismisses the popup and then reports that item's
 * position to the callback.
 */
package com.galmetra.biz.task.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.biz.task.utils.FlowLayoutManager

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TaskHeadlineClassifyPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Replaced on every showPopupWindow call, so item taps report to the most recent caller.
     */
    private var onClickMethod: ((Int) -> Unit)? = null

    /**
     * The same list instance is handed to the adapter and refilled in place, so the adapter never
     * needs a new reference.
     */
    private val listData by lazy {
        arrayListOf<HeadlineChannel>()
    }

    private val listAdapter by lazy {
        ClassifyAdapter(listData)
    }

    init {
        setContentView(R.layout.biz_task_headline_classify_popup_layout)
        popupGravity = Gravity.BOTTOM
        // Outside taps do not close the popup; the close icon and item taps do.
        setOutSideDismiss(false)

        contentView.findViewById<ImageView>(R.id.ivTaskHeadlineClassifyClose).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<RecyclerView>(R.id.rcTaskHeadlineClassify).let {
            it.layoutManager = FlowLayoutManager()
            it.adapter = listAdapter.apply {
                // The popup is dismissed before the callback runs. The position is an index into
                // the list passed to showPopupWindow.
                setOnItemClickListener { _, _, position ->
                    dismiss()
                    onClickMethod?.invoke(position)
                }
            }
        }
    }

    fun showPopupWindow(data: List<HeadlineChannel>, onClick: ((Int) -> Unit)) {
        // The popup is shown first, then its data is swapped and the whole adapter is redrawn.
        super.showPopupWindow()
        listData.clear()
        listData.addAll(data)
        listAdapter.notifyDataSetChanged()
        onClickMethod = onClick
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    private class ClassifyAdapter(data: MutableList<HeadlineChannel>) :
        BaseQuickAdapter<HeadlineChannel, BaseViewHolder>(R.layout.biz_task_headline_classify_popup_item_layout, data) {
        override fun convert(holder: BaseViewHolder, item: HeadlineChannel) {
            holder.itemView.findViewById<TextView>(R.id.tvTaskHeadlineClassifyItemName).text = item.channelName
        }
    }

}
