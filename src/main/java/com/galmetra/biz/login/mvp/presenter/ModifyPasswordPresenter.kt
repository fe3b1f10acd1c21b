/*
 * Forwards four password requests from the view to the login model and reports each outcome back
 * to the view. Every request follows one pattern: it is handed to addSubscription, shows loading
 * when subscribed and dismisses it when the stream ends. Results and errors go to the view through
 * calls that do nothing when mRootView is null. All four methods share one model instance.
 */
package com.galmetra.biz.login.mvp.presenter

import com.galmetra.biz.login.mvp.contract.ModifyPasswordContract
import com.galmetra.biz.login.mvp.model.LoginApiModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class ModifyPasswordPresenter : BasePresenter<ModifyPasswordContract.View>(),ModifyPasswordContract.Presenter{

    /**
     * Created on first use by any of the four methods, then reused by all later calls.
     */
    private val login by lazy {LoginApiModel()  }

    /**
     * Hands the rule result to the view as received, with no response-code check, unlike the three
     * methods below.
     */
    override fun getPasswordRule(corpCodeOrDomainName: String) {
        addSubscription(login
                        .getPasswordRule(corpCodeOrDomainName)
                        .doOnSubscribe{
                            // Pairs with the dismissLoading in doFinally, which runs after
                            // success, after error or on disposal, so the indicator is cleared on
                            // every path.
                            mRootView?.showLoading()
                        }
                        .doFinally {
                            mRootView?.dismissLoading()
                        }
                        .subscribe({
                            mRootView?.getPasswordRuleResult(it)
                        },{
                            // Network or parse failures are turned into a message by
                            // ExceptionHandle and shown as a toast; getPasswordRuleResult is not
                            // called.
                            mRootView?.showToast(ExceptionHandle.handleMessage(it))
                        })
                )

    }

    override fun modifyUserPassword(loginName: String, psw: String, oldPsw: String) {
        addSubscription(
                login
                        .modifyUserPassword(loginName,psw,oldPsw)
                        .doOnSubscribe{
                            mRootView?.showLoading()
                        }
                        .doFinally {
                            mRootView?.dismissLoading()
                        }
                        .subscribe({
                            // Only code 1001 counts as success: a response with code 1001 calls
                            // modifyPasswordResult(true), while any other code, such as 1002,
                            // shows the response's msg instead. The view never receives false
                            // here.
                            if(it.code==1001){
                                //修改成功
                                mRootView?.modifyPasswordResult(true)
                            }else{
                                //修改失败
                                mRootView?.showToast(it.msg)
                            }
                        },{
                            mRootView?.showToast(ExceptionHandle.handleMessage(it))
                        })
        )
    }

    /**
     * Uses the same success and failure handling as modifyUserPassword, so the view cannot tell
     * which flow produced the result.
     */
    override fun forgetPasswordAndReset(corpCodeOrDomainName: String, loginName: String, validateCode: String, pwd: String, rePwd: String) {
        addSubscription(
                login
                        .forgetPasswordAndReset(corpCodeOrDomainName,loginName,validateCode,pwd,rePwd)
                        .doOnSubscribe{
                            mRootView?.showLoading()
                        }
                        .doFinally {
                            mRootView?.dismissLoading()
                        }
                        .subscribe({
                            if(it.code==1001){
                                //修改成功
                                mRootView?.modifyPasswordResult(true)
                            }else{
                                //修改失败
                                mRootView?.showToast(it.msg)
                            }
                        },{
                            mRootView?.showToast(ExceptionHandle.handleMessage(it))
                        })
        )
    }

    /**
     * Reports success through modifyPasswordResult(true), the same callback the other two
     * password-changing methods use.
     */
    override fun resetPasswordWhenFirstLoginAndAdminReset(corpCode: String, loginName: String, oldPassword: String, newPassword: String) {
        addSubscription(
                login
                        .resetPasswordWhenFirstLoginAndAdminReset(corpCode,loginName,oldPassword,newPassword)
                        .doOnSubscribe{
                            mRootView?.showLoading()
                        }
                        .doFinally {
                            mRootView?.dismissLoading()
                        }
                        .subscribe({
                            if(it.code==1001){
                                //修改成功
                                mRootView?.modifyPasswordResult(true)
                            }else{
                                //修改失败
                                mRootView?.showToast(it.msg)
                            }
                        },{
                            mRootView?.showToast(ExceptionHandle.handleMessage(it))
                        })
        )
    }
}
