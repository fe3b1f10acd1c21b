/*
 * Serves as the CC component "biz_face" and handles two actions: opening the face flow and
 * recording a recognition log. Both actions parse the call's unkeyed JSON parameter into the
 * shared companion field faceCCData, so the latest call replaces earlier data. For the
 * face-opening action, the CC call id is stored on faceCCData and the call is kept open so a reply
 * can be sent later. The one exception is the non-detector path with isUploadPic false, which
 * answers right away. The log action always answers success at once, whether or not a log request
 * is made.
 */
package com.galmetra.biz.face

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.face.mvp.model.FaceLogModel
import com.galmetra.biz.face.ui.FaceCameraActivity
import com.galmetra.biz.face.ui.FaceInfoAndGuideActivity
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.bean.FaceRecognitionType
import com.galmetra.lib.base.utils.CCUtils

class BizFaceComponent : IComponent {
    companion object {
        /**
         * Shared state for the whole process, written by both actions; reading it before either
         * action has run throws UninitializedPropertyAccessException.
         */
        lateinit var faceCCData: FaceRecognitionType
    }

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            // 跳转人脸识别主界面
            "face_intent_to_face" -> {
                intent2Face(cc, context)
                return true
            }

            // 记录识别日志
            "action_face_log_record" -> faceLogRecord(cc)
            else -> CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        }
        return false
    }

    private fun intent2Face(cc: CC, context: Context) {
        // When CCUtils.checkContextInstanceOfActivity reports true, nothing is launched and no
        // result is sent from here.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        faceCCData = GsonUtils.fromJson(
            cc.getParamItemWithNoKey(""),
            FaceRecognitionType::class.java
        )
        // The exam id is optional and is only forwarded to the started activity when it is
        // non-empty.
        val parentPageExamId: String? = if (cc.params.containsKey("key_exam_id")) {
            cc.getParamItem("key_exam_id") as String?
        } else {
            null
        }
        // Keeps the call id on the shared object so a later sendCCResult can reach this call.
        faceCCData.ccCallId = cc.callId
        if (faceCCData.isDetector) {
            val faceIntent = Intent()
            if (faceCCData.guide) {
                faceIntent.setClass(context, FaceInfoAndGuideActivity::class.java)
            } else {
                faceIntent.setClass(context, FaceCameraActivity::class.java)
                // With no stored face image (null or empty) the camera opens in photo-entry mode.
                // onlyTakePic=true forces that mode even when an image exists. Otherwise, for
                // example with a stored image and onlyTakePic=false, it opens in detector mode.
                if (GlobalData.getInstance().faceImageBase64.isNullOrEmpty() || faceCCData.onlyTakePic) {
                    faceIntent.putExtra("layout_type", FaceCameraActivity.FACE_INFO_ENTRY_TAKE_PIC)
                } else {
                    faceIntent.putExtra("layout_type", FaceCameraActivity.FACE_DETECTOR)
                }
            }
            if (!TextUtils.isEmpty(parentPageExamId)) {
                faceIntent.putExtra("key_exam_id", parentPageExamId)
            }
            context.startActivity(faceIntent)
        } else {
            val faceIntent = Intent()
            faceIntent.setClass(context, FaceInfoAndGuideActivity::class.java)
            if (!TextUtils.isEmpty(parentPageExamId)) {
                faceIntent.putExtra("key_exam_id", parentPageExamId)
            }
            context.startActivity(faceIntent)
            // Without picture upload this path has nothing to wait for, so the stored call id is
            // cleared and success is sent immediately.
            if (!faceCCData.isUploadPic) {
                faceCCData.ccCallId = null
                CC.sendCCResult(cc.callId, CCResult.success())
            }
        }
    }

    private fun faceLogRecord(cc: CC) {
        faceCCData = GsonUtils.fromJson(
            cc.getParamItemWithNoKey(""),
            FaceRecognitionType::class.java
        )
        // A log request needs both supplier and scene; if either is empty it is skipped, yet
        // success is still reported.
        if (faceCCData.faceSupplier.isNotEmpty()
            && faceCCData.fromScene.isNotEmpty()
        ) {
            val faceLogModel = FaceLogModel()
            faceLogModel.faceLogRecord(
                faceCCData.faceSupplier, faceCCData.fromScene,
                true == faceCCData.identifyResult
            ).subscribe({}, {})
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String {
        return "biz_face"
    }
}
