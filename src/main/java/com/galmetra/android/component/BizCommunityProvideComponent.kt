/*
 * Serves CC component calls by action name. Some actions open an activity or fragment, others
 * upload files and save the results through network services, and every action answers through
 * CC.sendCCResult with the call's id. onCall returns true only where the answer comes later, from
 * an RxJava subscription or from TopicResultFragment; every other branch has already answered
 * before it returns false. In the upload chains each later request starts only after the earlier
 * step emits, and any error anywhere in the chain becomes CCResult.error with its message.
 * TopicResultFragment is a fragment with no view that keeps the call id across recreation until
 * the topic search page returns.
 */
package com.galmetra.android.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.app.core.net.util.ServiceManager
import com.galmetra.android.defaults.app.utils.FileUploadUtil
import com.galmetra.android.defaults.app.utils.LinkUtil
import com.galmetra.android.defaults.dis.api.DiscoverService
import com.galmetra.android.defaults.dis.domain.ColleagueShare
import com.galmetra.android.defaults.dis.ui.DisSearchTopicActivity
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity
import com.galmetra.android.defaults.els.util.ElsNativeUtil
import com.galmetra.android.defaults.live.util.CircleToLiveUtil
import com.galmetra.android.defaults.me.ui.MeCropImageActivity
import com.galmetra.android.defaults.me.util.MeUtil
import com.galmetra.android.defaults.me.util.NoviceTaskUtil
import com.galmetra.android.defaults.square.util.MobileAppUtil
import com.galmetra.android.defaults.ugc.api.UgcService
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity
import com.galmetra.android.defaults.ugc.util.UgcUtil
import com.galmetra.android.mc.util.AppInfoUtil
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.constant.MainAppConstant
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.google.gson.reflect.TypeToken

/**
 * 企业圈模块向外部提供的调用入口
 */
class BizCommunityProvideComponent : IComponent {

    /**
     * Name under which CC routes calls to this component.
     */
    override fun getName(): String = MainAppConstant.PROVIDE_NAME_COMMUNITY

