/*
 * Loads a paged live list filtered by status into one mutable list and exposes it through
 * LiveData. Each successful response resets the list on page 1 or appends to it, then advances the
 * caller's Page and raises a no-more flag on the last page. A loading flag is shown for the length
 * of each request.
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

class AllLiveViewModel :BaseViewModel(){
    private val liveListData = mutableListOf<Row>()
    val liveObservableData = MutableLiveData<MutableList<Row>>(liveListData)

    private val allLiveModel: AllLiveModel by lazy {
        AllLiveModel()
    }

    val dataLoadNoMoreFlag = MutableLiveData(false)

    companion object{ const val TAG = "AllLiveViewModel" }

    fun loadData(page:Page,status:String){
        showLoadingLiveData.postValue(true)
        allLiveModel.getLiveList(page, status)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showLoadingLiveData.postValue(false) }
            .subscribe({
                if (CommonConstant.getDebugMode()) Log.d(TAG, "loadData subscribe")
                // For example, with pageNo 1 the list is cleared and nextPage (say 2) is written
                // back, so the next call with the same Page appends page 2.
                if (page.pageNo==1) {
                    liveListData.clear()
                }
                it.rows?.let { list -> liveListData.addAll(list) }
                // The same list instance is republished, so observers see every accumulated row.
                liveObservableData.value = liveListData
                if(!it.hasNext){//请求无下一页则认定为最后一次页请求
                    // Nothing here sets this back to false, even when page 1 is reloaded.
                    dataLoadNoMoreFlag.value = true
                }
                page.pageNo = it.nextPage
            },{
                if (CommonConstant.getDebugMode()) Log.d(TAG,"loadData:${it.localizedMessage}")
            })
    }

}
