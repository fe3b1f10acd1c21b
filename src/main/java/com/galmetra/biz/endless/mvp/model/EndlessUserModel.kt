/*
 * Requests one user's video list of the given type and returns the raw BaseResponse composed with
 * SchedulerUtils.ioToMain, so callers must check the response themselves.
 */
package com.galmetra.biz.endless.mvp.model

import com.galmetra.biz.endless.api.EndlessApiService
import com.galmetra.biz.endless.mvp.model.bean.UserVideoListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class EndlessUserModel {

    private val apiService: EndlessApiService = RetrofitManager
        .createApiService(EndlessApiService::class.java)

    /**
     * 获取视频列表
     * @param pageBean 分页参数
     * @param userId 用户id
     * @param type 界面类型 1:我的视频，2：喜欢的视频
     * @return 视频列表数据
     */
    fun getUserVideoList(
        pageBean: PageBean, type: Int, userId: String
    ): Observable<BaseResponse<UserVideoListBean>> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["type"] = type
        params["userId"] = userId
        // Page fields are merged flat beside type and userId; putAll runs last, so a same-named
        // page key would replace them.
        params.putAll(pageBean.toMap())
        return apiService.listMyVideoOrAgreeVideoList((params))
            .compose(SchedulerUtils.ioToMain())
    }
}
