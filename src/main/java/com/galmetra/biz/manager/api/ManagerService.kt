/*
 * Retrofit interface for the module's four backend endpoints: the password rule and default
 * password, a password reset, the paged organization and user structure, and staff search. Each
 * call returns an RxJava Observable of BaseResponse, which the model classes unwrap through
 * ResponseUtils.
 */
package com.galmetra.biz.manager.api

import com.galmetra.biz.manager.mvp.model.bean.DefaultPassword
import com.galmetra.biz.manager.mvp.model.bean.DepartmentAndMemberQueryParam
import com.galmetra.biz.manager.mvp.model.bean.ManagerSearchResultItem
import com.galmetra.biz.manager.mvp.model.bean.ManagerStructure
import com.galmetra.biz.manager.mvp.model.bean.SearchParam
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ManagerService {

    /**
     * 查询密码规则和默认密码
     * */
    @GET("/biz-oim/user/user.checkPwd.do")
    fun getDefaultPassword(): Observable<BaseResponse<DefaultPassword>>


    /**
     * 重置密码
     * */
    @POST("/biz-oim/user/user.restPassword.do")
    fun resetPassword(@Body body:Map<String,String>) : Observable<BaseResponse<Any>>

    /**
     * 人力管理主页查询接口（获取组织/用户列表）
     * */
    @POST("/biz-oim/user/mobileManager.do")
    fun getDepartmentAndMembers(@Body param:DepartmentAndMemberQueryParam): Observable<BaseResponse<ManagerStructure>>

    /**
     * Staff search: posts a SearchParam with the keyword, paging and organize id, and returns the
     * matching items as a list.
     */
    @POST("/biz-oim/user/mobileManagerSearch.do")
    fun managerSearch(@Body searchParam: SearchParam):Observable<BaseResponse<List<ManagerSearchResultItem>>>


}


/**
 * 跟修改密码相关的实体：
 * 默认密码：DefaultPassword
 * 重置密码的bodyParam : dataMap<String,String>，设置userId
 * */
