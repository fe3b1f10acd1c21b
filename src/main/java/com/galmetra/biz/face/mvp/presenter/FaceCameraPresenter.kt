/*
 * Presents the face camera screen's actions and reports each outcome back through nullable view
 * callbacks, so nothing is delivered once mRootView is gone. A face comparison runs through the
 * model with a loading indicator around it. In the course punch scene, the local picture is
 * uploaded before the score is reported. Saving a face record calls the "biz_mine" component, exam
 * pictures go straight to object storage, and recognition records are posted through a lazily
 * built Retrofit service.
 */
package com.galmetra.biz.face.mvp.presenter

import android.util.Log

import com.billy.cc.core.component.CC
import com.galmetra.biz.face.BizFaceComponent
import com.galmetra.biz.face.mvp.contract.FaceCameraContract
import com.galmetra.biz.face.mvp.model.FaceCameraModel
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.utils.OSSObjectKeyModule
import com.galmetra.lib.base.utils.getWeakData
import com.galmetra.lib.base.utils.ossUploadFile

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

class FaceCameraPresenter : BasePresenter<FaceCameraContract.View>(), FaceCameraContract.Presenter {

    companion object {
        const val TAG = "FaceCameraPresenter"
    }

    private val faceCameraModel: FaceCameraModel = FaceCameraModel()

    override fun faceCompare(
        faceSupplier: String?,
        image_base64_1: String?,
        image_base64_2: String?
    ) {

        // The three !! operators throw before subscribing if any argument is null, so no loading
        // appears in that case; doFinally hides the indicator after both success and error.
        addSubscription(this.faceCameraModel.faceCompare(faceSupplier!!, image_base64_1!!, image_base64_2!!)
            .doOnSubscribe {
                mRootView?.showLoading()
            }.doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe({
                val faceCCData = BizFaceComponent.faceCCData
                // Only this scene waits for the upload callback and passes its URL with the score
                // and message; every other scene reports at once with a null URL.
                if ("FaceRecognitionAppCoursePunch" == faceCCData.fromScene){
                    val tbcImgPath = CommonConstant.TBC_DIR + "face-pic.jpg"
                    val courseId = getWeakData("courseFaceCompare_courseId").toString()
                    val courseCode = getWeakData("courseFaceCompare_courseCode").toString()
                    ossUploadFile(
                        tbcImgPath,
                        OSSObjectKeyModule.courseFaceCompare(courseId, courseCode),
                        callback = { _, imgUrl ->
                            mRootView?.faceCompareResult(it.score, imgUrl, it.message)
                        }
                    )
                }else{
                    mRootView?.faceCompareResult(it.score,null, it.message)
                }
            }, {
                // On any error all three values are null, so the view must read a null score as
                // failure.
                mRootView?.faceCompareResult(null, null, null)
            })
        )
    }

    override fun saveFaceDetect(faceSupplier: String?, imgPath: String?) {
        mRootView?.showLoading()
        // Cross-component call whose callback runs on the main thread, hiding loading and
        // forwarding the success flag and error message.
        CC.obtainBuilder("biz_mine")
            .setActionName("mine_face_info_upload")
            .addParam("faceSupplier",faceSupplier)
            .addParam("imgPath",imgPath)
            .build()
            .callAsyncCallbackOnMainThread { _, result ->
                mRootView?.dismissLoading()
                mRootView?.saveFaceDetectResult(result.isSuccess, result.errorMessage)
            }
    }

    override fun uploadFacePic(imgPath: String?, examId: String?) {
        if (CommonConstant.debugMode){
            Log.d(TAG, "uploadFacePic invoke")
        }
        mRootView?.showLoading()
        // The !! operators make a null path or exam id throw before the upload starts; loading is
        // hidden in the callback whatever the result.
        ossUploadFile(imgPath!!, OSSObjectKeyModule.examFaceImg(examId!!), callback = { result, url ->
            mRootView?.dismissLoading()
            mRootView?.uploadFacePicResult(result, url)
        })
    }

    /**
     * 存储人脸识别结果到后端 - 直接使用Retrofit调用
     * @param picUrl 人脸图片URL，如果为空则不记录
     * @param checkStatus 签到状态
     */
    fun saveFaceRecognitionData(picUrl: String?, checkStatus: String) {
        // Returns without any request when the picture URL or course id is empty.
        if (picUrl.isNullOrEmpty()){
            return
        }

        // 从弱引用对象中获取 courseId
        val courseId = getWeakData("courseFaceCompare_courseId").toString()
        if (courseId.isEmpty()) {
            return
        }

        val request = ApiService.FaceRecognitionData(
            picUrl = picUrl,
            courseId = courseId,
            checkStatus = checkStatus
        )

        // 使用统一的RetrofitManager创建服务
        val apiService = faceApiService

        // The caller gets no result: success is ignored and an error is only logged.
        apiService.saveFaceRecognitionData(request)
            .subscribe({}, { Log.e(TAG, "saveFaceRecognitionData error", it) })
    }

    // 使用统一的RetrofitManager创建API服务
    private val faceApiService: ApiService by lazy {
        RetrofitManager.createApiService(UrlConstant.BASE_URL, ApiService::class.java)
    }

    /**
     * API服务接口
     */
    interface ApiService {
        /**
         * The terminal field defaults to "APP", so every request sends it without the caller
         * setting it.
         */
        @POST("/ubr/faceRecognition/saveData")
        fun saveFaceRecognitionData(@Body request: FaceRecognitionData): Observable<Void?>

        // 数据类定义
        data class FaceRecognitionData(
            val picUrl: String,
            val courseId: String,
            val checkStatus: String,
            val terminal: String = "APP"
        )
    }

}
