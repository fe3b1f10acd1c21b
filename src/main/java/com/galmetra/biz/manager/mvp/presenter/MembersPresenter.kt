/*
 * Backs a member list screen: it loads the users of an organization page by page, caches the
 * default-password setting requested at construction, and resets chosen users to the default
 * password. Member and reset requests show loading on the view, deliver results on the main thread
 * and register their disposables with addSubscription. The default-password request is started
 * from init, and its result only updates the two cached fields read by getUserDrefPwd and
 * isDefaultPwd.
 */
package com.galmetra.biz.manager.mvp.presenter

import android.text.TextUtils
import android.util.Log

import com.galmetra.biz.manager.mvp.contract.MembersContract
import com.galmetra.biz.manager.mvp.model.DepartmentSelectModel
import com.galmetra.biz.manager.mvp.model.bean.User
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.exception.ExceptionHandle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MembersPresenter : BasePresenter<MembersContract.View>(), MembersContract.Presenter {
    companion object {
        private const val TAG = "MembersPresenter"
    }

    private val managerModel by lazy {
        DepartmentSelectModel()
    }

    override fun getMemberList(pageNo: Int, pageSize: Int, organizeId: String) {
        val sub = managerModel.getDepartAndMembers(pageNo, pageSize, "USER", organizeId)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first page maps a null or empty userList to showNoContent. On later
                // pages the list is passed to displayMembers either way.
                if (pageNo == 1) {
                    val userList = it.value?.userList
                    if (userList == null || userList.isNullOrEmpty()) {
                        mRootView?.showNoContent()
                        return@subscribe
                    }
                }
                mRootView?.displayMembers(it.value?.userList as MutableList<User>)
            }, {
                if (CommonConstant.debugMode)
                    Log.d(TAG, "error occur during getMemberList${it.localizedMessage}")
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(sub)
    }

    private var mManagerMainModel = DepartmentSelectModel()

    override fun queryDefaultPassword() {
        mManagerMainModel.getDefaultPassword()
            .observeOn(Schedulers.computation())
            .subscribe({
                // When useDrefPwd is null, the cached values stay at their initial empty string
                // and true.
                if (it.useDrefPwd != null) {
                    if (CommonConstant.debugMode)
                        Log.d(TAG, "query default password is :${it.useDrefPwd}")
                    useDrefPwd = it.useDrefPwd
                    defaultPwd = it.defaultPwd
                }
            }, {
                if (CommonConstant.debugMode)
                    Log.d(TAG, "query default password failed:${it.localizedMessage}")
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
    }

    private var useDrefPwd: String = ""
    private var defaultPwd: Boolean = true

    /**
     * This is placed after mManagerMainModel and the password fields, so Kotlin has initialized
     * them in declaration order before the request is built. If it moved above them, the model
     * would still be uninitialized when getDefaultPassword is called.
     */
    init {
        queryDefaultPassword()
    }

    override fun getUserDrefPwd(): String {
        TextUtils.isEmpty(useDrefPwd)
        return useDrefPwd
    }

    override fun isDefaultPwd(): Boolean {
        return defaultPwd
    }

    override fun resetToDefaultPassword(userIdList: List<String>) {
        if (userIdList.isEmpty())
            return
        // Builds a comma-separated id string: ["u1", "u2", "u3"] gives "u1,u2,u3," and then
        // "u1,u2,u3" once the last comma is dropped. The empty-list return above guarantees at
        // least one id.
        var userIds = ""
        for (str in userIdList) {
            userIds += str + ","
        }
        userIds = userIds.dropLast(1)
        val subscription = mManagerMainModel.resetPassword(userIds)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.showResetPasswordSuccessView()
            }, {
                // A failed reset is logged only in debug mode and is reported to the view through
                // showResetPasswordFailedView.
                if (CommonConstant.debugMode)
                    Log.d(TAG, "resetpassword failed,cause${it.localizedMessage}")
                mRootView?.showResetPasswordFailedView()
            })

        addSubscription(subscription)

    }


}
