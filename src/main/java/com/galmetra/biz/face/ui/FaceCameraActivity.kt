/*
 * Runs the front camera for two flows: taking a face photo for entry or upload, and a timed
 * detection mode that captures automatically and sends the photo for comparison. layoutType picks
 * the flow, limits what the surface callbacks do, and changes as mHandler switches between the
 * take-pic and confirm layouts. mHandler also drives a once-per-second countdown. Each capture is
 * written to one fixed file, which upload, save and comparison all read back. The presenter
 * reports through saveFaceDetectResult, uploadFacePicResult and faceCompareResult, which either
 * finish the activity or rebuild the camera for another try.
 */
package com.galmetra.biz.face.ui

import android.content.Intent
import android.hardware.Camera
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.galmetra.biz.face.BizFaceComponent
import com.galmetra.biz.face.R
import com.galmetra.biz.face.mvp.contract.FaceCameraContract
import com.galmetra.biz.face.mvp.presenter.FaceCameraPresenter
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.AnimUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.ImageCompressUtils
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_face_camera_activity.*

class FaceCameraActivity : BaseMvpActivity<FaceCameraPresenter>(), FaceCameraContract.View {

    // LAYOUT_TYPE values 1 and 2 are also mHandler message ids. COUNTDOWN_MSG_ID is 10001, so it
    // cannot collide with them. FACE_DETECTOR (0) is only ever a layoutType value.
    companion object {

        const val LAYOUT_TYPE = "layout_type"

        private const val ONE_SECOND = 1000L
        private const val TAG = "FaceDetector"

        const val COUNTDOWN_MSG_ID = 10001
        const val FACE_INFO_ENTRY_TAKE_PIC = 1
        const val FACE_INFO_ENTRY_CONFIRM = 2

        const val FACE_DETECTOR = 0

        /**
         * Directory and file name are joined by plain string concatenation everywhere, with no
         * separator added.
         */
        private val PIC_FILEPATH = CommonConstant.TBC_DIR
        private const val PIC_FILENAME = "face-pic.jpg"

        //人脸检测预留等待时间，比如60秒够不够？那就可以预留45秒
        private const val FACE_DETECTOR_WAIT_TIME = 45

    }

    /**
     * Camera
     */
    private val mHolder: SurfaceHolder by lazy {
        // Lazy, and first read from initData through openSurfaceView, so the layout must already
        // be inflated by then.
        surfaceFaceCameraPreview.holder
    }
    // Null until a front-facing camera opens, and again after destroyedCamera. Every use goes
    // through a null-aware call.
    private var mCamera: Camera? = null

    override fun createPresenter(): FaceCameraPresenter {
        return FaceCameraPresenter()
    }

    // Read once. Its precision is the threshold a comparison score must exceed in
    // faceCompareResult.
    private val faceInfo by lazy { GlobalData.getInstance().userInfo?.faceInfo }
    // Stored reference image. If it is null, startFaceCompare never sends a comparison.
    private val faceImageBase64: String? by lazy { GlobalData.getInstance().faceImageBase64 }

    // Default 1 is overwritten in initData, then changed by the take-pic and confirm handler
    // messages.
    private var layoutType = 1

    // Seconds left in detection. Not reset when restartCamera restarts the countdown after a
    // failed comparison.
    private var detectorCountdownTime = 60

    // Empty when the extra is missing. Callers check it with TextUtils.isEmpty before forwarding
    // it.
    private val examId: String by lazy { intent.getStringExtra("key_exam_id") ?: "" }

    override fun layoutId(): Int {
        return R.layout.biz_face_camera_activity
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(flFaceCameraTitle)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
    }

    override fun initData() {
        // The surface callback is registered before layoutType is read. The callbacks check
        // layoutType only when they fire.
        openSurfaceView()
        layoutType = intent.getIntExtra(LAYOUT_TYPE, FACE_INFO_ENTRY_TAKE_PIC)
    }

