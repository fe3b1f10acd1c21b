/*
 * Passes the online-service tap on to the fragment's presenter, with the label's name as the
 * argument. If that name is null or empty, the biz_mine_online_service string is passed instead.
 * No navigation happens in this class.
 */
package com.galmetra.biz.mine.ui

import com.galmetra.biz.mine.R
import com.galmetra.lib.base.utils.ResUtils

class OnlineServiceLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        fragment.mPresenter.getOnlineServiceLink(
            if (it.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_online_service) else it.name
        )
    }
}
