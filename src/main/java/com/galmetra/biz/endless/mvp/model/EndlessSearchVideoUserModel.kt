/*
 * Builds request bodies for video keyword search and user-name search, posts them through one
 * Retrofit proxy, and returns Observables composed with SchedulerUtils.ioToMain and then
 * ResponseUtils.handleResult, so subscribers receive the unwrapped bean.
 */
package com.galmetra.biz.endless.mvp.model

import com.galmetra.biz.endless.api.EndlessApiService
import com.galmetra.biz.endless.mvp.model.bean.UserListBean
import com.galmetra.biz.endless.mvp.model.bean.VideoListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class EndlessSearchVideoUserModel {

    private val apiService: EndlessApiService = RetrofitManager
        .createApiService(EndlessApiService::class.java)

    /**
     * 获取视频列表
     * @param pageBean 分页参数
     * @param userName 用户名
     * @return 视频列表数据
     */
    fun getVideoList(pageBean: PageBean, userName: String):
            Observable<VideoListBean> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // The search text is sent as the video keyword, not as a user field.
        params["keyword"] = userName
        // Paging is nested under "page" here, not merged into the top level.
        params["page"] = pageBean.toMap()
        return apiService.listVideoByCondition(params)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * 获取用户列表
     * @param pageBean 分页参数
     * @param userName 用户名
     * @return 用户列表数据
     */
    fun getUserList(pageBean: PageBean, userName: String):
            Observable<UserListBean> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // The name goes inside a nested "user" object, e.g. {user:{userName:..}, page:{..}}.
        val userMap: MutableMap<String, Any> = LinkedHashMap()
        userMap["userName"] = userName
        params["user"] = userMap
        params["page"] = pageBean.toMap()
        return apiService.listUserByCondition(params)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
