/*
 * Fetches the user's base info and records a face-detection result, both as RxJava Observables
 * requested on io and delivered on main. Its Retrofit service is created eagerly when the model is
 * constructed.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

class MineUserInfoModel {

    private val apiService = RetrofitManager.createApiService(MineApiService::class.java)

    fun getUserBaseInfo(): Observable<UserInfoBean> =
        apiService.getUserBaseInfo().compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())

    fun saveFaceDetect(faceSupplier:String, storeFileId:String): Observable<BaseResponse<Boolean>> {
        val map = HashMap<String, String>()
        map["storeFileId"] = storeFileId
        // Source, platform and an empty description are fixed; only the file id and supplier
        // change per call.
        map["source"] = "PERSONAL"
        map["description"] = ""
        map["supplier"] = faceSupplier
        map["platform"] = "ANDROID"
        return apiService.saveFaceDetect(map).compose(SchedulerUtils.ioToMain())

    }
}
