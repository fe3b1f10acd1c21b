/*
 * Opens the mine-task web page, titled with the label's name or, if that is missing, the
 * biz_mine_task string. The page is narrowed to one task when the label carries an id.
 */
package com.galmetra.biz.mine.ui

import android.text.TextUtils
import com.galmetra.biz.mine.R
import com.galmetra.lib.base.appendURLDefaultParam
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils

class TaskLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        var url = WebUrlUtils.getMineTaskUrl()
        // A null or empty id leaves the base URL unchanged. Otherwise the id is added as the
        // taskId parameter through appendURLDefaultParam.
        if (!TextUtils.isEmpty(it.id)) {
            url = url.appendURLDefaultParam(mapOf("taskId" to it.id))
        }
        fragment.mContext.intent2TbcWeb(
            if (it.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_task) else it.name,
            url
        )
    }
}
