/*
 * Loads live rooms filtered by a status string, page by page, and exposes them through LiveData.
 * loadData raises the loading flag and queries LiveRoomModel, then switches to the main thread.
 * There it merges the rows into one accumulated list, publishes it, raises dataLoadNoMoreFlag when
 * the server reports no further page and moves the caller's Page forward.
 */
package com.galmetra.biz.newlive.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.ResLiveRoomData
import com.galmetra.biz.newlive.bean.RowRoom
import com.galmetra.biz.newlive.model.LiveRoomModel
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 直播间列表ViewModel
 */
class LiveRoomListViewModel : BaseViewModel() {

    /**内容列表*/
    private val liveRoomListData = mutableListOf<RowRoom>()

    /**直播间列表数据*/
    val liveObservableData = MutableLiveData<MutableList<RowRoom>>(liveRoomListData)

    /**直播间列表model*/
    private val allLiveModel by lazy {
        LiveRoomModel()
    }

    /**是否加载完成固定标识*/
    val dataLoadNoMoreFlag = MutableLiveData(false)

    fun loadData(page : Page,liveRoomStatus: String) {
        showLoadingLiveData.postValue(true)
        allLiveModel.getLiveRoomList(page,liveRoomStatus).observeOn(AndroidSchedulers.mainThread()).doFinally {
            showLoadingLiveData.postValue(false)
        }.subscribe ({ it: ResLiveRoomData ->
            if(CommonConstant.getDebugMode()){
                Log.d("AllLiveViewModel","loadData subscribe")
            }
            // Page 1 means a fresh load, so earlier rooms are cleared; later pages are appended to
            // the same list.
            if(page.pageNo == 1){
                liveRoomListData.clear()
            }
            val rows = it.rows
            if (rows != null) {
                liveRoomListData.addAll(rows)
            }
            liveObservableData.value = liveRoomListData
            if(!it.hasNext){
                dataLoadNoMoreFlag.value = true
            }
            // Writing nextPage back into the caller's Page makes repeated calls with one Page
            // object walk through the result pages.
            page.pageNo = it.nextPage
        },{
            if(CommonConstant.getDebugMode()){
                Log.d("AllLiveViewModel","loadData:${it.localizedMessage}")
            }
        })
    }
}
