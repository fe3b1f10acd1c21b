/*
 * Compares two base64 face images through one of two remote suppliers and maps each supplier's
 * reply to one common FaceCompareResultBean. The supplier string picks the branch, and anything
 * other than "face++" goes to the baidu path. That path first requests an OAuth token and then
 * calls the match endpoint with it. Each service's base URL comes from shared preferences, with a
 * built-in default. Each returned Observable is already composed with SchedulerUtils.ioToMain().
 */
package com.galmetra.biz.face.mvp.model

import com.galmetra.biz.face.mvp.model.bean.BaiduBceCompareResultBean
import com.galmetra.biz.face.mvp.model.bean.BaiduBceOauthResultBean
import com.galmetra.biz.face.mvp.model.bean.FaceCompareResultBean
import com.galmetra.biz.face.mvp.model.bean.FacePPCompareResultBean
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

class FaceCameraModel {
    companion object {
        // 百度BCE
        private val BAIDU_BCE_BASE_URL get() = TbcSPUtils.getSP().getString("BAIDU_BCE_BASE_URL", "https://aip.baidubce.com/")

        private val BAIDU_BCE_API_KEY = "YOUR_BAIDU_BCE_API_KEY"
        private val BAIDU_BCE_API_SECRET = "YOUR_BAIDU_BCE_API_SECRET"

        // face++
        private val FACE_PP_BASE_URL get() = TbcSPUtils.getSP().getString("FACE_PP_BASE_URL", "https://api-cn.faceplusplus.com/facepp/")

        // face++密钥取自云端配置，需解密
        private val FACE_PP_API_KEY by lazy {
            TbcEncryptUtils.decode(GlobalData.getInstance().getCloudSetting().thirdProductVO!!.faceppApiKey!!) }
        private val FACE_PP_API_SECRET by lazy {
            TbcEncryptUtils.decode(GlobalData.getInstance().getCloudSetting().thirdProductVO!!.faceppApiSecret!!) }

        // 人脸识别服务提供商：face++
        private const val FACE_SUPPLIER_FACE_PP = "face++"

        // 人脸识别服务提供商：百度
        private const val FACE_SUPPLIER_BAIDU_BCE = "baidu"
    }

    /**
     * Lazy, so the base URL is captured when the first compare call builds the service; later
     * preference changes do not affect this instance.
     */
    private val facePlusPlusApiService: ApiService by lazy {
        RetrofitManager.createApiService(FACE_PP_BASE_URL, ApiService::class.java)
    }

    private val baiduBceApiService: ApiService by lazy {
        RetrofitManager.createApiService(BAIDU_BCE_BASE_URL, ApiService::class.java)
    }

    fun faceCompare(
        faceSupplier: String, image_base64_1: String,
        image_base64_2: String
    ): Observable<FaceCompareResultBean> {
        // Matching is exact: for example "Face++" or an empty string selects the baidu branch, not
        // face++.
        return when (faceSupplier) {
            FACE_SUPPLIER_FACE_PP -> {
                facePlusPlusApiService.facePPCompare(
                    FACE_PP_API_KEY, FACE_PP_API_SECRET, image_base64_1,
                    image_base64_2
                ).flatMap { facePPCompareResultBean ->
                    Observable.just(
                        FaceCompareResultBean(
                            FACE_SUPPLIER_FACE_PP, facePPCompareResultBean.confidence
                        )
                    )
                }
                    .compose(SchedulerUtils.ioToMain())
            }
            else -> {
                // The token request and the compare request run in sequence through flatMap, and
                // an error from either ends the stream with that error.
                baiduBceApiService.baiduBceOauth(
                    BAIDU_BCE_API_KEY, BAIDU_BCE_API_SECRET,
                    "client_credentials"
                ).flatMap { baiduBceOauthResultBean ->
                    baiduBceApiService.baiduBceCompare(
                        baiduBceOauthResultBean.access_token, arrayListOf(
                            ApiService.BaiduBceComparePic(
                                image_base64_1
                            ),
                            ApiService.BaiduBceComparePic(
                                image_base64_2
                            )
                        )
                    )
                }.flatMap { baiduBceCompareResultBean ->
                    Observable.just(
                        FaceCompareResultBean(
                            FACE_SUPPLIER_BAIDU_BCE
                            , baiduBceCompareResultBean.result?.score
                            , if (baiduBceCompareResultBean.error_code == 18)
                                "人脸识别超过并发限制，请稍后重试！" else null
                        )
                    )
                }
                    .compose(SchedulerUtils.ioToMain())
            }
        }
    }

    interface ApiService {
        // face++ start
        @FormUrlEncoded
        @POST("v3/compare")
        fun facePPCompare(
            @Field("api_key") api_key: String,
            @Field("api_secret") api_secret: String,
            @Field("image_base64_1") image_base64_1: String,
            @Field("image_base64_2") image_base64_2: String
        ): Observable<FacePPCompareResultBean>
        // face++ end

        // 百度 BCE start
        @POST("oauth/2.0/token")
        fun baiduBceOauth(
            @Query("client_id") client_id: String,
            @Query("client_secret") client_secret: String,
            @Query("grant_type") grant_type: String
        ): Observable<BaiduBceOauthResultBean>

        /**
         * The access token goes in the query string, and both images are sent as a JSON list in
         * the body.
         */
        @POST("rest/2.0/face/v3/match")
        fun baiduBceCompare(
            @Query("access_token") access_token: String,
            @Body body: List<BaiduBceComparePic>
        ): Observable<BaiduBceCompareResultBean>

        /**
         * Every image defaults to BASE64 type with NORMAL quality and liveness control, so callers
         * pass only the image data.
         */
        data class BaiduBceComparePic(
            val image: String,
            val image_type: String = "BASE64",
            val quality_control: String = "NORMAL",
            val liveness_control: String = "NORMAL"
        )
        // 百度 BCE end
    }
}
