/*
 * Loads one page of a user's videos from EndlessUserModel, showing loading on subscribe and hiding
 * it when the stream ends either way. On success it passes bizResult, tagged with the caller's
 * type, to the view; on failure it shows an ExceptionHandle message as a toast.
 */
package com.galmetra.biz.endless.mvp.presenter

import com.galmetra.biz.endless.mvp.contract.EndlessUserContract
import com.galmetra.biz.endless.mvp.model.EndlessUserModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

class EndlessUserPresenter : BasePresenter<EndlessUserContract.View>(),
    EndlessUserContract.Presenter {

    private val model = EndlessUserModel()

    override fun getUserVideoList(pageBean: PageBean, type: Int, userId: String) {
        val compositeDisposable =
            model.getUserVideoList(pageBean, type, userId)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // type is passed back unchanged so the view can tell which list the result
                    // belongs to.
                    mRootView?.getUserVideoListResult(type, it.bizResult)
                }, {
                    // On error the result callback never runs, so the view gets only the toast,
                    // and doFinally still hides the loading indicator.
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(compositeDisposable)
    }
}
