/*
 * An empty MVP contract whose View and Presenter only extend IBaseView and IPresenter.
 */
package com.galmetra.biz.login.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface LoginForgetPasswordContract {
  interface View : IBaseView
  interface Presenter : IPresenter<View>
}
