/*
 * Sends a tap on the manager label through CC to the action_jump_to_manager_main action of the
 * biz_manager component. The label's fields are not read.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC

class ManagerLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        CC.obtainBuilder("biz_manager")
            .setActionName("action_jump_to_manager_main")
            .setContext(fragment.mContext)
            .build()
            .call()
    }
}
