/*
 * Supplies the module segment of default OSS object keys, either fixed or built per course or
 * exam.
 */
package com.galmetra.lib.base.utils

/**存储OSSObjectKey的模块内容*/
object OSSObjectKeyModule {
    /**用课程id、courseCode区分*/
    fun courseFaceCompare(courseId: String, courseCode: String) : String{
        return "courseFaceCompare_${courseId}_${courseCode}"
    }
    /**用考试id区分*/
    fun examFaceImg(examId: String) : String{
        return "examFaceImg_$examId"
    }
    /**参加考试人脸比对图片*/
    const val faceCompare = "faceCompare"

    /**跟同事发的图片*/
    const val colleague_image = "colleague/image"
    /**发给同事的视频*/
    const val colleague_video = "colleague/video"

}
