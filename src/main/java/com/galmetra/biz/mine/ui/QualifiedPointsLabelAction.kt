/*
 * Opens the qualified-points web page, whose URL comes from WebUrlUtils, when a label is tapped.
 * The page title is the label's name, or the biz_mine_qualified_points string when that name is
 * null or empty.
 */
package com.galmetra.biz.mine.ui

import com.galmetra.biz.mine.R
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils

class QualifiedPointsLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        fragment.mContext.intent2TbcWeb(
            if (it.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_qualified_points) else it.name,
            WebUrlUtils.getQualifiedPointsURL()
        )
    }
}
