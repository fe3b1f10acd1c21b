/*
 * Fetches the detail of one studio and hands it to the UI. loadData raises the loading flag,
 * requests the detail from LiveRoomDetailModel and publishes the result to liveObservableData on
 * the main thread.
 */
package com.galmetra.biz.newlive.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmetra.biz.newlive.bean.ResLiveRoomDetailData
import com.galmetra.biz.newlive.model.LiveRoomDetailModel
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 直播简介ViewModel
 */
class LiveRoomDetailSummaryViewModel : BaseViewModel() {

    /**直播间model*/
    private val liveRoomDetailModel: LiveRoomDetailModel by lazy {
        LiveRoomDetailModel()
    }

    /**直播间详情*/
    var liveObservableData: MutableLiveData<ResLiveRoomDetailData> = MutableLiveData()

    fun loadData(studioId:String){
        showLoadingLiveData.postValue(true)
        // doFinally runs after success, error or disposal, so the loading flag is cleared whatever
        // happens to the request.
        liveRoomDetailModel.getStudioDetail(studioId).observeOn(AndroidSchedulers.mainThread()).doFinally {
            showLoadingLiveData.postValue(false)
        }.subscribe ({
            liveObservableData.value = it
        },{
            Log.w("CategoryListViewModel", "getCategoryList:${it.localizedMessage}")
        })
    }

}
