/*
 * Opens a face-recognition flow through the CC component bus once camera permission is granted,
 * records a log entry for the attempt, and only then reports the outcome to the caller. Each
 * public entry point sends the FaceRecognitionType as an unkeyed JSON param. It then writes
 * identifyResult onto that same object from the result and passes it to recordFaceLog before
 * calling back. If permission is denied, identifyResult is set to false, the attempt is logged, a
 * toast is shown and failure is reported. The variants differ only in whether an exam id is sent
 * and whether a picture URL is returned.
 */
package com.galmetra.lib.base.utils

import android.content.Context
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.lib.base.bean.FaceRecognitionType

/**
 * 人脸识别工具类
 */
object FaceVerificationUtils {

    @JvmStatic
    fun callFace(c: Context, guide: Boolean, failExit: Boolean, isDetector: Boolean, callback: ((Boolean, String) -> Unit)? = null) {
        // Packs the three flags into a FaceRecognitionType and delegates, so both overloads share
        // one flow.
        callFace(c, FaceRecognitionType(guide, failExit, isDetector), callback)
    }

    @JvmStatic
    fun callFace(c: Context, type: FaceRecognitionType, callback: ((Boolean, String) -> Unit)? = null) {
        PermissionUtils.requestCamera({
            val cc = CC.obtainBuilder("biz_face")
                    .setActionName("face_intent_to_face")
                    .setContext(c)
                    .setParamWithNoKey(GsonUtils.toJson(type))
                    .build()
            // The result arrives on the main thread, and the caller's callback waits until the log
            // call has answered.
            cc.callAsyncCallbackOnMainThread { cc, result ->
                type.identifyResult = result.isSuccess
                // The launch JSON was built before the outcome was known, so identifyResult must
                // be set first for the log call, which serializes the type again, to include it.
                recordFaceLog(type) {
                    callback?.invoke(result.isSuccess, result.errorMessage)
                }
            }
        }, {
            type.identifyResult = false
            recordFaceLog(type) {
                ToastUtils.showShort("拒绝授予相关权限，无法开启人脸验证")
                callback?.invoke(false, "未授予相关权限")
            }
        })
    }

    @JvmStatic
    fun callFaceVerifyAndUpload(c: Context, type: FaceRecognitionType, callback: ((Boolean, String) -> Unit)? = null, examId: String? = null) {
        PermissionUtils.requestCamera({
            val builder = CC.obtainBuilder("biz_face")
                    .setActionName("face_intent_to_face")
                    .setContext(c)
                    .setParamWithNoKey(GsonUtils.toJson(type))
            // The exam id is added only when it is non-null; with null, the request matches the
            // one built by callFace.
            examId?.let { builder.addParam("key_exam_id", it) }
            val cc = builder.build()
            cc.callAsyncCallbackOnMainThread { cc, result ->
                type.identifyResult = result.isSuccess
                recordFaceLog(type) {
                    callback?.invoke(result.isSuccess, result.errorMessage)
                }
            }
        }, {
            type.identifyResult = false
            recordFaceLog(type) {
                ToastUtils.showShort("拒绝授予相关权限，无法开启人脸验证")
                callback?.invoke(false, "未授予相关权限")
            }
        })
    }


    /**
     * 调用人脸拍照，等待回调获取脸部图片地址.
    [callback] 成功时第三个参数为key_pic_url对应的值
     */
    @JvmStatic
    fun callFaceWithUploadPicUrl(c: Context, type: FaceRecognitionType, examId: String, callback: ((Boolean, String, String) -> Unit)? = null) {
        PermissionUtils.requestCamera({
            val cc = CC.obtainBuilder("biz_face")
                    .setActionName("face_intent_to_face")
                    .setContext(c)
                    .setParamWithNoKey(GsonUtils.toJson(type))
                    .addParam("key_exam_id", examId)
                    .build()
            cc.callAsyncCallbackOnMainThread { cc, result ->
                type.identifyResult = result.isSuccess
                recordFaceLog(type) {
                    // The third value falls back to an empty string when the result carries no
                    // key_pic_url item.
                    callback?.invoke(result.isSuccess, result.errorMessage, result.getDataItem<String>("key_pic_url", ""))
                }
            }
        }, {
            type.identifyResult = false
            recordFaceLog(type) {
                ToastUtils.showShort("拒绝授予相关权限，无法开启人脸验证")
                // On denial, the picture URL passed back is empty.
                callback?.invoke(false, "未授予相关权限", "")
            }
        })
    }

    /**
     * Runs the log action with the current type JSON. Its callback runs whatever the log result
     * is, so a failed log still lets the caller's callback run.
     */
    private fun recordFaceLog(type: FaceRecognitionType, callback: (() -> Unit)? = null) {
        CC.obtainBuilder("biz_face")
                .setActionName("action_face_log_record")
                .setParamWithNoKey(GsonUtils.toJson(type))
                .build().callAsyncCallbackOnMainThread { cc, result ->
                    callback?.invoke()
                }
    }

}
