/*
 * Searches either lives or live rooms by keyword and keeps a search history. loadData picks one of
 * two model queries by isLive and pages the results into a separate accumulated list for each
 * kind. It also records the keyword in a history list kept as a JSON string array in shared
 * preferences under newlive_search_history. The history is read at construction, and
 * clearSearchData and clearSearchHistory empty the results or the history. Both result kinds share
 * dataLoadNoMoreFlag and the loading flag.
 */
package com.galmetra.biz.newlive.viewmodels

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.ResLiveListData
import com.galmetra.biz.newlive.bean.ResLiveRoomData
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.bean.RowRoom
import com.galmetra.biz.newlive.model.NewliveSearchModel
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 搜索ViewModel
 */
class NewliveSearchViewModel : BaseViewModel() {

    /**内容列表*/
    private val liveListData = mutableListOf<Row>()

    /**直播列表搜索结果数据*/
    val searchLiveListData = MutableLiveData<MutableList<Row>>(liveListData)

    /**内容列表*/
    private val liveRoomListData = mutableListOf<RowRoom>()

    /**直播间列表搜索结果数据*/
    val searchLiveRoomData = MutableLiveData<MutableList<RowRoom>>(liveRoomListData)

    /**直播间model*/
    private val liveSearchModel by lazy {
        NewliveSearchModel()
    }

    /**是否加载完成固定标识*/
    val dataLoadNoMoreFlag = MutableLiveData(false)

    //标签列表
    private val mTagList = mutableListOf<String>()
    //标签列表数据
    var tagListLiveData: MutableLiveData<List<String>> = MutableLiveData(mTagList)

    /**
     * Reads the stored history as soon as the ViewModel is created, so the tag list is filled
     * before the first search.
     */
    init {
        updateSearchHistoryData()
    }


    /**
     * 更新搜索历史
     */
    fun updateSearchHistoryData(){
        mTagList.clear()
        // When nothing is stored, the empty default makes the isEmpty check true and the list
        // stays cleared.
        val string: String = TbcSPUtils.getSP().getString("newlive_search_history", "")
        if (!TextUtils.isEmpty(string)) {
            val gson = Gson()
            val type = object : TypeToken<List<String>>() {}.type
            // The stored value is parsed as a JSON array of strings through a TypeToken, which is
            // the same format loadData writes.
            mTagList.addAll(gson.fromJson(string, type))
        }
        tagListLiveData.value == mTagList
    }


    fun loadData(page : Page,keywords : String, isLive : Boolean, status: String) {
        showLoadingLiveData.postValue(true)
        // With isLive true the live search fills liveListData and searchLiveListData; otherwise
        // the room search fills liveRoomListData and searchLiveRoomData.
        if(isLive) {
            liveSearchModel.searchLiveList(page, keywords, status)
                .observeOn(AndroidSchedulers.mainThread()).doFinally {
                    showLoadingLiveData.postValue(false)
                }.subscribe({ it: ResLiveListData ->
                    if (CommonConstant.getDebugMode()) {
                        Log.d("AllLiveViewModel", "loadData subscribe")
                    }
                    // Page 1 starts a new search, so earlier live results are dropped; later pages
                    // append.
                    if (page.pageNo == 1) {
                        liveListData.clear()
                    }
                    val rows = it.rows
                    if (rows != null) {
                        liveListData.addAll(rows)
                    }
                    searchLiveListData.value = liveListData
                    if (!it.hasNext) {
                        dataLoadNoMoreFlag.value = true
                    }
                    // Advancing the caller's Page lets the next call with the same object fetch
                    // the following result page.
                    page.pageNo = it.nextPage
                }, {
                    if (CommonConstant.getDebugMode()) {
                        Log.d("AllLiveViewModel", "loadData:${it.localizedMessage}")
                    }
                })
        }else{
            liveSearchModel.searchLiveRoomList(page, keywords, status).observeOn(AndroidSchedulers.mainThread()).doFinally {
                showLoadingLiveData.postValue(false)
            }.subscribe ({ it: ResLiveRoomData ->
                if(CommonConstant.getDebugMode()){
                    Log.d("AllLiveViewModel","loadData subscribe")
                }
                if(page.pageNo == 1){
                    liveRoomListData.clear()
                }
                val rows = it.rows
                if (rows != null) {
                    liveRoomListData.addAll(rows)
                }
                searchLiveRoomData.value = liveRoomListData
                if(!it.hasNext){
                    dataLoadNoMoreFlag.value = true
                }
                page.pageNo = it.nextPage
            },{
                if(CommonConstant.getDebugMode()){
                    Log.d("AllLiveViewModel","loadData:${it.localizedMessage}")
                }
            })
        }
        // The keyword is recorded when the search is issued, whatever its outcome, and a keyword
        // already in the list is left where it is.
        if (!mTagList.contains(keywords)) {
            // Keeps at most ten entries, newest first: with ten stored, the last and oldest is
            // removed (10 → 9) before the new keyword goes to index 0 (back to 10).
            if (mTagList.size > 9) mTagList.removeAt(mTagList.size - 1)
            mTagList.add(0, keywords)
            tagListLiveData.value = mTagList
            // The whole list is rewritten as JSON, so updateSearchHistoryData can parse it back.
            TbcSPUtils.getSP().put("newlive_search_history", Gson().toJson(mTagList))
        }
    }

    /**
     * 清楚搜索内容
     */
    fun clearSearchData(isLive : Boolean){
        // Only the results of the chosen kind are emptied, and the other kind's list is kept.
        if(isLive){
            liveListData.clear()
            searchLiveListData.value = liveListData
        }else{
            liveRoomListData.clear()
            searchLiveRoomData.value = liveRoomListData
        }
        // Reloads the tag list from storage, replacing what is held in memory.
        updateSearchHistoryData()
    }

    /**
     * 清楚搜索记录
     */
    fun clearSearchHistory(){
        // Stores an empty string, which updateSearchHistoryData treats as no history.
        TbcSPUtils.getSP().put("newlive_search_history", "", true)
        mTagList.clear()
        tagListLiveData.value = mTagList
    }
}