    /**
     * The boolean tells CC whether the result will be sent later (true) or was already sent
     * (false).
     */
    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_TOPIC -> {
                // The topic id comes from the unkeyed parameter, or is an empty string when no
                // such parameter was given.
                startActivity(cc, Intent(cc.context, DisTopicDetailActivity::class.java)
                        .putExtra("topicId", cc.getParamItemWithNoKey<String>("")))
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_AUDIO_MICRO ->
                startActivity(cc, Intent(cc.context, UgcAudioMicroMakeActivity::class.java))
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_UPLOAD_PIC_LIST -> {
                // COMMUNITY_SEND_PICTURES holds a JSON array of local file paths.
                val paths: List<String> = GsonUtils.fromJson(cc.getParamItem<String>("COMMUNITY_SEND_PICTURES"),
                        object : TypeToken<List<String>>() {}.type)
                // The whole result list goes back to the caller as JSON in the unkeyed success
                // value; if any upload fails, the call ends with that error's message.
                FileUploadUtil.uploadFileListAndGetResults(paths, false).compose(RxJavaUtil.applySchedulers())
                        .subscribe({ CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(it))) },
                                { CC.sendCCResult(cc.callId, CCResult.error(it.message)) })
                // Returning true keeps the CC call open until one of the subscribe callbacks sends
                // the result.
                return true
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_UPLOAD_CUSTOM_BG -> {
                // Uploads the single path passed as the unkeyed parameter, then saves its
                // storedFileId as the background image. The upload's signedUrl is passed back only
                // after that save succeeds.
                FileUploadUtil.uploadFileAndGetResult(cc.getParamItemWithNoKey(""), false).flatMap { result ->
                    ServiceManager.getService(DiscoverService::class.java)
                            .saveColleagueBgImg(mapOf("storedFileId" to result.storedFileId))
                            .compose(RxJavaUtil.applySchedulersAndHandleError<Void>()).map { result.signedUrl }
                }.compose(RxJavaUtil.applySchedulers())
                        .subscribe({ CC.sendCCResult(cc.callId, CCResult.successWithNoKey(it)) },
                                { CC.sendCCResult(cc.callId, CCResult.error(it.message)) })
                return true
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_UPLOAD_AUDIO_LIST -> {
                // graphic_list is a JSON array of AudioMicroRel. The path map it is turned into
                // gives index 0 to the normal file upload and index 1 to the audio upload below.
                val rels: List<AudioMicroRel> = GsonUtils.fromJson(cc.getParamItem<String>("graphic_list"),
                        object : TypeToken<List<AudioMicroRel>>() {}.type)
                val paths = UgcUtil.getPictureAndAudioPathMap(rels)
                // Filled in a fixed order: first the picture upload's id map, then the audio
                // upload's. Both maps are passed, with rels.size, to getUploadMicroCourseList.
                val ids = ArrayList<Map<Int, String>>()
                // The steps run one after another: flatMap starts the audio upload only after the
                // picture upload emits, and the save only after the audio upload emits.
                FileUploadUtil.uploadNormalFileListAndGetResultsWithOrder(paths[0]).flatMap {
                    ids.add(UgcUtil.getStoredFileIdMap(it))
                    FileUploadUtil.upLoadNormalAudioFileResultListWithOrder(paths[1])
                }.flatMap {
                    ids.add(UgcUtil.getStoredFileIdMap(it))
                    // The String that saveMicroCourse emits becomes the unkeyed success value.
                    ServiceManager.getService(UgcService::class.java)
                            .saveMicroCourse(mapOf("courseResources" to UgcUtil.getUploadMicroCourseList(rels.size, ids)))
                            .compose(RxJavaUtil.applySchedulersAndHandleError<String>())
                }.compose(RxJavaUtil.applySchedulers())
                        .subscribe({ CC.sendCCResult(cc.callId, CCResult.successWithNoKey(it)) },
                                { CC.sendCCResult(cc.callId, CCResult.error(it.message)) })
                return true
            }
            // cc.context must be an Activity or the cast throws. The crop page result goes to that
            // activity under the request code the caller supplies, while the CC call gets plain
            // success at once.
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_CROP_IMAGE -> {
                (cc.context as Activity).startActivityForResult(Intent(cc.context, MeCropImageActivity::class.java)
                        .putExtra("RETURN_TYPE", cc.getParamItem<String>("RETURN_TYPE"))
                        .putExtra("PHOTO_PATH", cc.getParamItem<String>("PHOTO_PATH")),
                        cc.getParamItem<Int>("community_send_intent_crop_request_code"))
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_NOVICE_TASK -> {
                // Marks the novice task with these two keys as done and answers success without
                // waiting.
                NoviceTaskUtil.noviceTaskCompleted(cc.context, "TASK_SEND_COLLEAGUE_CIRCLE", "colleague_circle")
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            // The fragment gets the call id and answers the call itself. commitAllowingStateLoss
            // lets the add go through even after the activity has saved its state.
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_ADD_TOPIC -> {
                val fragment = TopicResultFragment()
                fragment.callId = cc.callId
                (cc.context as FragmentActivity).supportFragmentManager.beginTransaction()
                        .add(fragment, "TopicResultFragment").commitAllowingStateLoss()
                return true
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_SHARE_CONTENT -> {
                // The unkeyed parameter is a JSON ColleagueShare; openShare picks the destination
                // from its resourceType.
                openShare(cc.context, GsonUtils.fromJson(cc.getParamItemWithNoKey<String>(""), ColleagueShare::class.java))
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            else -> CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        }
        // Reached only by branches that have already sent their result.
        return false
    }

    /** 打开同事圈里分享的内容，按资源类型进入对应模块 */
    private fun openShare(context: Context, share: ColleagueShare) {
        // KM, QA, Race, imall, STUDY_BILL and unknown types open a web page; live_mobile, els and
        // the two video types go to native screens or to the biz_endless component, and els needs
        // an Activity context. QA takes the new detail URL only when ENABLE_NEW_QA is released.
        // Race builds its own URL and copies a goPage parameter from shareUrl when present: a
        // shareUrl of "x?goPage=rank&a=1" appends "&goPage=rank". imall appends its parameters to
        // shareUrl with "&" and adds no "?".
        when (share.resourceType) {
            "KM" -> context.intent2TbcWeb("资料分享", LinkUtil.getLinkUrl(share.shareUrl, "WorkCircle", null))
            "live_mobile" -> CircleToLiveUtil.enterLiveDetailActivity(share.resourceId, context)
            "els" -> ElsNativeUtil.checkUserCanLoadCourse(share.resourceId, context as Activity)
            "QA" -> context.intent2TbcWeb(MobileAppUtil.getAppDefaultName("qa_wenda", null),
                    if (FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA))
                        WebUrlUtils.getQADetailUrl(share.resourceId) else share.shareUrl)
            "SVM_VIDEO_COURSE", "MICRO_VIDEO" -> CC.obtainBuilder("biz_endless").setActionName("endless_intent_endless_video")
                    .setContext(context).setParamWithNoKey(share.resourceId).build().call()
            "Race" -> context.intent2TbcWeb(share.shareTitle, GlobalH5UrlDefine.wxProtocol + AppEnvConstants.getHost() +
                    GlobalH5UrlDefine.raceDetailUrl + "?eln_session_id=" + MainApplication.getSessionId() +
                    "&mobileType=android&cloud_version=" + AppInfoUtil.getVersionName() + "&raceId=" + share.resourceId +
                    MeUtil.appendLanguageCookie() +
                    (Regex("goPage=[^&]*").find(share.shareUrl ?: "")?.let { "&" + it.value } ?: ""))
            "imall" -> context.intent2TbcWeb(null, share.shareUrl + "&eln_session_id=" + MainApplication.getSessionId() +
                    "&cloud_version=" + AppInfoUtil.getVersionName() + "&mobileType=android")
            "STUDY_BILL" -> context.intent2TbcWeb("年中学习账单", LinkUtil.getLinkUrl(share.shareUrl, "FIND", null))
            else -> context.intent2TbcWeb(null, LinkUtil.getLinkUrl(share.shareUrl, "FIND", null))
        }
    }

    /** 打开话题搜索页，选中或新建的话题（结果码 1011）交回添加话题的调用 */
    class TopicResultFragment : Fragment() {
        /**
         * Id of the CC call to answer; saved with the instance state so a recreated fragment can
         * still answer it.
         */
        var callId: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A non-null bundle means the fragment was recreated after the search page was already
            // started, so only the call id is restored and the page is not opened again.
            if (savedInstanceState != null) {
                callId = savedInstanceState.getString("callId")
                return
            }
            // 1011 is used both as the request code and as the result code that onActivityResult
            // accepts as a chosen topic.
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(context, DisSearchTopicActivity::class.java), 1011)
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putString("callId", callId)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // The fragment removes itself before answering, whatever the outcome, so none stays
            // attached after a topic call.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val topic = data?.getStringExtra("topic")
            // Success needs both result code 1011 and a "topic" extra. A cancel, any other code or
            // a missing extra gives the "no topic" error.
            CC.sendCCResult(callId, if (resultCode == 1011 && topic != null) CCResult.successWithNoKey(topic)
                    else CCResult.error("no topic"))
        }
    }

    /**
     * A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity. Success is sent right after the start, not when the page closes.
     */
    private fun startActivity(cc: CC, intent: Intent) {
        if (cc.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        cc.context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
