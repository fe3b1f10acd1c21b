/*
 * Publishes community posts as text with pictures, audio or short video, and hands each result to
 * the view. Each publish path that succeeds ends in sendColleague, which posts through the model
 * and reports bizResult back. Pictures and audio are uploaded through a CC component call whose
 * callback runs on the main thread. Video and its cover are uploaded to OSS in parallel, saved as
 * a micro video, and the returned result is then posted. Every Rx subscription is passed to
 * addSubscription so the base presenter holds it.
 */
package com.galmetra.biz.community.mvp.presenter

import android.util.Log
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.galmetra.biz.community.mvp.contract.CommunitySendContract
import com.galmetra.biz.community.mvp.model.CommunitySendModel
import com.galmetra.biz.community.mvp.model.bean.AudioMicroRes
import com.galmetra.biz.community.mvp.model.bean.FileUploadResult
import com.galmetra.biz.community.mvp.model.bean.OpenColleagueMessage
import com.galmetra.biz.community.mvp.model.bean.SendColleagueBean
import com.galmetra.biz.community.mvp.model.bean.ShortVideoBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.utils.ossUploadFile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

class CommunitySendPresenter : BasePresenter<CommunitySendContract.View>(), CommunitySendContract.Presenter {
    private val communitySendModel = CommunitySendModel()

    /**
     * Posts the bean and passes bizResult to the view. It never shows a loading itself but
     * dismisses one in doFinally. Callers that show loading first, such as
     * publishTextTypeColleague and publishAudioTypeColleague, rely on this to close it on success
     * or error.
     */
    override fun sendColleague(bean: SendColleagueBean) {
        val disposable = communitySendModel.sendColleague(bean)
                .doFinally { mRootView?.dismissLoading() }
                .subscribe({ response -> mRootView?.sendColleagueResult(response.bizResult) }) { e -> mRootView?.showToast(ExceptionHandle.handleMessage(e)) }
        addSubscription(disposable)
    }

    /**
     * Unlike sendColleague, this method shows its own loading when subscribed and closes it when
     * the request finishes.
     */
    override fun sendUpdateColleagueAndStatus(bean: OpenColleagueMessage) {
        val disposable = communitySendModel.sendUpdateColleagueAndStatus(bean)
                .doOnSubscribe { mRootView?.showLoading() }
                .doFinally { mRootView?.dismissLoading() }
                .subscribe({ response -> mRootView?.sendUpdateColleagueAndStatusResult(response.bizResult)}
                ) { e -> mRootView?.showToast(ExceptionHandle.handleMessage(e)) }
        addSubscription(disposable)
    }


