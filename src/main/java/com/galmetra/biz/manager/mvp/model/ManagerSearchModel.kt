/*
 * Builds the staff search request from the keywords, the paging values and an organize id, and
 * posts it through a ManagerService proxy that is created on first use. The reply goes through
 * handleResultNullable, so subscribers receive a BizResultNullable that wraps the list of result
 * items.
 */
package com.galmetra.biz.manager.mvp.model

import com.galmetra.biz.manager.api.ManagerService
import com.galmetra.biz.manager.mvp.model.bean.ManagerSearchResultItem
import com.galmetra.biz.manager.mvp.model.bean.PageInfo
import com.galmetra.biz.manager.mvp.model.bean.SearchParam
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 人员搜索
 */
class ManagerSearchModel {

    private val apiService by lazy {
        RetrofitManager.createBaseApiService(ManagerService::class.java)
    }

    fun search(
        keyWords: String,
        pageNo: Int,
        pageSize: Int,
        organzieId: String
    ): Observable<BizResultNullable<List<ManagerSearchResultItem>>> {
        // The keywords go into selKeyword, and organzieId is sent as the request's organizeId.
        val searchParam = SearchParam(
            selKeyword = keyWords,
            pageInfo = PageInfo(pageNo = pageNo, pageSize = pageSize),
            organizeId = organzieId
        )

        return apiService.managerSearch(searchParam).compose(ResponseUtils.handleResultNullable())
    }

}
