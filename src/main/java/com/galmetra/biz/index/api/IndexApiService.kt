/*
 * Declares the Retrofit endpoints for the index screen: the tab list with home data, the latest
 * app version, live watermark settings and the pop-up list, each a POST returning an Observable of
 * BaseResponse around its payload.
 */
package com.galmetra.biz.index.api

import com.galmetra.biz.index.mvp.model.bean.AppVersionBean
import com.galmetra.biz.index.mvp.model.bean.IndexTabBean
import com.galmetra.biz.index.mvp.model.bean.PopUpInfoBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface IndexApiService {

    /*************************************************************************************************/
    /*************************************************基础配置*****************************************/
    /*************************************************************************************************/

    /**
     * 获取tab数据
     */
    @POST("csm/getUserTabListAndHomeData")
    fun getUserTabListAndHomeData(@Body params: Map<String, String>): Observable<BaseResponse<List<IndexTabBean>>>

    /**
     * 获取APP最新版本 用于升级
     */
    @POST("mobile/getLatestAppVersion.do")
    fun getLatestAppVersion(@Body params: Map<String, String>): Observable<BaseResponse<AppVersionBean>>

    /**
     * 用户直播是否需要水印 和透明度
     */
    @POST("live/loadLiveSetting.do")
    fun loadLiveSetting(): Observable<BaseResponse<WaterMarkAttributeBean>>

    /**
     * 获取弹窗信息
     */
    @POST("csm/listPopUpInfo.do")
    fun listPopUpInfo(): Observable<BaseResponse<List<PopUpInfoBean>>>

    /**
     * 水印对象
     */
    data class WaterMarkAttributeBean(
            val enableWatermark: Boolean,
            val watermarkOpacity: Double
    )
}
