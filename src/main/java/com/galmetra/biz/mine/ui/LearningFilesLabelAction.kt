/*
 * Handles a tap on the learning-files label in one of two ways, depending on whether the
 * LEARNING_FILE function is released. If it is released, the tap opens a web page; if not, it goes
 * to a CC component call.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC
import com.galmetra.biz.mine.R
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils

class LearningFilesLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        // When the function is released, the page title is the label's name, or the
        // biz_mine_learning_files string if that name is null or empty.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.LEARNING_FILE)) {
            val name = if (it.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_learning_files) else it.name
            fragment.mContext.intent2TbcWeb(
                name,
                WebUrlUtils.getLearningFileURL()
            )
        } else {
            // Otherwise the tap goes through CC to the learning-files action of the
            // biz_mine_provide component, with the fragment's context attached.
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_learning_files_provide")
                .setContext(fragment.mContext)
                .build()
                .call()
        }
    }
}
