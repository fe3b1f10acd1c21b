/*
 * Each call starts one fetch whose subscription is handed to addSubscription. Loading is shown on
 * subscribe and dismissed in doFinally, so it closes on success, error or disposal. On success the
 * list is forwarded as JSON to the discover component; on error only a toast with the handled
 * message is shown.
 */
package com.galmetra.discover.mvp.presenter

import android.content.Context

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.discover.mvp.contract.AppSquareContract
import com.galmetra.discover.mvp.model.AppSquareModel
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

/**
 * Loads the category list and hands it to global storage and the discover component, then has the
 * view rebuild its list from global storage.
 */
class AppSquarePresenter: BasePresenter<AppSquareContract.View>(),
    AppSquareContract.Presenter {
    private val appSquareModel = AppSquareModel()

    override fun getListMobileAppCategoryByConditionNew(
        showWhere: String,
        platform: String,
        cloudVersion: String
    ) {
        addSubscription(
            appSquareModel.getListMobileAppCategoryByConditionNew(
                showWhere,platform,cloudVersion
            ).doOnSubscribe { mRootView?.showLoading() }.doFinally { mRootView?.dismissLoading() }.subscribe({
                // Saved before refreshAppList because the view rebuilds its rows from GlobalData,
                // not from this list.
                GlobalData.instance.saveAllCategoryMobileAppList(it)
                mRootView?.refreshAppList()
                // mRootView is cast to Context here, so the view must itself be a Context, such as
                // the activity.
                CC.obtainBuilder("biz_discover_provide")
                    .setActionName("discover_request_savematerialinfo_and_mobileapp")
                    .setContext(mRootView as Context)
                    .setParamWithNoKey(GsonUtils.toJson(it)).build().call()
            },{
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        )
    }

}
