/*
 * Sends a tap on the novice-task label through CC to the mine_click_novice_task_provide action of
 * the biz_mine_provide component. The label itself is not read.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC

class NoviceTaskLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        CC.obtainBuilder("biz_mine_provide")
            .setActionName("mine_click_novice_task_provide")
            .setContext(fragment.mContext)
            .build()
            .call()
    }
}
