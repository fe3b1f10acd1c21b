/*
 * Loads one page of an organization's sub-departments through DepartmentSelectModel and sends the
 * result to the view on the Android main thread. A loading indicator shows on subscribe and is
 * dismissed when the request ends, whether it succeeds or fails. If the first page has no
 * sub-departments, the view opens the member list for that organization instead. Otherwise the
 * list is shown, and errors become a toast.
 */
package com.galmetra.biz.manager.mvp.presenter

import android.util.Log

import com.galmetra.biz.manager.mvp.contract.DepartmentSelectContract
import com.galmetra.biz.manager.mvp.model.DepartmentSelectModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.exception.ExceptionHandle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DepartmentSelectPresenter : BasePresenter<DepartmentSelectContract.View>(),DepartmentSelectContract.Presenter  {
    /**
     * Created on first use, so no model exists until a request is made.
     */
    private val managerModel by lazy {
        DepartmentSelectModel()
    }

    companion object {
        private const val TAG = "DepartmentSelectP"
    }

    override fun getMobileManagerStructure(
        pageNo: Int,
        pageSize: Int,
        queryType: String?,
        organizeId: String,
        organizeName: String?,
    ) {
        // organizeName is not sent with the request and is only passed back to the view.
        addSubscription(managerModel.getDepartAndMembers(pageNo,pageSize, queryType, organizeId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "receive msg")
                }
                val organizeList = it.value?.organizeList
                if (organizeList==null||organizeList.size==0){ // no sub-departments on the first page: open the member list instead
                    // Later pages fall through, so pageNo 2 with no departments still calls
                    // showDepartmentStructure with a null or empty list.
                    if (pageNo==1){
                        mRootView?.jumpToUsersPage(organizeId)
                        return@subscribe
                    }
                }
                mRootView?.showDepartmentStructure(organizeList,organizeName,organizeId)
            }, {
                Log.d(TAG, "error:${it.localizedMessage}")
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        )
    }
}
