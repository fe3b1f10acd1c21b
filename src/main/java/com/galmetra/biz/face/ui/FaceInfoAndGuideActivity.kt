/*
 * Shows the screen that comes before face capture. It picks one of four modes from the shared
 * BizFaceComponent.faceCCData flags and the cached face image in GlobalData. The mode sets the
 * title, which layout is visible and the start button's label; in the face-info mode it also shows
 * the stored image and when it was last changed. The start button asks for camera permission, then
 * opens FaceCameraActivity and closes this screen. Leaving through back reports an error to the
 * pending CC call, if there is one.
 */
package com.galmetra.biz.face.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.face.BizFaceComponent
import com.galmetra.biz.face.R
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils

class FaceInfoAndGuideActivity : BaseActivity() {

    /**
     * Read from GlobalData once, on first use, and null when there is no user info; later changes
     * to GlobalData are not seen by this screen.
     */
    private val faceInfo: UserInfoBean.FaceInfoBean? by lazy {
        GlobalData.getInstance().userInfo?.run {
            faceInfo
        }
    }

    /**
     * Also read once, on first use, so initView and the click handler both see the same value.
     */
    private val faceImageBase64 by lazy {
        GlobalData.getInstance().faceImageBase64
    }

    override fun layoutId(): Int {
        return R.layout.biz_face_info_and_guide_activity
    }

    override fun initView() {
        setLeftViewShowAndListener()
        // The order of the branches decides the mode. Upload-picture without detector comes first,
        // even if an image exists. A missing image then forces face entry, even when isDetector is
        // true. Detector mode shows only when an image is already stored.
        when {
            BizFaceComponent.faceCCData.isUploadPic && !BizFaceComponent.faceCCData.isDetector -> { // 电子证件照采集
                setActTitle(R.string.biz_face_electronic_photo_collect)
                findViewById<LinearLayout>(R.id.llFaceGuideInfoEntryLayout).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnFaceGuideStart).text =
                    ResUtils.getString(R.string.biz_face_info_entry_start)
            }

            faceImageBase64.isNullOrEmpty() -> { // 人脸录入
                setActTitle(R.string.biz_face_info_entry)
                findViewById<LinearLayout>(R.id.llFaceGuideInfoEntryLayout).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnFaceGuideStart).text =
                    ResUtils.getString(R.string.biz_face_info_entry_start)
            }

            BizFaceComponent.faceCCData.isDetector -> { // 活体检测
                setActTitle(R.string.biz_face_detector)
                findViewById<LinearLayout>(R.id.llFaceGuideDetectorLayout).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnFaceGuideStart).text =
                    ResUtils.getString(R.string.start)
            }

            else -> { // 人脸信息
                setActTitle(R.string.biz_face_info)
                findViewById<ConstraintLayout>(R.id.clFaceInfoLayout).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvFaceInfoUpdateTime).apply {
                    text = ResUtils.getString(R.string.biz_face_info_update_time) + DateUtils.transferLongToDate(
                        "yyyy/MM/dd HH:mm",
                        faceInfo?.lastModifyTime
                    )
                }
                // This branch runs only when faceImageBase64 is non-empty, so there is always
                // something to decode.
                findViewById<ImageView>(R.id.ivFaceInfoImage).setImageBitmap(
                    ImageUtils.bytes2Bitmap(
                        EncodeUtils.base64Decode(faceImageBase64)
                    )
                )
                if (GlobalData.getInstance().appBaseInfo.enableFaceRecognition) {
                    findViewById<Button>(R.id.btnFaceGuideStart).apply {
                        // A null faceInfo or a false isShoot leaves the button dimmed to 0.6 and
                        // disabled.
                        alpha = if (faceInfo?.isShoot == true) 1f else 0.6f
                        isEnabled = faceInfo?.isShoot == true
                        text = ResUtils.getString(R.string.biz_face_info_remake)
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFaceInfoUnableModifyTips).visibility =
                        View.VISIBLE
                    // The button is hidden here, so its click listener below cannot run.
                    findViewById<Button>(R.id.btnFaceGuideStart).visibility = View.GONE
                }

            }
        }
        findViewById<Button>(R.id.btnFaceGuideStart).setOnClickListener {
            PermissionUtils.requestCamera({
                startActivity(Intent(this, FaceCameraActivity::class.java).apply {
                    putExtra(
                        "layout_type",
                        if (BizFaceComponent.faceCCData.isDetector) {
                            if (faceImageBase64.isNullOrEmpty()) FaceCameraActivity.FACE_INFO_ENTRY_TAKE_PIC else FaceCameraActivity.FACE_DETECTOR
                        } else {
                            FaceCameraActivity.FACE_INFO_ENTRY_TAKE_PIC
                        }
                    )
                    // The exam id is passed on only when this activity was started with one.
                    val currentExamId = intent.getStringExtra("key_exam_id")
                    if (currentExamId != null) {
                        putExtra("key_exam_id", currentExamId)
                    }
                })
                // Closing with finish does not go through onBackPressedSupport, so no error result
                // is sent when the camera opens.
                finish()
            }, {
                ToastUtils.showShort("拒绝授予相关权限，无法开启人脸验证")
                // A refused permission is handled like pressing back, so the caller still gets an
                // error result.
                onBackPressedSupport()
            })
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        val ccCallId = BizFaceComponent.faceCCData.ccCallId
        if (ccCallId != null) {
            // An empty faceSupplier together with isUploadPic sends the cancel error. Every other
            // case sends the "face recognition failed" error.
            if (TextUtils.isEmpty(BizFaceComponent.faceCCData.faceSupplier)&&BizFaceComponent.faceCCData.isUploadPic){
                CC.sendCCResult(ccCallId, CCResult.error("取消"))
            }else{
                CC.sendCCResult(ccCallId, CCResult.error("人脸识别未通过"))
            }

        }
    }

}
