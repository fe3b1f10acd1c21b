/*
 * Binds each AnchorsInfo into a row with a circular avatar and a name, and marks only the row
 * whose position equals selectedIndex as selected; the default avatar drawable is passed for when
 * the image doesn't load.
 */
package com.galmetra.lib.base.adapter

import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.widget.R
import com.galmetra.lib.base.bean.AnchorsInfo
import com.galmetra.lib.base.glide.ImageLoaderUtils

class UsernamAndAvator(data: List<AnchorsInfo>) : BaseQuickAdapter<AnchorsInfo, BaseViewHolder>(R.layout.tips_dialog_username_avator_item, data.toMutableList()) {

    /**
     * Plain field with no setter logic, so changing it alone doesn't redraw rows; visible rows
     * update only when they are bound again.
     */
    var selectedIndex = 0
    override fun convert(holder: BaseViewHolder, item: AnchorsInfo) {
        // The position is looked up from the item itself rather than taken from the holder.
        val itemPos = getItemPosition(item)
        val view = holder.itemView
        ImageLoaderUtils.loadImageCircle(view.findViewById(R.id.ivAvator), item.getAnchorAvator(), com.galmetra.lib.base.R.drawable.ic_avatar_default)
        view.findViewById<TextView>(R.id.tvUsername).text = item.getAnchorName()
        view.findViewById<FrameLayout>(R.id.flContainer).isSelected = itemPos == selectedIndex
    }
}
