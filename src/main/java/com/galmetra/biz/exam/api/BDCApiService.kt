/*
 * Declares a Retrofit POST that uploads exam result logs to the BDC endpoint and returns an RxJava
 * Observable with no payload.
 */
package com.galmetra.biz.exam.api

import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.net.InterceptorUtils
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description      : BDC相关接口
 */
interface BDCApiService {
    /**
     * 上传考试服务数据至BDC
     */
    @POST("bdc/log/appresult")
    fun saveExamData2BDC(@Body body: BDCExamDataBean): Observable<Unit>

    /**
     * Default values are computed each time a bean is built. userId and corpCode therefore reflect
     * the user info at that moment, and createTime holds the build time in epoch milliseconds.
     */
    data class BDCExamDataBean(
        val examId: String,
        val recordType: String,
        val logContent: Any,
        // 注意是否切换公司后要更新userId corpCode
        val userId: String? = GlobalData.getInstance().userInfo?.userId,
        val corpCode: String? = GlobalData.getInstance().userInfo?.corpCode,
        val device_info: String = InterceptorUtils.userAgent,
        val resultType: String = "ems_result_detail",
        val createTime: Long = System.currentTimeMillis(),
    )
}
