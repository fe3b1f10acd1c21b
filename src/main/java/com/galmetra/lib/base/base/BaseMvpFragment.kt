/*
 * The presenter follows the fragment's view: it is attached in onViewCreated before the base class
 * and detached in onDestroyView. A recreated view reattaches the same lazily built presenter.
 */
package com.galmetra.lib.base.base

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.lib.base.utils.LoadingUtils

abstract class BaseMvpFragment<P : IPresenter<*>> : BaseFragment(), IBaseView {

    val mPresenter: P by lazy { createPresenter()!! }

    /**
     * Returning null makes the first access to mPresenter throw.
     */
    abstract fun createPresenter(): P?

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (mPresenter as IPresenter<IBaseView>).attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    override fun showLoading() {
        LoadingUtils.showLoading(mContext)
    }

    override fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }

    override fun showMessage(msg: String) = showToast(msg)

    override fun showToast(msg: String) {
        // Empty messages are dropped instead of showing a blank toast.
        if (msg.isNotEmpty()) ToastUtils.showShort(msg)
    }
}
