/*
 * Defines the MVP contract for the face camera screen. The presenter starts compare, upload and
 * save-detect requests, and the view receives each outcome through its matching callback.
 */
package com.galmetra.biz.face.mvp.contract

import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface FaceCameraContract {
    interface View : IBaseView {
        /**
         * Score, picture URL and message are all nullable, so a missing score must be handled by
         * the view.
         */
        fun faceCompareResult(score: Double?, picUrl: String?, message: String?)
        fun uploadFacePicResult(success: Boolean, picUrl: String?)
        fun saveFaceDetectResult(success: Boolean, errorMsg: String?)
    }

    interface Presenter : IPresenter<View> {
        fun faceCompare(faceSupplier: String?, image_base64_1: String?, image_base64_2: String?)
        fun uploadFacePic(imgPath: String?, examId: String?)
        fun saveFaceDetect(faceSupplier: String?, imgPath: String?)
    }
}
