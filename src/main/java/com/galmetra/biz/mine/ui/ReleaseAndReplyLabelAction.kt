/*
 * Starts MineReleaseAndReplyActivity from the fragment's context on every call. The passed label
 * is not read.
 */
package com.galmetra.biz.mine.ui

import android.content.Intent

class ReleaseAndReplyLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        fragment.mContext.startActivity(Intent(fragment.mContext, MineReleaseAndReplyActivity::class.java))
    }
}
