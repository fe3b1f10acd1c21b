/*
 * Runs the avatar-frame screen's network calls. It asks the model for frame info and hands the
 * result to the attached view, and it sends a chosen frame id to be saved. Both subscriptions are
 * registered through addSubscription, and any error is shown as a short toast with the exception
 * message.
 */
package com.galmetra.android.defaults.me.presenter

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.me.contract.MeDetailFaceChooseTypeContract
import com.galmetra.android.defaults.me.model.MeDetailFaceChooseTypeModel
import com.galmetra.lib.base.base.BasePresenter

/**
 * 更换头像框
 */
class MeDetailFaceChooseTypePresenter : BasePresenter<MeDetailFaceChooseTypeContract.View>(), MeDetailFaceChooseTypeContract.Presenter {

    private val meDetailFaceChooseTypeModel by lazy { MeDetailFaceChooseTypeModel() }

    override fun getQueryFaceFrameInfo() {
        addSubscription(meDetailFaceChooseTypeModel.queryFaceFrameInfo()
                .doOnSubscribe {

                }.doFinally {

                }.subscribe({
                    // The safe call skips delivery when no view is attached.
                    mRootView?.getQueryFaceFrameInfoResult(it)
                }, {
                    ToastUtils.showShort(it.message)
                })
        )
    }

    override fun saveUserFaceFrame(storeFileId: String) {
        addSubscription(meDetailFaceChooseTypeModel.saveUserFaceFrame(storeFileId)
                .subscribe({

                }, {
                    ToastUtils.showShort(it.message)
                })
        )
    }

}
