/*
 * Wraps the avatar-frame API service. Each call first switches to IO-then-main scheduling and then
 * passes through a shared result handler, so callers get the handled stream rather than the raw
 * response.
 */
package com.galmetra.android.defaults.me.model

import com.galmetra.android.defaults.me.api.MeDetailFaceChooseTypeApiService
import com.galmetra.android.defaults.me.api.bean.QueryFaceFrameInfoBean
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

/**
 * 更换头像框
 */
class MeDetailFaceChooseTypeModel {
    /**
     * Created on first use, so the Retrofit service is only built when a call is made.
     */
    private val apiService by lazy {
        RetrofitManager.createApiService(MeDetailFaceChooseTypeApiService::class.java)
    }

    fun queryFaceFrameInfo(): Observable<QueryFaceFrameInfoBean> {
        return apiService.queryFaceFrameInfo().compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())
    }

    fun saveUserFaceFrame(storeFileId: String): Observable<BizResultNullable<Void>> {
        // The id is sent as a one-entry map under the key storeFileId.
        return apiService.saveUserFaceFrame(mutableMapOf("storeFileId" to storeFileId)).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResultNullable())
    }
}
