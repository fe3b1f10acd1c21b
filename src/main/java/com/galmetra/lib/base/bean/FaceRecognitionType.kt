/*
 * Holds the settings for one face capture session: whether to show a guide screen, whether to
 * leave on failure, detection versus recognition, a provider and scene label, and whether to only
 * take a photo or also upload it. The constructor values are fixed, while the two body properties
 * are mutable and set after creation. The companion object offers ready-made presets, one per
 * scene, that callers pick instead of building their own.
 */
package com.galmetra.lib.base.bean

import com.google.gson.annotations.Expose

/**
 * 描述 人脸识别类型
 */
data class FaceRecognitionType(
    val guide: Boolean,//是否显示指导界面
    val failExit: Boolean,//失败后是否退出识别界面
    val isDetector: Boolean,//true人脸检测，false人脸识别
    val faceSupplier: String ="",//人脸识别的第三方
    val fromScene: String ="",//人脸识别的场景
    val onlyTakePic: Boolean = false, //仅拍照
    val isUploadPic: Boolean = false //是否需要接口上传照片 后结束拍照
) {
    /**
     * Because it is declared in the class body, this property and ccCallId are left out of equals,
     * hashCode, copy and toString. Two instances that differ only in these values compare equal,
     * and copy() gives a new instance where both start as null again.
     */
    var identifyResult: Boolean? = null//可能为null
    /**
     * Gson applies this only when it is built with excludeFieldsWithoutExposeAnnotation; in that
     * setup ccCallId is skipped both when writing JSON and when reading it.
     */
    @Expose(serialize = false,deserialize = false)
    var ccCallId: String? = null
    /**
     * Each preset is a single shared instance, so setting identifyResult or ccCallId on one is
     * seen by every caller holding it. FaceRecognitionAndTakePicAppExam differs from
     * FaceRecognitionAppExam only in isUploadPic = true and reuses the same fromScene, so that
     * scene string alone cannot tell them apart. The last two presets leave faceSupplier and
     * fromScene at their defaults.
     */
    companion object {
        // App引导对话框伪人脸识别
        @JvmField
        val FaceRecognitionAppExam =
            FaceRecognitionType(true, failExit = true, isDetector = true,faceSupplier="face++",fromScene = "FaceRecognitionAppExam")
        // App引导对话框伪人脸识别拍照
        @JvmField
        val FaceRecognitionAndTakePicAppExam =
            FaceRecognitionType(true, failExit = true, isDetector = true,faceSupplier="face++",fromScene = "FaceRecognitionAppExam",isUploadPic = true)

        // App引导对话框第一次注册人脸
        @JvmField
        val FaceRecognitionAppUserRecord =
            FaceRecognitionType(true, failExit = false, isDetector = false,faceSupplier="face++",fromScene = "FaceRecognitionAppUserRecord")
        // App用户登录时的人脸识别
        @JvmField
        val FaceRecognitionAppLogin =
            FaceRecognitionType(false, failExit = true, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionAppLogin")

        // App进入课程页面时的人脸识别
        @JvmField
        val FaceRecognitionAppCoursePunch =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionAppCoursePunch")
        // App活体签到时的人脸识别
        @JvmField
        val FaceRecognitionAppLiveSign =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionAppLiveSign")
        // App活体打卡时的人脸识别
        @JvmField
        val FaceRecognitionAppLivePunch =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionAppLivePunch")
        // PC端课程签到时的人脸识别
        @JvmField
        val FaceRecognitionPCCourseSign =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionPCCourseSign")
        // PC端课程打卡时的人脸识别
        @JvmField
        val FaceRecognitionPCCoursePunch =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionPCCoursePunch")
        // PC端活体签到时的人脸识别
        @JvmField
        val FaceRecognitionPCLiveSign =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionPCLiveSign")
        // PC端活体打卡时的人脸识别
        @JvmField
        val FaceRecognitionPCLivePunch =
            FaceRecognitionType(false, failExit = false, isDetector = true,faceSupplier="baidu",fromScene = "FaceRecognitionPCLivePunch")
        // App拍照
        @JvmField
        val FaceOnlyTakePic =  FaceRecognitionType(
            guide = false,
            failExit = false,
            isDetector = true,
            onlyTakePic = true
        )
        // App拍照后上传图片
        @JvmField
        val FaceTakeAndUpload =  FaceRecognitionType(
            guide = true,
            failExit = false,
            isDetector = false,
            onlyTakePic = true,
            isUploadPic = true
        )
    }
}
