/*
 * Wraps ManagerService for the department screen, turning plain arguments into request bodies and
 * passing each response through a ResponseUtils transformer. The service proxy is created on first
 * use and then shared by all three methods.
 */
package com.galmetra.biz.manager.mvp.model

import com.galmetra.biz.manager.api.ManagerService
import com.galmetra.biz.manager.mvp.model.bean.DefaultPassword
import com.galmetra.biz.manager.mvp.model.bean.DepartmentAndMemberQueryParam
import com.galmetra.biz.manager.mvp.model.bean.ManagerStructure
import com.galmetra.biz.manager.mvp.model.bean.PageInfo
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * @Description:     人力管理主页面
 */
class DepartmentSelectModel {

    private val apiService by lazy {
        RetrofitManager.createBaseApiService(ManagerService::class.java)
    }

    fun getDepartAndMembers(
        pageNo: Int,
        pageSize: Int,
        queryType: String? = null,
        organizeId: String
    ): Observable<BizResultNullable<ManagerStructure>> {
        // Combines pageNo and pageSize into a PageInfo; queryType may stay null.
        val departmentAndMemberQueryParam = DepartmentAndMemberQueryParam(
            pageInfo = PageInfo(pageNo = pageNo, pageSize = pageSize),
            queryType = queryType,
            organizeId = organizeId
        )
        // handleResultNullable makes the stream emit a BizResultNullable wrapping the
        // ManagerStructure, not the bare payload.
        return apiService.getDepartmentAndMembers(departmentAndMemberQueryParam)
            .compose(ResponseUtils.handleResultNullable())
    }

    /**
     * 获取默认密码
     */
    fun getDefaultPassword(): Observable<DefaultPassword> {
        // handleResult here makes the stream emit the DefaultPassword itself.
        return apiService.getDefaultPassword().compose(ResponseUtils.handleResult())
    }


    fun resetPassword(userIdList: String): Observable<Any> {
        // The whole argument string becomes the single body entry under the key userId.
        val body = mapOf<String, String>("userId" to userIdList)
        return apiService.resetPassword(body).compose(ResponseUtils.handleResultNullable())
    }

}
