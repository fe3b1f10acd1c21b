/*
 * Confirms or cancels a QR-code login by sending the code through the model with the action
 * "affirm" or "cancel". A confirmation shows loading during the request and reports success only
 * for response code 1001. Any other code shows the response msg, and errors are turned into a
 * message.
 */
package com.galmetra.biz.login.mvp.presenter

import com.galmetra.biz.login.mvp.contract.LoginQRCodeResultContract
import com.galmetra.biz.login.mvp.model.LoginQRCodeResultModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class LoginQRCodeResultPresenter : BasePresenter<LoginQRCodeResultContract.View>(), LoginQRCodeResultContract.Presenter {
    private val model = LoginQRCodeResultModel()

    override fun confirmLoginQRCode(qrCode: String) {
        val disposable = model.confirmLoginQRCode(qrCode, "affirm")
                .doOnSubscribe { mRootView?.showLoading() }
                .doFinally { mRootView?.dismissLoading() }
                .subscribe({
                    // Only 1001 counts as success, and every other code shows the server's msg.
                    if (it.code == 1001) {
                        mRootView?.successLoginQRCode(true)
                    } else {
                        mRootView?.showToast(it.msg)
                    }
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        addSubscription(disposable)
    }

    override fun confirmLoginQRCodeCancel(qrCode: String) {
        val disposable = model.confirmLoginQRCode(qrCode, "cancel")
                .subscribe({}, {})
        addSubscription(disposable)
    }
}
