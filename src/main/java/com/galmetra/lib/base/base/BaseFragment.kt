/*
 * Base fragment that inflates layoutId() in a final onCreateView and binds ButterKnife to it, then
 * calls initData and initView from onViewCreated. startLoad waits for fragmentation's lazyInit.
 * onDestroyView releases the binding and clears pending handler messages.
 */
package com.galmetra.lib.base.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import butterknife.ButterKnife
import butterknife.Unbinder

import com.gyf.immersionbar.ImmersionBar
import com.galmetra.lib.base.R
import com.weikaiyun.fragmentation.SupportFragment

abstract class BaseFragment : SupportFragment() {

    private var unbinder: Unbinder? = null

    protected val mHandler = Handler { msg ->
        handleMessage(msg)
        false
    }

    val mContext: Context by lazy {
        // The lazy block runs on first access and caches its value; reading it before _mActivity
        // is set throws a RuntimeException.
        if (_mActivity != null)
            _mActivity
        else
            throw RuntimeException("Context对象为null！！")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the view.
        return inflater.inflate(layoutId(), container, false).apply {
            unbinder = ButterKnife.bind(this@BaseFragment, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    override fun lazyInit() {
        super.lazyInit()
        startLoad()
    }

    @LayoutRes
    protected abstract fun layoutId(): Int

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

    protected open fun initView() = Unit

    protected open fun initData() = Unit

    protected open fun startLoad() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // A new Unbinder is stored each time the view is created, so this releases only the
        // current view's binding.
        unbinder?.unbind()
        mHandler.removeCallbacksAndMessages(null)
    }

    protected open fun handleMessage(msg: Message) = Unit
}
