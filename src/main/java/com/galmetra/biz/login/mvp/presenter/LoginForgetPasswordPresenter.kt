/*
 * Presenter typed to the forgotten-password contract's View; its body adds nothing to
 * BasePresenter.
 */
package com.galmetra.biz.login.mvp.presenter

import com.galmetra.biz.login.mvp.contract.LoginForgetPasswordContract
import com.galmetra.lib.base.base.BasePresenter

class LoginForgetPasswordPresenter : BasePresenter<LoginForgetPasswordContract.View>() {

}
