/*
 * Shows a bottom-anchored popup listing GroupBean entries and reports the one the user taps. The
 * init block sets the layout, gravity and background alignment, then binds a RecyclerView to an
 * adapter built over the same list passed to the constructor. Callers must use
 * showPopupWindow(anchor, listener): it shows the popup and installs the click handler that closes
 * it and passes the chosen bean on. Each row's title is coloured by comparing its corpCode with
 * the current user's.
 */
package com.galmetra.biz.mine.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.GroupBean
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

import kotlinx.android.synthetic.main.biz_mine_group_popup_item.view.*

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 项目选择popup
 */
class MineGroupPopup(
        context: Context,
        val data: MutableList<GroupBean>
) : BasePopupWindow(context) {

    /**
     * The adapter wraps the constructor's list rather than a copy, so a clicked position indexes
     * data directly.
     */
    private val rcAdapter by lazy { GroupListAdapter(data) }

    init {
        setContentView(R.layout.biz_mine_group_popup)
        setPopupGravity(Gravity.BOTTOM)
        setAlignBackground(true)
        val rcMineGroupPopup = contentView.findViewById<RecyclerView>(R.id.rcMineGroupPopup)
        rcMineGroupPopup.adapter = rcAdapter
        rcMineGroupPopup.layoutManager = LinearLayoutManager(context)
        rcMineGroupPopup.addItemDecoration(RecycleViewDivider())
    }

    fun showPopupWindow(anchorView: View, listener: (GroupBean) -> Unit) {
        showPopupWindow(anchorView)
        // Each call replaces the previous click handler, so only the latest listener receives
        // selections.
        rcAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The popup is dismissed before the listener runs, so the caller gets the bean at the
            // tapped position after closing has begun.
            listener.invoke(data[position])
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow()
    }

    private class GroupListAdapter(data: MutableList<GroupBean>)
        : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.biz_mine_group_popup_item, data) {
        override fun convert(holder: BaseViewHolder, item: GroupBean) {
            val user = GlobalData.getInstance().userInfo
            holder.itemView.run {
                // With no user info, user?.corpCode is null, so only an item whose corpCode is
                // also null gets the primary colour.
                if (user?.corpCode == item.corpCode) {
                    tvMineGroupPopupTitle.setTextColor(ResUtils.getColor(R.color.colorPrimary))
                } else {
                    tvMineGroupPopupTitle.setTextColor(ResUtils.getColor(R.color.gray_3))
                }
                tvMineGroupPopupTitle.text = item.corpName
            }
        }
    }
}
