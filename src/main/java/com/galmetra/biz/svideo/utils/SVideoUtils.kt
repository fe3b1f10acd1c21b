package com.galmetra.biz.svideo.utils

import android.content.Context
import android.view.SurfaceView
import com.aliyun.svideosdk.common.struct.common.VideoQuality
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs
import com.aliyun.svideosdk.common.struct.recorder.CameraType
import com.aliyun.svideosdk.common.struct.recorder.FlashType
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo
import com.aliyun.svideosdk.recorder.AliyunIClipManager
import com.aliyun.svideosdk.recorder.AliyunIRecorder
import com.aliyun.svideosdk.recorder.RecordCallback
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator
import com.galmetra.lib.base.constant.CommonConstant

/**
 * Description : 短视频工具类
 *
 * @see AliyunIRecorder
 */
class SVideoUtils private constructor() {

    /**
     * 录制控制器
     */
    lateinit var recorder: AliyunIRecorder

    /**
     * 分段录制管理器
     */
    lateinit var clipManager: AliyunIClipManager

    /**
     * Only createDefault builds an instance, so recorder and clipManager are always assigned
     * before any other member runs; calling a member on an instance built any other way would
     * throw for an uninitialized lateinit.
     */
    companion object {
        /**
         * 初始化工具类
         *
         * @param context Context
         */
        fun createDefault(context: Context): SVideoUtils {
            // Order matters: clipManager is read from recorder, so recorder must be assigned
            // first.
            val utils = SVideoUtils()
            utils.recorder = AliyunRecorderCreator.getRecorderInstance(context)
            utils.clipManager = utils.recorder.clipManager
            // Settings are applied once at creation; the camera choice falls back to BACK when
            // cameraCount is 1, since there is then no second camera to pick.
            utils.recorder.apply {
                // 设置视频宽高、帧率和编码方式
                setMediaInfo(MediaInfo().apply {
                    // 540x960 is a 9:16 portrait frame at 35 frames per second.
                    fps = 35
                    videoWidth = 540
                    videoHeight = 960
                    videoCodec = VideoCodecs.H264_HARDWARE
                })
                // 设置录制视频文件保存路径
                setOutputPath(CommonConstant.TBC_SVIDEO_DIR)
                // 设置视频质量
                setVideoQuality(VideoQuality.HD)
                // 设置视频码率
                setVideoBitrate(4096)
                // 设置关键帧间隔
                setGop(5)
                // 设置摄像头，只有一个摄像头时使用后置摄像头，否则使用前置摄像头
                setCamera(if (cameraCount == 1) CameraType.BACK else CameraType.FRONT)
                // 设置对焦模式： 0 表示自动模式，1 表示手动模式，默认是：0
                setFocusMode(0)
            }

            // 设置分段录制的最大时长，单位：ms
            utils.clipManager.setMaxDuration(60 * 1000)
            // 设置分段录制最小时长，单位：ms
            utils.clipManager.setMinDuration(15 * 1000)

            // Clip limits are in milliseconds: 60 * 1000 is 60 s maximum and 15 * 1000 is 15 s
            // minimum.
            return utils
        }
    }

    /**
     * 释放录制资源
     */
    fun destroy() {
        // Releases the recorder; this instance should not be used afterwards because recorder is
        // not recreated.
        recorder.destroy()
    }

    /**
     * 设置视频录制回调
     *
     * @param callback RecordCallback
     */
    fun setRecordCallBack(callback: RecordCallback) {
        recorder.setRecordCallBack(callback)
    }

    /**
     * Start preview
     */
    fun startPreview() {
        recorder.startPreview()
    }

    /**
     * Stop preview
     */
    fun stopPreview() {
        recorder.stopPreview()
    }

    /**
     * Switch camera
     */
    fun switchCamera() {
        recorder.switchCamera()
    }

    /**
     * Set flash type
     * @param flashType
     */
    fun setLight(flashType: FlashType) {
        recorder.setLight(flashType)
    }

    /**
     * Switch flash light
     */
    fun switchLight() {
        recorder.switchLight()
    }

    /**
     * Set camera zoom
     * @param rate
     */
    fun setZoom(rate: Float) {
        recorder.setZoom(rate)
    }

    /**
     * Set camera focus point
     * @param xRatio Relative to the ratio of the viewpoint on the x axis
     * @param yRatio Relative to the ratio of the viewpoint on the y axis
     */
    fun setFocus(xRatio: Float, yRatio: Float) {
        recorder.setFocus(xRatio, yRatio)
    }

    /**
     * Set preview display view
     * @param surfaceView
     */
    fun setDisplayView(surfaceView: SurfaceView) {
        recorder.setDisplayView(surfaceView)
    }

    /**
     * Set camera rotation
     * @param rotation
     */
    fun setRotation(rotation: Int) {
        recorder.setRotation(rotation)
    }

    /**
     * Segment recording, deleting the previous segment
     */
    fun deletePart() {
        // Removes only the most recent segment held by clipManager, not the whole recording.
        clipManager.deletePart()
    }
}