    /**
     * Uploads the video and the cover at the same time, giving each a 180-second timeout that
     * replaces the stream with an error. The two URLs are then zipped into a ShortVideoBean.
     */
    override fun publishVideoTypeColleague(contentStr: String, coverPath: String?, videoPath: String) {
        //3分钟超时
        val timeOut = 60L * 3

        // Emits the video URL once and completes; a null URL becomes an empty string, which the
        // flatMap below rejects. Progress is scaled to at most 95, so 100 of 200 bytes gives
        // 100*95/200 = 47, and the rest is left for after the save.
        val videoObserver: Observable<String> = Observable.create<String> { emitter ->
            //视频url
            ossUploadFile(videoPath,
                    keyModule = "colleague/video",
                    callback = { _, url ->
                        emitter.onNext(url ?: "")
                        emitter.onComplete()
                    },
                    progressCallback = { currentSize, totalSize ->
                        val progress = currentSize * 95 / totalSize
                        Log.d("CommunitySend", "progress:$progress")
                        mRootView?.setLoadingProgress(progress.toInt())
                    }
            )
            //视频后台上传percant最大为95%
        }.timeout(timeOut, TimeUnit.SECONDS, Observable.error(Throwable("上传超时")))
        //封面url
        val coverObserver: Observable<String> = Observable.create<String> { emitter ->
            ossUploadFile(coverPath ?: "",
                    keyModule = "colleague/image",
                    callback = { _, url ->
                        emitter.onNext(url ?: "")
                        emitter.onComplete()
                    }
            )
        }.timeout(timeOut, TimeUnit.SECONDS, Observable.error(Throwable("上传超时")))
        // zip waits for one URL from each upload; if either one errors or times out, the whole
        // chain errors and the view shows a toast. Both bean fields must be non-empty before
        // saveMicroVideo runs.
        val disposable = Observable.zip(videoObserver, coverObserver,
                BiFunction { t1: String, t2: String -> ShortVideoBean(t1, t2) })
                .flatMap { bean -> if (bean.microVideoCover.isNotEmpty() && bean.microVideoStoreFileId.isNotEmpty())
                    communitySendModel.saveMicroVideo(bean)
                else
                    Observable.error(Throwable("上传失败"))
                }
                .doOnSubscribe { mRootView?.showProgressLoading() }
                .doFinally { mRootView?.dismissProgressLoading() }
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // The saved micro video's bizResult becomes the post's resource, with type
                        // MICRO_VIDEO. Progress is set to 100 once the post is dispatched, not
                        // when it completes.
                        sendColleague(SendColleagueBean(contentStr, response.bizResult, "MICRO_VIDEO"))
                        mRootView?.setLoadingProgress(100)
                    } else
                        mRootView?.showToast(response.msg)
                }) { e -> mRootView?.showToast(ExceptionHandle.handleMessage(e)) }
        addSubscription(disposable)
    }


    override fun publishTextTypeColleague(contentStr: String, picList: MutableList<String>) {
        // This loading is closed either by sendColleague's doFinally or by the failure branch
        // below.
        mRootView?.showLoading()
        // Empty paths are dropped, so a list such as "", "a.jpg" uploads only a.jpg.
        val _picList = arrayListOf<String>()
        for (p in picList) {
            if (p.isNotEmpty())
                _picList.add(p)
        }
        if (_picList.isEmpty()) {
            // With no pictures left, only the text is posted, with null resource and type.
            sendColleague(SendColleagueBean(contentStr, null, null))
            return
        }
        // Sends the filtered paths as a JSON array to the upload action.
        CC.obtainBuilder("biz_community_provide")
                .setActionName("community_upload_pic_list_provide")
                .addParam("COMMUNITY_SEND_PICTURES", GsonUtils.toJson(_picList))
                .build()
                .callAsyncCallbackOnMainThread { _, result ->
                    if (result.isSuccess) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // FileUploadResult objects rather than maps.
                        val iMeType = object : TypeToken<List<FileUploadResult>>() {}.type
                        val fileResList = GsonUtils.fromJson<ArrayList<FileUploadResult>>(result.getDataItemWithNoKey(""), iMeType)
                        // Joins the stored ids with commas, so ids a, b and c become "a,b,c". The
                        // string is passed as the bean's fourth argument.
                        val sb = StringBuilder()
                        for (item in fileResList) {
                            if (sb.isNotEmpty())
                                sb.append(",")
                            sb.append(item.storedFileId)
                        }
                        sendColleague(SendColleagueBean(contentStr, null, null, sb.toString()))
                    } else {
                        // On failure a toast is shown. The loading shown at the start of this
                        // method is dismissed on this path.
                        mRootView?.dismissLoading()
                        mRootView?.showToast(result.errorMessage)
                    }
                }
    }

    /**
     * The audio list is serialized as given, null included. On success the returned data string is
     * posted unchanged as an AUDIO_COURSE resource.
     */
    override fun publishAudioTypeColleague(contentStr: String, audioResList: List<AudioMicroRes>?) {
        mRootView?.showLoading()
        CC.obtainBuilder("biz_community_provide")
                .setActionName("community_upload_audio_list_provide")
                .addParam("graphic_list", GsonUtils.toJson(audioResList))
                .build()
                .callAsyncCallbackOnMainThread { _, result ->
                    if (result.isSuccess) {
                        val audioResListStr = result.getDataItemWithNoKey("")
                        sendColleague(SendColleagueBean(contentStr, audioResListStr, "AUDIO_COURSE"))
                    } else {
                        // As with pictures, a failed upload shows a toast and dismisses the
                        // loading.
                        mRootView?.dismissLoading()
                        mRootView?.showToast(result.errorMessage)
                    }
                }
    }
}
