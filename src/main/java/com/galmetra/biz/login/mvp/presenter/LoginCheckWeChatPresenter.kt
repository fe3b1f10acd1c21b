/*
 * Presenter for the WeChat login check view, built on BasePresenter; its body holds only a lazily
 * created login API model.
 */
package com.galmetra.biz.login.mvp.presenter

import com.galmetra.biz.login.mvp.contract.LoginCheckWeChatContract
import com.galmetra.biz.login.mvp.model.LoginApiModel
import com.galmetra.lib.base.base.BasePresenter

/**
 * Describe： 微信登录检测判断
 */
class LoginCheckWeChatPresenter : BasePresenter<LoginCheckWeChatContract.View>(), LoginCheckWeChatContract.Presenter {

    /**
     * Built on first access, then reused by this presenter.
     */
    private val model: LoginApiModel by lazy { LoginApiModel() }

}
