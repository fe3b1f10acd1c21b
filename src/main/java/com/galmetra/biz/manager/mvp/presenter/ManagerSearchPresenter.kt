/*
 * Drives a manager search screen: it runs paged keyword searches within an organization, starts
 * fetching the default-password setting at construction, and resets selected users to that default
 * password. Each request is an Rx chain that reports loading, results and errors to the attached
 * view through mRootView, and its disposable is passed to addSubscription. The password value and
 * flag are cached in two fields filled by queryDefaultPassword and read back by getUserDrefPwd and
 * isDefaultPwd. Until that request succeeds, they keep their initial empty string and true.
 */
package com.galmetra.biz.manager.mvp.presenter

import android.text.TextUtils
import android.util.Log

import com.galmetra.biz.manager.mvp.contract.ManagerSearchContract
import com.galmetra.biz.manager.mvp.model.DepartmentSelectModel
import com.galmetra.biz.manager.mvp.model.ManagerSearchModel
import com.galmetra.biz.manager.mvp.model.bean.ManagerSearchResultItem
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.exception.ExceptionHandle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ManagerSearchPresenter : BasePresenter<ManagerSearchContract.View>(), ManagerSearchContract.Presenter {


    /**
     * Loading is shown on subscribe and dismissed on success, error or disposal, and results are
     * handled on the main thread.
     */
    override fun search(keyWords: String, pageNo: Int, pageSize: Int, orgianzieId: String) {
        if (CommonConstant.debugMode)
            Log.d(TAG, "search invoke")
        val subscription = mManagerSearchModel.search(keyWords, pageNo, pageSize, orgianzieId)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (CommonConstant.debugMode)
                    Log.d(TAG, "search receive msg")
                val value = it.value
                // An empty or missing result counts as "no result" only on the first page. For
                // pageNo 2, an empty list still goes to showSearchResult, so the view gets an
                // empty page rather than the no-result state.
                if (value == null || value.isEmpty()) {
                    if (pageNo == 1) {
                        mRootView?.showNoSearchResult()
                        return@subscribe
                    }
                }
                mRootView?.showSearchResult(value as MutableList<ManagerSearchResultItem>, keyWords)
            }, {
                if (CommonConstant.debugMode)
                    Log.d(TAG, "search occur error:${it.localizedMessage}")
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })

        addSubscription(subscription)
    }

    override fun queryDefaultPassword() {
        val subscription = mManagerMainModel.getDefaultPassword()
            .observeOn(Schedulers.io())
            .subscribe({
                // A response without useDrefPwd leaves both cached fields untouched, so
                // isDefaultPwd stays true and getUserDrefPwd returns an empty string.
                if (it.useDrefPwd != null) {
                    if (CommonConstant.debugMode)
                        Log.d(TAG, "query default password is :${it.useDrefPwd}")
                    userDrefPwd = it.useDrefPwd
                    defaultPwd = it.defaultPwd
                }
            }, {
                if (CommonConstant.debugMode)
                    Log.d(TAG, "query default password failed:${it.localizedMessage}")
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(subscription)

    }

    private var userDrefPwd: String = ""
    private var defaultPwd: Boolean = true

    override fun getUserDrefPwd(): String {
        TextUtils.isEmpty(userDrefPwd)
        return userDrefPwd
    }

    override fun isDefaultPwd(): Boolean {
        return defaultPwd
    }


    companion object {
        private const val TAG = "ManagerSearchPresenter"
    }

    private var mManagerMainModel = DepartmentSelectModel()

    /**
     * This runs after the property initializers declared above it, in textual order, so
     * mManagerMainModel and both password fields exist when the request is built. Moving it above
     * them would call getDefaultPassword on an uninitialized model.
     */
    init {
        queryDefaultPassword()
    }

    private val mManagerSearchModel by lazy {
        ManagerSearchModel()
    }

    override fun resetToDefaultPassword(userIdList: List<String>) {
        if (userIdList.isEmpty())
            return
        // Joins the ids with commas, then drops the trailing one: ["a", "b"] builds "a,b," and
        // becomes "a,b". The early return keeps an empty list from reaching the model.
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
                if (CommonConstant.debugMode)
                    Log.d(TAG, "resetpassword failed,caus${it.localizedMessage}")
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
                mRootView?.showResetPasswordFailedView()
            })

        addSubscription(subscription)
    }


}