    override fun initView() {
        // Detection layout: shows the scan line and tips, hides the entry controls and animates
        // the scan line.
        if (layoutType == FACE_DETECTOR) {
            ivFaceCameraDetectorScan.visibility = View.VISIBLE
            flFaceCameraDetectorTips.visibility = View.VISIBLE
            flFaceCameraEntry.visibility = View.GONE

            AnimUtils.viewAnimTranslateY(ivFaceCameraDetectorScan)
        }
        // Depends on the component data, not on layoutType. The first tick arrives one second
        // after the initial value is shown.
        if (BizFaceComponent.faceCCData.isDetector) {
            tvFaceCameraDetectorCountdown.visibility = View.VISIBLE
            tvFaceCameraDetectorCountdown.text = "$detectorCountdownTime"
            mHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG_ID, ONE_SECOND)
        }
        // The same condition chooses between the two cancel messages in onBackPressedSupport.
        if (TextUtils.isEmpty(BizFaceComponent.faceCCData.faceSupplier) && BizFaceComponent.faceCCData.isUploadPic) {
            tvFaceCaptureTip.setText(R.string.biz_face_info_capture_tip)
        } else {
            tvFaceCaptureTip.setText(R.string.biz_face_info_entry_tip)
        }

        //region OnClickListener
        ivFaceCameraClose.setOnClickListener {
            onBackPressedSupport()
        }
        ivFaceCameraEntryTakePic.setOnClickListener {
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            try {
                // The picture is mirrored horizontally (scale -1, 1), then rotated by degrees. For
                // example, a portrait display (ROTATION_0) gives 90. The result is saved
                // compressed to the fixed file, shown as the preview, and the confirm layout is
                // requested.
                mCamera?.takePicture(null, null, Camera.PictureCallback { bs, camera ->
                    val bitmap = ImageUtils.bytes2Bitmap(bs)
                    val rotateBitmap = ImageUtils
                            .scale(bitmap, -1f, 1f, true)
                            .run {
                                ImageUtils.rotate(this, degrees, 0f, 0f)
                            }
                    val tempBytes = ImageUtils.bitmap2Bytes(rotateBitmap)
                    //保存相片
                    ImageCompressUtils.saveAndCompressImage(mContext, tempBytes, PIC_FILEPATH, PIC_FILENAME)
                    //预览控件，预览照片
                    ivFaceCameraPreview.setImageBitmap(rotateBitmap)
                    mHandler.sendEmptyMessage(FACE_INFO_ENTRY_CONFIRM)
                })
            } catch (e: Exception) {
                // Any exception is only printed, and the screen stays on the take-pic layout.
                e.printStackTrace()
            }
        }
        btnFaceCameraEntryUpload.setOnClickListener {
            confirmUploadFaceInfo(examId)
        }
        btnFaceCameraEntryRe.setOnClickListener {
            // Retake: removes the saved photo, clears the preview and sends the message that
            // reopens the camera.
            FileUtils.delete(PIC_FILEPATH + PIC_FILENAME)
            ivFaceCameraPreview.setImageBitmap(null)
            mHandler.sendEmptyMessage(FACE_INFO_ENTRY_TAKE_PIC)
        }
        //endregion
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // The confirm step released the camera, so it is reopened here, then restartCamera
            // applies parameters and starts the preview.
            FACE_INFO_ENTRY_TAKE_PIC -> {
                layoutType = FACE_INFO_ENTRY_TAKE_PIC
                createdCamera()
                restartCamera()

                llFaceCameraEntryPrepare.visibility = View.VISIBLE
                llFaceCameraEntryConfirm.visibility = View.GONE
            }
            FACE_INFO_ENTRY_CONFIRM -> {
                // layoutType is set before release so the surface callbacks leave the camera alone
                // while confirming.
                layoutType = FACE_INFO_ENTRY_CONFIRM
                destroyedCamera()

                llFaceCameraEntryPrepare.visibility = View.GONE
                llFaceCameraEntryConfirm.visibility = View.VISIBLE
            }
            COUNTDOWN_MSG_ID -> {
                // Removes any pending tick first, so the extra tick posted by restartCamera cannot
                // double the rate. Trace: the display starts at 60, each tick lowers it by one, it
                // shows 0 after 60 ticks, and the 61st tick fails and exits.
                mHandler.removeMessages(COUNTDOWN_MSG_ID)
                if (detectorCountdownTime <= 0) {
                    ToastUtils.showShort("人脸识别不通过")
                    onBackPressedSupport()
                } else {
                    tvFaceCameraDetectorCountdown.text = "${--detectorCountdownTime}"

                    // When the count reaches 45 (the 15th tick), the manual capture button appears
                    // once, only in detection layout. The visibility check stops the listener from
                    // being reattached.
                    if (layoutType == FACE_DETECTOR
                            && detectorCountdownTime <= FACE_DETECTOR_WAIT_TIME
                            && ivFaceCameraDetectorTakePic.visibility == View.GONE) {
                        ivFaceCameraDetectorTakePic.visibility = View.VISIBLE
                        ivFaceCameraDetectorTakePic.setOnClickListener {
                            startFaceCompare()
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG_ID, ONE_SECOND)
                }
            }
        }
    }

    // Photo-only mode either uploads the file or reports success to the caller and finishes.
    // Otherwise the file is saved as face entry for faceSupplier. Results come back through
    // uploadFacePicResult or saveFaceDetectResult.
    private fun confirmUploadFaceInfo(examId: String) {
        if (CommonConstant.debugMode) Log.d(TAG, "confirmUploadFaceInfo invoke")
        /**
         * 纯粹拍照功能
         */
        if (BizFaceComponent.faceCCData.onlyTakePic) {
            if (BizFaceComponent.faceCCData.isUploadPic) {
                mPresenter.uploadFacePic(PIC_FILEPATH + PIC_FILENAME, examId)
            } else {
                BizFaceComponent.faceCCData.ccCallId?.let {
                    CC.sendCCResult(it, CCResult.success())
                }
                finish()
            }
        } else {
            /**
             * 人脸录入
             */
            mPresenter.saveFaceDetect(BizFaceComponent.faceCCData.faceSupplier, PIC_FILEPATH + PIC_FILENAME)
        }
    }

    // On success, if the component data's isDetector flag is set, opens the guide screen or a new
    // instance in detection layout, forwarding examId only when non-empty. Every success then
    // finishes. On failure, a retake click is posted through the button's queue so the retake runs
    // on the UI thread.
    override fun saveFaceDetectResult(success: Boolean, errorMsg: String?) {
        if (CommonConstant.debugMode) Log.d(TAG, "saveFaceDetectResult invoke")
        if (success) {
            if (BizFaceComponent.faceCCData.isDetector) {
                if (BizFaceComponent.faceCCData.guide) {
                    startActivity(Intent(this, FaceInfoAndGuideActivity::class.java).apply {
                        if (!TextUtils.isEmpty(examId)) {
                            putExtra("key_exam_id", examId)
                        }
                    })
                } else {
                    startActivity(Intent(this, FaceCameraActivity::class.java).apply {
                        putExtra(LAYOUT_TYPE, FACE_DETECTOR)
                        if (!TextUtils.isEmpty(examId)) {
                            putExtra("key_exam_id", examId)
                        }
                    })
                }
            }
            ToastUtils.showShort("录入成功")
            finish()
        } else {
            ToastUtils.showShort(errorMsg)
            btnFaceCameraEntryRe.post {
                btnFaceCameraEntryRe.performClick()
            }
        }
    }

    // Finishes in every case. On success the result carries key_pic_url, and on failure the same
    // message is toasted and returned as an error.
    override fun uploadFacePicResult(success: Boolean, picUrl: String?) {
        if (CommonConstant.debugMode) Log.d(TAG, "uploadFacePicResult success:$success,picurl:$picUrl")
        if (success) {
            CC.sendCCResult(BizFaceComponent.faceCCData.ccCallId, CCResult.success().apply {
                addData("key_pic_url", picUrl)
            })
        } else {
            ToastUtils.showShort(ResUtils.getString(R.string.biz_face_upload_default_failed_msg))
            CC.sendCCResult(BizFaceComponent.faceCCData.ccCallId, CCResult.error(ResUtils.getString(R.string.biz_face_upload_default_failed_msg)))
        }
        finish()
    }

    // Uses the same mirror, rotate and save steps as manual capture, then hides the countdown,
    // tips and capture button.
    private fun startFaceCompare() {
        if (CommonConstant.debugMode) Log.d(TAG, "startFaceCompare invoke")
        try {
            mCamera?.takePicture(null, null, Camera.PictureCallback { bs, camera ->
                val bitmap = ImageUtils.bytes2Bitmap(bs)
                val rotateBitmap = ImageUtils
                        .scale(bitmap, -1f, 1f, true)
                        .run {
                            ImageUtils.rotate(this, degrees, 0f, 0f)
                        }
                val tempBytes = ImageUtils.bitmap2Bytes(rotateBitmap)
                //保存相片
                ImageCompressUtils.saveAndCompressImage(mContext, tempBytes, PIC_FILEPATH, PIC_FILENAME)

                //预览控件，预览照片
                ivFaceCameraPreview.setImageBitmap(rotateBitmap)

                //隐藏倒计时、提示信息
                tvFaceCameraDetectorCountdown.visibility = View.GONE
                flFaceCameraDetectorTips.visibility = View.GONE
                ivFaceCameraDetectorTakePic.visibility = View.GONE
                // Clearing every message stops the countdown, so it cannot fail the session while
                // a comparison is pending. restartCamera posts it again.
                mHandler.removeCallbacksAndMessages(null)

                // After 1200 ms the saved file is read back from disk and base64-encoded, then
                // sent with the stored reference image.
                mHandler.postDelayed({
                    faceImageBase64?.let { fiBase64 ->
                        val piBase64 = EncodeUtils
                                .base64Encode2String(FileIOUtils
                                        .readFile2BytesByStream(PIC_FILEPATH + PIC_FILENAME))
                        mPresenter.faceCompare(BizFaceComponent.faceCCData.faceSupplier, fiBase64, piBase64)
                    }
                }, 1200)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Passes only when score is strictly greater than precision. If either value is null, it
    // fails. For example, with precision 0.8, a score of 0.85 passes and 0.8 fails. Each outcome
    // is recorded through saveFaceRecognitionData.
    override fun faceCompareResult(score: Double?, picUrl: String?, message: String?) {
        if (CommonConstant.debugMode) Log.d(TAG, "faceCompareResult invoke score:$score,picUrl:$picUrl,message:$message")
        val faceCompareOriginScore = faceInfo?.precision
        if (faceCompareOriginScore != null && score != null && score > faceCompareOriginScore) {
            //人脸识别通过后，保存结果
            mPresenter.saveFaceRecognitionData(picUrl, "SUCCESS")
            ToastUtils.showShort("人脸识别通过")
            // With no ccCallId, nothing further happens after the toast.
            BizFaceComponent.faceCCData.ccCallId?.let {
                if (BizFaceComponent.faceCCData.isUploadPic) {
                    mPresenter.uploadFacePic(PIC_FILEPATH + PIC_FILENAME, examId)
                } else {
                    CC.sendCCResult(it, CCResult.success())
                    finish()
                }
            }
        } else {
            //人脸识别不通过后，保存结果
            mPresenter.saveFaceRecognitionData(picUrl, "FAIL")

            ToastUtils.showShort(message ?: "人脸识别未通过")
            // With failExit, the screen closes. Otherwise the camera is rebuilt on the UI thread.
            // The new face detection listener re-enables auto capture, and restartCamera clears
            // the photo and resumes the countdown.
            if (BizFaceComponent.faceCCData.failExit) {
                onBackPressedSupport()
            } else {
                runOnUiThread {
                    destroyedCamera()
                    createdCamera()
                    restartCamera()
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        // Calls super before reporting the cancel error, so the caller receives it whenever a call
        // id exists.
        super.onBackPressedSupport()
        BizFaceComponent.faceCCData.ccCallId?.let {
            if (TextUtils.isEmpty(BizFaceComponent.faceCCData.faceSupplier) && BizFaceComponent.faceCCData.isUploadPic) {
                CC.sendCCResult(it, CCResult.error("取消"))
            } else {
                CC.sendCCResult(it, CCResult.error("人脸识别未通过"))
            }
        }
    }

    /**
     * Camera
     */
    private fun openSurfaceView() {
        // In confirm layout the camera is already released, so all three callbacks skip camera
        // work there.
        mHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                Logger.t(TAG).d("surfaceCreated")
                // The null check keeps a camera reopened by the handler from being opened a second
                // time.
                if (layoutType != FACE_INFO_ENTRY_CONFIRM && mCamera == null) {
                    createdCamera()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Logger.t(TAG).d("surfaceChanged")
                if (layoutType != FACE_INFO_ENTRY_CONFIRM) {
                    restartCamera()
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Logger.t(TAG).d("surfaceDestroyed")
                if (layoutType != FACE_INFO_ENTRY_CONFIRM) {
                    destroyedCamera()
                }
            }
        })
    }

    // Opens a front-facing camera, attaches an auto-capture listener and binds the preview
    // surface. The preview itself is started in restartCamera.
    private fun createdCamera() {
        if (CommonConstant.debugMode) Log.d(TAG, "createdCamera invoke")
        var camera: Camera? = null
        @Suppress("DEPRECATION")
        val cameraInfo = Camera.CameraInfo()
        @Suppress("DEPRECATION")
        val numberOfCameras = Camera.getNumberOfCameras()
        // Guarded because a do-while runs its body at least once, even when the count is zero.
        if (numberOfCameras > 0) {
            var i = 0
            do {
                @Suppress("DEPRECATION")
                Camera.getCameraInfo(i, cameraInfo)
                @Suppress("DEPRECATION")
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        @Suppress("DEPRECATION")
                        camera = Camera.open(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ++i
            } while (i < numberOfCameras)
        }
        // Holds the front-facing camera with the highest index that opened. It is null if none
        // did.
        mCamera = camera
        camera?.let {
            @Suppress("DEPRECATION")
            it.setFaceDetectionListener(object : Camera.FaceDetectionListener {

                // This state belongs to the listener, so it starts fresh each time createdCamera
                // runs.
                private var canTakePicture = true
                private var faceDetectorSum = 0

                @Suppress("DEPRECATION")
                override fun onFaceDetection(faces: Array<out Camera.Face>?, camera: Camera?) {
                    if (layoutType == FACE_DETECTOR && canTakePicture) {
                        // Counts consecutive callbacks that contain exactly one face. Zero faces,
                        // several faces or null resets the count. The 31st in a row captures once
                        // and disables further captures.
                        if (faces?.size == 1) {
                            faceDetectorSum++
                        } else {
                            faceDetectorSum = 0
                        }
                        if (faceDetectorSum > 30) {
                            canTakePicture = false
                            startFaceCompare()
                        }
                    }
                }

            })
            it.setPreviewDisplay(mHolder)
        }
        // When no camera opened, mainParams is null and the else branch's null-aware call does
        // nothing.
        startFaceDetection()
    }

    private fun restartCamera() {
        // Without a surface, the method returns before the preview and the detection countdown are
        // started.
        if (mHolder.surface == null) {
            Logger.t(TAG).d("mHolder.getSurface() == null")
            return
        }
        mCamera?.let {
            it.stopPreview()
            it.setPreviewDisplay(mHolder)
            setCameraParams(mCamera)
            it.startPreview()
        }
        // Face detection runs only while preview is running, so it is started again after
        // startPreview.
        startFaceDetection()

        // Detection mode: clears the previous photo and preview, shows the countdown and tips
        // again, and resumes ticking.
        if (layoutType == FACE_DETECTOR) {
            FileUtils.delete(PIC_FILEPATH + PIC_FILENAME)
            ivFaceCameraPreview.setImageBitmap(null)
            tvFaceCameraDetectorCountdown.visibility = View.VISIBLE
            flFaceCameraDetectorTips.visibility = View.VISIBLE
            mHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG_ID, ONE_SECOND)
        }
    }

    private fun destroyedCamera() {
        mCamera?.let {
            it.stopPreview()
            // Released cameras cannot be reused, so mCamera is nulled and later calls become
            // no-ops.
            it.release()
        }
        mCamera = null
    }

    // Computed once. Maps display rotation to the angle used for both the preview orientation and
    // the captured bitmap rotation.
    private val degrees: Int by lazy {
        val rotation = windowManager.defaultDisplay.rotation
        when (rotation) {
            Surface.ROTATION_0 -> 90
            Surface.ROTATION_90 -> 0
            Surface.ROTATION_180 -> 270
            Surface.ROTATION_270 -> 180
            else -> 360
        }
    }

    private fun startFaceDetection() {
        if (CommonConstant.debugMode) Log.d(TAG, "startFaceDetection invoke")
        @Suppress("DEPRECATION")
        val mainParams = mCamera?.parameters
        // A camera that reports no detectable faces gets a toast instead of detection, and then
        // only manual capture is possible.
        if (mainParams != null && mainParams.maxNumDetectedFaces <= 0) {
            ToastUtils.showShort("设备不支持人脸检测")
        } else {
            try {
                @Suppress("DEPRECATION")
                mCamera?.startFaceDetection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // All changes are made on a copy of the parameters and take effect only when assigned back at
    // the end.
    private fun setCameraParams(camera: Camera?) {
        camera ?: return

        @Suppress("DEPRECATION")
        val cameraParams = camera.parameters

        //图片分辨率
        cameraParams.setPictureSize(640, 480)
        //图片质量
        cameraParams.setJpegQuality(100)
        // Continuous-picture focus is set only when the camera lists it as supported. Otherwise
        // the current focus mode stays.
        if (cameraParams.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParams.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        camera.cancelAutoFocus()
        camera.setDisplayOrientation(degrees)
        //给Camera对象设置参数
        camera.parameters = cameraParams
    }
}
