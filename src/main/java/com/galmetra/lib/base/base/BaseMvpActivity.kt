/*
 * The presenter is created lazily on first use. It is attached before the base onCreate runs, so
 * any presenter call made from within it already finds this view, and it is detached only after
 * base teardown.
 */
package com.galmetra.lib.base.base

import android.os.Bundle

abstract class BaseMvpActivity<P : IPresenter<*>> : BaseViewModelActivity(), IBaseView {

    /**
     * 由 createPresenter 创建，onCreate 中与本页绑定
     */
    protected val mPresenter: P by lazy { createPresenter()!! }

    /**
     * Returning null makes the first access to mPresenter throw.
     */
    abstract fun createPresenter(): P?

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        (mPresenter as IPresenter<IBaseView>).attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun showMessage(msg: String) = showToast(msg)

    public override fun showToast(msg: String) = super.showToast(msg)
}
