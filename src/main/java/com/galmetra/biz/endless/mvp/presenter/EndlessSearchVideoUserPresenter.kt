package com.galmetra.biz.endless.mvp.presenter

import com.galmetra.biz.endless.mvp.contract.EndlessSearchVideoUserContract
import com.galmetra.biz.endless.mvp.model.EndlessSearchVideoUserModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

import io.reactivex.rxjava3.core.Observable

class EndlessSearchVideoUserPresenter : BasePresenter<EndlessSearchVideoUserContract.View>(),
    EndlessSearchVideoUserContract.Presenter {

    private val model = EndlessSearchVideoUserModel()

    override fun getVideoList(pageBean: PageBean, userName: String,type:Int) {
        val compositeDisposable =
            model.getVideoList(pageBean, userName)
                .subscribe({
                    mRootView?.getVideoListResult(it,type)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(compositeDisposable)
    }

    override fun getUserList(pageBean: PageBean, userName: String,type:Int) {
        val compositeDisposable =
            model.getUserList(pageBean, userName)
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    mRootView?.getUserListResult(it,type)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(compositeDisposable)
    }

    override fun getUserVideoList(
        videoPageBean: PageBean,
        userPageBean: PageBean,
        userName: String,
        type: Int
    ) {
        // Set once the video list emits; if it completes empty, the user list is still loaded on completion
        var successOnNext = false
        // Shown before subscribing rather than in doOnSubscribe; it is dismissed by
        // getUserList's doFinally, or by the error callback below.
        mRootView?.showLoading()
        val compositeDisposable =
            model.getVideoList(videoPageBean, userName)
                .flatMap {
                    // The user list is requested per emitted video page, so the two loads run
                    // independently and the user list arrives on its own callback.
                    getUserList(userPageBean, userName,1)
                    successOnNext = true
                    Observable.just(it)
                }
                .subscribe({
                    mRootView?.getVideoListResult(it,1)
                }, {
                    // On error neither branch runs, so the user list is not loaded; the loading
                    // indicator is dismissed here and a toast is shown.
                    mRootView?.dismissLoading()
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                },{
                    // Covers a video source that completes without emitting: the user list still
                    // loads and the view receives a null video result.
                    if(!successOnNext){
                        getUserList(userPageBean, userName,1)
                        mRootView?.getVideoListResult(null,1)
                    }
                })
        addSubscription(compositeDisposable)
    }

}
