package com.galmetra.android.component

import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.app.core.net.util.ServiceManager
import com.galmetra.android.defaults.app.utils.FileUploadUtil
import com.galmetra.android.defaults.dis.api.DiscoverService
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity
import com.galmetra.lib.base.constant.MainAppConstant
import com.google.gson.reflect.TypeToken

/**
 * 企业圈模块向外部提供的调用入口
 * 裁剪图片（MeCropImageActivity）、新手任务（NoviceTaskUtil）、添加话题、分享内容与音频上传尚未编入，回复 errorUnsupportedActionName。
 */
class BizCommunityProvideComponent : IComponent {

    override fun getName(): String = MainAppConstant.PROVIDE_NAME_COMMUNITY

    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_TOPIC -> {
                startActivity(cc, Intent(cc.context, DisTopicDetailActivity::class.java)
                        .putExtra("topicId", cc.getParamItemWithNoKey<String>("")))
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_INTENT_AUDIO_MICRO ->
                startActivity(cc, Intent(cc.context, UgcAudioMicroMakeActivity::class.java))
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_UPLOAD_PIC_LIST -> {
                val paths: List<String> = GsonUtils.fromJson(cc.getParamItem<String>("COMMUNITY_SEND_PICTURES"),
                        object : TypeToken<List<String>>() {}.type)
                FileUploadUtil.uploadFileListAndGetResults(paths, false).compose(RxJavaUtil.applySchedulers())
                        .subscribe({ CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(it))) },
                                { CC.sendCCResult(cc.callId, CCResult.error(it.message)) })
                return true
            }
            MainAppConstant.PROVIDE_ACTION_COMMUNITY_UPLOAD_CUSTOM_BG -> {
                FileUploadUtil.uploadFileAndGetResult(cc.getParamItemWithNoKey(""), false).flatMap { result ->
                    ServiceManager.getService(DiscoverService::class.java)
                            .saveColleagueBgImg(mapOf("storedFileId" to result.storedFileId))
                            .compose(RxJavaUtil.applySchedulersAndHandleError<Void>()).map { result.signedUrl }
                }.compose(RxJavaUtil.applySchedulers())
                        .subscribe({ CC.sendCCResult(cc.callId, CCResult.successWithNoKey(it)) },
                                { CC.sendCCResult(cc.callId, CCResult.error(it.message)) })
                return true
            }
            else -> CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        }
        return false
    }

    private fun startActivity(cc: CC, intent: Intent) {
        if (cc.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        cc.context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
