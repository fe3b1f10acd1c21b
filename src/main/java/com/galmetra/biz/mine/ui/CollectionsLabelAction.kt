/*
 * Starts MineCollectionsIndexActivity from the fragment's context whenever it is invoked. The
 * passed label is not read.
 */
package com.galmetra.biz.mine.ui

import android.content.Intent

class CollectionsLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        fragment.mContext.startActivity(Intent(fragment.mContext, MineCollectionsIndexActivity::class.java))
    }
}
