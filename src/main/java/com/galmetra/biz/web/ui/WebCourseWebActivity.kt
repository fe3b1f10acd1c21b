/*
 * Shows a course page in the shared web screen, with a full-screen toggle, screenshot blocking and
 * a countdown from PreventCheatIntervalUtil. initView sets up the toggle button and starts the
 * countdown, and from then on onResume, onPause and onDestroy resume, pause and destroy that same
 * shared util. The toggle switches orientation and calls changeImmersionBar, whose toolbar change
 * is relative, so calls must alternate between landscape and portrait. A back press first walks
 * the web history; in portrait it then notifies the page through two bridge handlers before
 * closing.
 */
package com.galmetra.biz.web.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.galmetra.biz.web.R
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.bean.EventFinishCourseAct
import com.galmetra.lib.base.setPaddingAround
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.PreventCheatIntervalUtil
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.X5WebVideoUtils
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import org.greenrobot.eventbus.EventBus

/**
 * 描述： Web-课程界面
 */
class WebCourseWebActivity : TbcWebActivity() {

    companion object {

        /**
         * Result code set just before the delayed close in onBackPressedSupport.
         */
        const val WEB_COURSE_RESULT_CODE = 0x1ff
    }

    /**
     * Runs before the super create. FLAG_SECURE is added only for non-admin users whose
     * snapshotForbidMap.my_course is true, and a null map falls to the branch that clears it.
     */
    override fun onBeforeSuperCreate() {
        if (!GlobalData.instance.isAdminRole &&
            GlobalData.instance.appBaseInfo.snapshotForbidMap?.my_course == true
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTbcWebClose).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTbcWebRight).apply {
            visibility = View.VISIBLE
            text = ResUtils.getString(R.string.full_screen)
            // Chooses by the actual screen state, not by requestedOrientation: in landscape it
            // restores the bars and label and asks for portrait, otherwise it hides the bars and
            // asks for landscape.
            setOnClickListener {
                if (ScreenUtils.isLandscape()) {
                    changeImmersionBar(false)
                    this@WebCourseWebActivity.findViewById<TextView>(R.id.tvTbcWebRight).text =
                        ResUtils.getString(R.string.full_screen)
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeImmersionBar(true)
                    this@WebCourseWebActivity.findViewById<TextView>(R.id.tvTbcWebRight).text =
                        ResUtils.getString(R.string.exit_full_screen)
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        // The first callback pauses the countdown and returns true, the second resumes it, and the
        // third posts EventFinishCourseAct and closes this screen.
        PreventCheatIntervalUtil.util.startPreventCheatCountdown(mContext, {
            PreventCheatIntervalUtil.util.pause()
            true
        }, {
            PreventCheatIntervalUtil.util.resume()
        }, {
            EventBus.getDefault().post(EventFinishCourseAct())
            finish()
        })
    }

    /**
     * When isLandscape is true it hides the bars and shrinks the toolbar by the status bar height;
     * when it is false it shows them and grows the toolbar back.
     */
    private fun changeImmersionBar(isLandscape: Boolean) {
        val mImmersionBar = ImmersionBar.with(this)
        var statusBarHeight = this.statusBarHeight
        if (isLandscape) {
            mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
            // Negated so that the same additions below subtract. For example, with a 24px status
            // bar, paddingTop 24 and height 80 become 0 and 56, and the later portrait call
            // restores 24 and 80.
            statusBarHeight = -this@WebCourseWebActivity.statusBarHeight
        } else {
            mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        }
        // 按状态栏高度调整标题栏
        val toolbar = findViewById<ConstraintLayout>(R.id.toolbar)
        toolbar.setPaddingAround(topPadding = findViewById<ConstraintLayout>(R.id.toolbar).paddingTop + statusBarHeight)
        findViewById<ConstraintLayout>(R.id.toolbar).updateLayoutParams {
            height += statusBarHeight
        }
        // Applied last so the hide or show flag set above takes effect.
        mImmersionBar.init()
    }

    /**
     * Leaving in portrait is delayed, and in landscape leaving is replaced by the toggle, so the
     * first back press only returns to portrait.
     */
    override fun onBackPressedSupport() {
        if (findViewById<BridgeWebView>(R.id.bridgeWebView).canGoBack()) {
            findViewById<BridgeWebView>(R.id.bridgeWebView).goBack()
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            LoadingUtils.showLoading(mContext)
            // Both handlers get empty callbacks, so the 600 ms delay below decides when the screen
            // closes, not any reply from the page.
            findViewById<BridgeWebView>(R.id.bridgeWebView).callHandler("exitH5Study", null, object : CallBackFunction<Any> {
                override fun onCallBack(data: Any?) {
                }
            })
            findViewById<BridgeWebView>(R.id.bridgeWebView).callHandler("saveRecordWhileClose", null, object : CallBackFunction<Boolean> {
                override fun onCallBack(data: Boolean?) {

                }
            })
            setResult(WEB_COURSE_RESULT_CODE)
            // The loading dialog covers the wait and is dismissed just before the normal back
            // handling finishes the screen.
            mHandler.postDelayed({
                LoadingUtils.dismissLoading()
                super@WebCourseWebActivity.onBackPressedSupport()
            }, 600)
        } else {
            findViewById<TextView>(R.id.tvTbcWebRight).performClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeated after every configuration change, including the rotations the full-screen
        // toggle requests.
        X5WebVideoUtils.removeDownloadAndShare(window.decorView)
    }

    override fun onResume() {
        super.onResume()
        PreventCheatIntervalUtil.util.resume()
    }

    override fun onPause() {
        super.onPause()
        PreventCheatIntervalUtil.util.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        PreventCheatIntervalUtil.util.destroy()
    }
}
