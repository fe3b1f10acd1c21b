/*
 * Loads a paged live list for one category into a single accumulated list exposed through
 * LiveData. Each successful response either replaces the list (page 1) or appends to it. It then
 * writes nextPage back into the caller's Page and sets dataLoadNoMoreFlag once hasNext is false.
 * The loading flag is posted around every request.
 */
package com.galmetra.biz.newlive.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.model.AllLiveModel
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LiveListViewModel : BaseViewModel(){
    private val liveListData = mutableListOf<Row>()
    val liveObservableData = MutableLiveData<MutableList<Row>>(liveListData)
    private val allLiveModel: AllLiveModel by lazy {
        AllLiveModel()
    }

    val dataLoadNoMoreFlag = MutableLiveData(false)

    companion object{ const val TAG = "LiveListViewModel" }

    fun loadData(page:Page,categoryId:String){
        showLoadingLiveData.postValue(true)
        allLiveModel.getLiveListInCertainCategory(page, categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showLoadingLiveData.postValue(false) }
            .subscribe({
                if (CommonConstant.getDebugMode()) Log.d(TAG, "loadData subscribe")
                // Page 1 starts a fresh list. Later pages are appended, e.g. rows from page 2
                // follow page 1's rows in the same list.
                if (page.pageNo==1) {
                    liveListData.clear()
                }
                it.rows?.let { list -> liveListData.addAll(list) }
                liveObservableData.value = liveListData
                if(!it.hasNext){//请求无下一页则认定为最后一次页请求
                    dataLoadNoMoreFlag.value = true
                }
                // The caller's Page is mutated here, so reusing the same Page object walks forward
                // through successive pages.
                page.pageNo = it.nextPage
            },{
                // Failures only log in debug mode. The list, page number and flag stay unchanged.
                if (CommonConstant.getDebugMode()) Log.d(TAG,"loadData:${it.localizedMessage}")
            })
    }
}
