/*
 * Serves CC calls under the name returned by getName and handles only the live_create_live action.
 * That action chains two asynchronous steps. First the cover file at key_cover_path is uploaded,
 * and its stored file id becomes the poster URL of the passed activity info. Only then is the
 * activity created through CreateLiveModel. The caller gets the outcome only through
 * CC.sendCCResult with the call id, from onNext or onError, and any other action name is answered
 * at once as unsupported.
 */
package com.galmetra.android.component

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.app.utils.FileUploadUtil
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.android.defaults.live.model.CreateLiveModel
import rx.Observer

class BizNewLiveProvideComponent : IComponent {
    override fun getName(): String {
        return "biz_newlive_provider"
    }
    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {

            /**
             * 创建直播
             * */
            "live_create_live" -> {

                val liveType = (cc.getParamItem("key_live_create_type") as String?)
                val coverPhotoFilePath =
                    (cc.getParamItem("key_cover_path") as String?)
                val activityInfo = (cc.getParamItem("key_vhallactivity_info") as PelvaDorActivityInfo?)

                val userId = (cc.getParamItem("key_live_user_id") as String?)
                // flatMap holds back creation until the upload emits, so the poster URL is set
                // before createSingleActivity receives activityInfo.
                FileUploadUtil.uploadFileAndGetResult(coverPhotoFilePath, false).flatMap {
                    // activityInfo is forced non-null here; a call without key_vhallactivity_info ends in
                    // onError rather than a crash on the caller side.
                    activityInfo!!.posterUrl = it.storedFileId
                    CreateLiveModel()
                        .createSingleActivity(userId,
                            MainApplication.getCorpCode(), activityInfo, liveType)
                        .compose(RxJavaUtil.applySchedulersAndHandleError())
                }.compose(RxJavaUtil.applySchedulers())
                    .subscribe(object : Observer<PelvaDorActivityInfo> {
                        // Each emitted activity info goes back to the caller as a success without
                        // a key.
                        override fun onNext(result: PelvaDorActivityInfo) {
                            CC.sendCCResult(
                                cc.callId,
                                CCResult.successWithNoKey(result)
                            )
                        }

                        override fun onCompleted() {

                        }

                        // Upload and creation errors both arrive here and are reduced to the cause
                        // of the converted app error.
                        override fun onError(error: Throwable) {
                            CC.sendCCResult(
                                cc.callId,
                                CCResult.error(ThrowableUtil.throwableToAppErrorInfo(error).cause)
                            )

                        }
                    })
            }
            else -> {
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }

        // Returning true tells CC that the result is delivered later by sendCCResult, once the
        // async chain finishes.
        return true
    }
}
