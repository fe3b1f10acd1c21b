/*
 * Shows a loading animation with two buttons. Fast login counts down through
 * FastLoginCountdownRunnable and then opens FastModeIndexActivity. Back-retry logs out of the app.
 * Either button finishes the activity.
 */
package com.galmetra.android.defaults.index.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.widget.Button
import android.widget.ImageView

import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.app.utils.AppCommonUtil
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.utils.ResUtils

class LoginOverrideActivity : BaseActivity() {

    private val loadingAnim by lazy {
        ResUtils.getDrawable(R.drawable.login_override_loading_anim_list) as AnimationDrawable?
    }

    /**
     * A single instance, so the removeCallbacks in finish matches the runnable posted in initView.
     */
    private val fastLoginCountdownRunnable by lazy { FastLoginCountdownRunnable(this) }

    override fun layoutId(): Int = R.layout.login_override_activity

    override fun initView() {
        findViewById<ImageView>(R.id.ivLoginOverrideLoadingAnim).setImageDrawable(loadingAnim)
        loadingAnim?.start()


        findViewById<Button>(R.id.btnLoginOverrideFastLogin).run {
            setOnClickListener {
                startActivity(Intent(this@LoginOverrideActivity, FastModeIndexActivity::class.java))
                finish()
            }
            // Queues the first countdown run; each later run is reposted by the runnable itself.
            post(fastLoginCountdownRunnable)
        }

        findViewById<Button>(R.id.btnLoginOverrideBackRetry).setOnClickListener {
            AppCommonUtil.logoutApp(mContext)
            finish()
        }

    }

    override fun finish() {
        loadingAnim?.stop()
        // Without this, a pending repost could click the button after the activity has finished
        // and open FastModeIndexActivity again.
        findViewById<Button>(R.id.btnLoginOverrideFastLogin).removeCallbacks(fastLoginCountdownRunnable)
        super.finish()
    }

}
