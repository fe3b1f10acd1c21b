/*
 * Shows a camera preview for short-video recording on a SurfaceView, driven by an SVideoUtils
 * helper created with default settings. initData binds the surface, asks for recording permission
 * and registers a recorder callback. The buttons close the screen, switch the camera or toggle the
 * light. Preview starts when permission is granted and on each resume, stops on pause, and the
 * helper is destroyed with the activity.
 */
package com.galmetra.biz.svideo.ui

import android.graphics.Bitmap
import android.view.SurfaceView
import android.widget.ImageView

import com.aliyun.svideosdk.recorder.RecordCallback
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.svideo.R
import com.galmetra.biz.svideo.utils.SVideoUtils
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.utils.PermissionUtils

/**
 * 短视频录制
 */

class SVideoRecorderActivity : BaseActivity() {

    /**
     * Created on first access from mContext; in the shown code that first access is the
     * setDisplayView call in initData.
     */
    private val utils: SVideoUtils by lazy {
        SVideoUtils.createDefault(mContext)
    }

    override fun layoutId(): Int = R.layout.biz_svideo_recorder_activity

    override fun initData() {
        val surfaceView: SurfaceView = findViewById(R.id.surfaceSVideoRecorderLayout)
        // The surface is bound before permission is requested, so a grant can start the preview on
        // a view that is already set.
        utils.setDisplayView(surfaceView)
        requestPermission()
        setRecordCallBack()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.ivSVideoRecorderClose).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivSVideoRecorderSwitch).setOnClickListener {
            utils.switchCamera()
        }
        findViewById<ImageView>(R.id.ivSVideoRecorderFlashlight).setOnClickListener {
            utils.switchLight()
        }
    }

    private fun setRecordCallBack() {
        // Every callback body is empty, so recorder events such as progress, errors or output
        // paths have no effect on this screen.
        utils.setRecordCallBack(object : RecordCallback {
            override fun onInitReady() {

            }

            override fun onPictureBack(bitmap: Bitmap) {
            }

            override fun onPictureDataBack(data: ByteArray?) {
            }

            override fun onProgress(duration: Long) {

            }

            override fun onDrawReady() {
            }

            override fun onFinish(outputPath: String) {

            }

            override fun onMaxDuration() {

            }

            override fun onError(errorCode: Int) {

            }

            override fun onComplete(validClip: Boolean, clipDuration: Long) {

            }
        })
    }


    private fun requestPermission() {
        // When permission is granted, the preview starts. When it is denied, a toast says
        // recording is impossible and the screen closes.
        PermissionUtils.requestRecord({
            utils.startPreview()
        }, {
            ToastUtils.showShort("拒绝授予相关权限，无法录制短视频")
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, in addition to the start triggered by the permission grant.
        utils.startPreview()
    }

    override fun onPause() {
        super.onPause()
        utils.stopPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recorder helper when the activity is destroyed, after the base class
        // teardown.
        utils.destroy()
    }
}
