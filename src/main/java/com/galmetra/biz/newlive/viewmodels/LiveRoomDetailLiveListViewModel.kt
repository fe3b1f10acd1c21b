/*
 * Loads the live list of one studio page by page and exposes it to the UI through LiveData.
 * loadData posts the loading flag, asks LiveRoomDetailModel for the requested page, and then works
 * on the main thread. There it merges the rows into one accumulated list, publishes that list,
 * raises dataLoadNoMoreFlag on the last page and advances the caller's Page.
 */
package com.galmetra.biz.newlive.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.ResLiveListData
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.model.LiveRoomDetailModel
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 直播间详情分类列表ViewModel
 */
class LiveRoomDetailLiveListViewModel : BaseViewModel() {

    companion object{
        const val TAG = "LRDlLiveListViewModel"
    }

    /**内容列表*/
    private val liveListData = mutableListOf<Row>()

    /**直播列表数据*/
    val liveObservableData = MutableLiveData<MutableList<Row>>(liveListData)

    /**直播间model*/
    private val liveRoomDetailModel by lazy {
        LiveRoomDetailModel()
    }

    /**是否加载完成固定标识*/
    val dataLoadNoMoreFlag = MutableLiveData(false)

    fun loadData(page : Page,studioId : String) {
        showLoadingLiveData.postValue(true)
        liveRoomDetailModel.getLiveListInCertenStudio(studioId,page).observeOn(AndroidSchedulers.mainThread()).doFinally {
            showLoadingLiveData.postValue(false)
        }.subscribe ({ it: ResLiveListData ->
            if(CommonConstant.getDebugMode()){
                Log.d(TAG,"loadData subscribe")
            }
            // A pageNo of 1 marks a refresh, so the accumulated rows are dropped before the new
            // ones are added; any other page appends to what is already there.
            if(page.pageNo == 1){
                liveListData.clear()
            }
            val rows = it.rows
            if (rows != null) {
                liveListData.addAll(rows)
            }
            // The same list instance is set each time, and setValue still notifies observers
            // although the reference is unchanged.
            liveObservableData.value = liveListData
            if(!it.hasNext){
                dataLoadNoMoreFlag.value = true
            }
            // The Page is changed in place, so passing the same object to the next loadData call
            // fetches the page the server reported as next.
            page.pageNo = it.nextPage
        },{
            if(CommonConstant.getDebugMode()){
                Log.d(TAG,"loadData:${it.localizedMessage}")
            }
        })
    }
}
