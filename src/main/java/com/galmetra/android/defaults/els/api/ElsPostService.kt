/*
 * Declares a Retrofit call that posts a list of CommitSelectiveBean items and emits a BaseResponse
 * wrapping CommitSelectResultBean. The result class defaults to code 1 and an empty message, which
 * defaultErrorBean reuses.
 */
package com.galmetra.android.defaults.els.api

import com.galmetra.android.defaults.els.domain.CommitSelectiveBean
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description: mobile side post apis
 */
interface ElsPostService {

    @POST("ubr/commitSelectiveListLast.do")
    fun commitSelectiveListLast(@Body body: ArrayList<CommitSelectiveBean>): Observable<BaseResponse<CommitSelectResultBean>>

    data class CommitSelectResultBean(val code: Int = 1, val errorMsg: String = ""){

        companion object {
            /**
             * Lets Java callers use it as a static method of CommitSelectResultBean.
             */
            @JvmStatic
            fun defaultErrorBean() = CommitSelectResultBean(1)
        }

    }

}
