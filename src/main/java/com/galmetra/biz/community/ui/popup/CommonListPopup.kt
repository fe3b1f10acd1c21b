/*
 * A centred popup listing strings, where tapping a row closes it and reports the row's text and
 * index. The same list is handed to CommonListAdapter, which draws each row and picks rounded or
 * square backgrounds from the row's place in the list. showPopupWindow shows the popup and
 * installs the click listener, so taps reach the caller only after it has been called.
 */
package com.galmetra.biz.community.ui.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

import razerdp.basepopup.BasePopupWindow

/**
 * 通用列表弹框
 */
class CommonListPopup(context: Context, val data: MutableList<String>) : BasePopupWindow(context) {

    private val rcAdapter by lazy {
        CommonListAdapter(data)
    }

    init {
        setContentView(R.layout.biz_community_common_list_popup)
        popupGravity = Gravity.CENTER
        contentView.findViewById<RecyclerView>(R.id.rcCommunityPopupCommonList).run {
            adapter = rcAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(RecycleViewDivider())
        }

    }

    fun showPopupWindow(onClick: ((String, Int) -> Unit)) {
        super.showPopupWindow()
        // Set on every show, replacing any earlier listener. The text is read from data at click
        // time, so any change made to the list after construction is what gets reported.
        rcAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onClick.invoke(data[position], position)
        }
    }


    private class CommonListAdapter(data: MutableList<String>):
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.biz_community_common_list_popup_item, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder.itemView) {
                // Inside convert, data is the adapter's own list. Rows get rounded top corners
                // when first, rounded bottom corners when last, and plain white in between, while
                // a lone row is rounded all round. For example, with three items, positions 0, 1
                // and 2 get top, white and bottom. The background is set on every bind because a
                // recycled view would otherwise keep another row's shape.
                if (data.size > 1) {
                    when (holder.adapterPosition) {
                        0 -> {
                            findViewById<TextView>(R.id.tvCommunityPopupCommonListItemTitle).background =
                                ResUtils.getDrawable(R.drawable.biz_community_list_top_corner)
                        }
                        data.size - 1 -> {
                            findViewById<TextView>(R.id.tvCommunityPopupCommonListItemTitle).background =
                                ResUtils.getDrawable(R.drawable.biz_community_list_bottom_corner)
                        }
                        else -> {
                            findViewById<TextView>(R.id.tvCommunityPopupCommonListItemTitle).background =
                                ResUtils.getDrawable(R.color.white)
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tvCommunityPopupCommonListItemTitle).background =
                        ResUtils.getDrawable(R.drawable.biz_community_list_corner)
                }
                findViewById<TextView>(R.id.tvCommunityPopupCommonListItemTitle).text = item
            }
        }

    }
}
