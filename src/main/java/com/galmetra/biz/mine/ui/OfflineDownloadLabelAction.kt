/*
 * Sends a tap on the offline-download label through CC to the mine_click_offline_download_provide
 * action of the biz_mine_provide component. The label is ignored.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC

class OfflineDownloadLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        CC.obtainBuilder("biz_mine_provide")
            .setActionName("mine_click_offline_download_provide")
            .setContext(fragment.mContext)
            .build()
            .call()
    }
}
