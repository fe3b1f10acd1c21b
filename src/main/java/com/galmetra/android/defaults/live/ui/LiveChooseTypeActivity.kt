/*
 * Lets the user pick one of two live providers before creating a room. Tapping either option marks
 * it selected and clears the other. It then starts CreateLiveActivity with the liveType extra set
 * to POLYV or PELVADOR, and runs back-press handling so that this chooser is left.
 */
package com.galmetra.android.defaults.live.ui

import android.content.Intent
import com.galmetra.android.defaults.R
import com.galmetra.lib.base.base.BaseActivity
import kotlinx.android.synthetic.main.activity_live_choose_type.*

/**
 *@explain 直播类型选择界面
 */
class LiveChooseTypeActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_live_choose_type
    }

    override fun initView() {
        //标题栏设置
        setLeftViewShowAndListener()
        setActTitle("创建直播")

        //默认选中保利威
        clLiveChooseTypeTwo.isSelected = true

        clLiveChooseTypeTwo.setOnClickListener{
            it.isSelected = true
            clLiveChooseTypeOne.isSelected = false

            //跳转保利威创建直播间
            startActivity(Intent(this, CreateLiveActivity::class.java).apply {
                putExtra(liveType, POLYV)
            })
            // This runs after startActivity, so the creation screen has already been requested
            // when the chooser is left.
            onBackPressedSupport()
        }
        clLiveChooseTypeOne.setOnClickListener{
            it.isSelected = true
            clLiveChooseTypeTwo.isSelected = false

            //跳转微吼创建直播间
            startActivity(Intent(this, CreateLiveActivity::class.java).apply {
                putExtra(liveType, PELVADOR)
            })
            onBackPressedSupport()
        }
    }

    companion object {
        /**
         * The extra key and its two values: clLiveChooseTypeTwo sends POLYV and
         * clLiveChooseTypeOne sends PELVADOR.
         */
        const val liveType = "liveType"
        const val POLYV = "POLYV"
        const val PELVADOR = "PELVADOR"
    }
}
