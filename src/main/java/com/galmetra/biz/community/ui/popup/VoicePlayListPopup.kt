/*
 * A bottom popup listing audio items as numbered rows and highlighting the one playing. The caller
 * opens it with a click callback, which gets the tapped position after the popup closes. Calling
 * updateState whenever playback changes keeps the highlight in step. The adapter works on its own
 * copy of the list.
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
import com.galmetra.biz.community.mvp.model.bean.AudioMicroRes
import com.galmetra.lib.base.utils.ResUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 音频播放列表弹框，正在播放的一项高亮
 */
class VoicePlayListPopup(context: Context, data: List<AudioMicroRes>) : BasePopupWindow(context) {

    /**
     * toMutableList makes a copy, so later changes to the caller's list do not reach the popup.
     */
    private val listAdapter = PlayListAdapter(data.toMutableList())

    init {
        setContentView(R.layout.biz_community_common_list_popup)
        popupGravity = Gravity.BOTTOM
        contentView.findViewById<RecyclerView>(R.id.rcCommunityPopupCommonList)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
    }

    fun showPopupWindow(onClick: (Int) -> Unit) {
        super.showPopupWindow()
        // The click listener is set again on every show, so the latest callback replaces earlier
        // ones. dismiss runs before onClick.
        listAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onClick(position)
        }
    }

    fun updateState(index: Int, isPlaying: Boolean) {
        // -1 matches no row, so a pause clears the highlight: updateState(2, false) leaves every
        // row gray.
        listAdapter.playingIndex = if (isPlaying) index else -1
        listAdapter.notifyDataSetChanged()
    }

    private class PlayListAdapter(data: MutableList<AudioMicroRes>) :
        BaseQuickAdapter<AudioMicroRes, BaseViewHolder>(R.layout.biz_community_common_list_popup_item, data) {
        var playingIndex = -1

        override fun convert(holder: BaseViewHolder, item: AudioMicroRes) {
            // Rows are numbered from 1: position 0 of 5 items fills the title string with 1 and 5.
            val position = holder.adapterPosition
            holder.itemView.findViewById<TextView>(R.id.tvCommunityPopupCommonListItemTitle)?.apply {
                text = ResUtils.getString(R.string.biz_community_voice_title_page, position + 1, data.size)
                // The color is chosen on every bind, so rows drawn again after
                // notifyDataSetChanged pick up a new playingIndex.
                setTextColor(ResUtils.getColor(if (position == playingIndex) R.color.blue_link else R.color.gray_3))
            }
        }
    }
}
