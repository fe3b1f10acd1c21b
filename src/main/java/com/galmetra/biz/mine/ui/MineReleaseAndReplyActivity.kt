/*
 * Presents a two-entry menu with a back button that finishes the activity. Tapping either entry
 * makes a CC call to the biz_mine_provide component with this activity's context, and the action
 * name picks the release list or the reply list.
 */
package com.galmetra.biz.mine.ui

import android.widget.ImageView
import android.widget.LinearLayout

import com.billy.cc.core.component.CC
import com.galmetra.biz.mine.R
import com.galmetra.lib.base.base.BaseActivity

class MineReleaseAndReplyActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.biz_mine_release_and_reply_activity
    }

    override fun initView() {
        findViewById<ImageView>(R.id.ivMineReleaseAndReplyBack).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.llMineReleaseAndReplyMyRelease).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                    .setActionName("mine_click_my_release_tag_provide")
                    .setContext(mContext)
                    .build().call()
        }
        // Same component as above; only the action name differs, so the provider decides which
        // screen opens.
        findViewById<LinearLayout>(R.id.llMineReleaseAndReplyMyReply).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                    .setActionName("mine_click_my_reply_tag_provide")
                    .setContext(mContext)
                    .build().call()
        }
    }
}
