/*
 * Sends a tap on the purchases label through CC to the mine_click_my_purchases_provide action of
 * the biz_mine_provide component. The label itself is not read.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC

class MyPurchasesLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        CC.obtainBuilder("biz_mine_provide")
            .setActionName("mine_click_my_purchases_provide")
            .setContext(fragment.mContext)
            .build()
            .call()
    }
}
