/*
 * Base activity that runs common setup in onCreate in a fixed order: the pre-create hook, the
 * portrait lock, super.onCreate, layout inflation, ButterKnife binding, the immersion bar,
 * optional slide-back and EventBus registration, then initData and initView. startLoad runs later,
 * once the window is attached. onDestroy undoes slide-back and EventBus using the same flags, so
 * useSlideBack and useEventBus must return the same value for the whole lifetime. The title-bar
 * helpers look up optional views by id and do nothing when the layout lacks them. Messages sent to
 * mHandler go to handleMessage.
 */
package com.galmetra.lib.base.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import butterknife.ButterKnife

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.meltaria.slidebacklib.registerSlideBack
import com.meltaria.slidebacklib.unregisterSlideBack
import com.galmetra.lib.base.R
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ActivityUtils
import com.galmetra.lib.base.utils.LanguageUtils
import com.galmetra.lib.base.utils.ResUtils
import com.weikaiyun.fragmentation.SupportActivity

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : SupportActivity() {

    /**
     * Returning false lets the Handler's own handleMessage run after the callback as well.
     */
    val mHandler = Handler { msg ->
        handleMessage(msg)
        false
    }

    /**
     * Resolves to the activity itself.
     */
    val mContext: Context by lazy {
        this
    }

    /**
     * A null context is passed through unchanged; otherwise the context built by LanguageUtils
     * replaces it as the base.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
        }
    }

    /**
     * Requests are silently dropped when canSetRequestedOrientation is false, and that also covers
     * the portrait lock set in onCreate.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (ActivityUtils.canSetRequestedOrientation(this)) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * 在设置ContentView之前设置
     */
    @CallSuper
    protected open fun onBeforeSuperCreate() {

    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so overrides can apply settings that have
        // to come first.
        onBeforeSuperCreate()
        setOrientation()
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // Must follow setContentView, because binding looks up views in the inflated content.
        ButterKnife.bind(this)
        initImmersionBar()
        if (useSlideBack()) {
            initSlideBack()
        }
        // Paired with the unregister call in onDestroy; if useEventBus returned different values
        // at the two points, the registration would leak or the unregister would not match.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // initData runs before initView, so data prepared there is available when the views are
        // set up.
        initData()
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after onCreate, once the window exists.
        startLoad()
    }

    /**
     * 设置横竖屏
     */
    private fun setOrientation() {
        // Requests portrait for every activity unless a subclass overrides setRequestedOrientation
        // or the check fails.
        if (ActivityUtils.canSetRequestedOrientation(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @LayoutRes
    protected abstract fun layoutId(): Int

    protected open fun useEventBus() = false

    /**
     * 初始化沉浸式布局，有其他需求在子类实现
     */
    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init()
    }

    /**
     * 初始化侧滑返回
     */
    protected open fun initSlideBack() {
        registerSlideBack(true) {
            onBackPressedSupport()
        }
    }

    protected open fun initView() = Unit
    protected open fun initData() = Unit

    protected open fun startLoad() = Unit

    /**
     * 设置Title
     */
    protected fun setActTitle(@StringRes res: Int) = setActTitle(ResUtils.getString(res))

    protected fun setActTitle(title: CharSequence?) {
        // Does nothing if the layout has no tvTitle; otherwise the title view is made visible on
        // every call.
        findViewById<TextView>(R.id.tvTitle)?.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    protected fun getActTitleView(): TextView? = findViewById(R.id.tvTitle)

    /**
     * 设置返回按钮和监听器
     */
    protected fun setLeftViewShowAndListener(
            @DrawableRes image: Int = R.drawable.ic_arrow_left_black,
            onClickListener: View.OnClickListener = View.OnClickListener { onBackPressedSupport() }) {
        // The default arguments show the left arrow and go back through onBackPressedSupport;
        // nothing happens without an ivLeft view.
        findViewById<ImageView>(R.id.ivLeft)?.apply {
            visibility = View.VISIBLE
            setImageResource(image)
            setOnClickListener(onClickListener)
        }

    }

    protected fun getLeftView(): ImageView? = findViewById(R.id.ivLeft)

    /**
     * 设置右侧图片
     */
    protected fun setRightViewShowAndListener(@DrawableRes image: Int, onClickListener: View.OnClickListener) {
        // Requires both the image and the listener; nothing happens without an ivRight view.
        findViewById<ImageView>(R.id.ivRight)?.apply {
            visibility = View.VISIBLE
            setImageResource(image)
            setOnClickListener(onClickListener)
        }
    }

    protected fun getRightImageView(): ImageView? = findViewById(R.id.ivRight)

    protected fun setRightTextShowAndListener(str: CharSequence?, onClickListener: View.OnClickListener) {
        // Sets the text and listener together and makes the view visible; setRightText changes
        // only the text.
        findViewById<TextView>(R.id.tvRight)?.apply {
            visibility = View.VISIBLE
            text = str
            setOnClickListener(onClickListener)
        }
    }

    //设置右侧文字
    protected fun setRightText(str: CharSequence?) {
        findViewById<TextView>(R.id.tvRight)?.apply {
            visibility = View.VISIBLE
            text = str
        }
    }

    protected fun getRightTextView(): TextView? = findViewById(R.id.tvRight)

    protected fun getTitleLayout(): View? = findViewById(R.id.titleLayout)

    /**
     * 设置线条
     */
    protected fun setTitleLineVisible(isVisible: Boolean) {
        findViewById<View>(R.id.viewLine)?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Defaults to true, and it is read in both onCreate and onDestroy.
     */
    protected open fun useSlideBack(): Boolean {
        return true
    }

    protected open fun showToast(msg: String) {
        // Empty strings are skipped, so a resource that resolves to an empty string shows no
        // toast.
        if (msg.isNotEmpty()) {
            ToastUtils.showShort(msg)
        }
    }

    protected fun showToast(res: Int) {
        showToast(ResUtils.getString(res))
    }

    /**
     * Cleanup mirrors the same flags used in onCreate; passing null to removeCallbacksAndMessages
     * clears every pending message and callback on mHandler.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (useSlideBack()) {
            unregisterSlideBack()
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (CommonConstant.debugMode) {
            // Logged only in debug mode, with the concrete class name.
            Log.w("YSH", "onRestoreInstanceState:$javaClass")
        }
        super.onRestoreInstanceState(savedInstanceState)
    }


    protected open fun handleMessage(msg: Message) = Unit
}
