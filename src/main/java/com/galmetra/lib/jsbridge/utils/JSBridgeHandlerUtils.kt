/*
 * Exposes native app features to web pages shown in a BridgeWebView by registering named handlers
 * that page JavaScript can call. Most handlers take the payload the bridge has already turned into
 * a bean, turn it back into JSON with GsonUtils, and send it to a CC component by component name
 * and action name. The result comes back either at once through call() or later through a
 * main-thread callback, which fills the bridge's CallBackFunction. A register function must run on
 * a web view before the page calls that handler name. Each body runs inside webView.run, so bare
 * context and goBack() refer to that web view. openUrl and openModule are shared by the jsOpenUrl
 * and jsOpenModule handlers.
 */
package com.galmetra.lib.jsbridge.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.Logger
import com.galmetra.lib.base.bean.AccomplishedNoviceTaskJSBridgeDataBean
import com.galmetra.lib.base.bean.DownloadResourcesJSBridgeDataBean
import com.galmetra.lib.base.bean.EnterTinyCourseJSBridgeDataBean
import com.galmetra.lib.base.bean.FinishCourseJSBridgeDataBean
import com.galmetra.lib.base.bean.HomeJSBridgeDataBean
import com.galmetra.lib.base.bean.PlayScoJSBridgeDataBean
import com.galmetra.lib.base.bean.PublishVoteResultJSBridgeDataBean
import com.galmetra.lib.base.bean.SaveImageJSBridgeDataBean
import com.galmetra.lib.base.bean.ShareDataBean
import com.galmetra.lib.base.bean.StudyMapStageDetailJSBridgeDataBean
import com.galmetra.lib.base.bean.ToVipCourseDetailJSBridgeDataBean
import com.galmetra.lib.base.bean.ViewBigPictureJSBridgeDataBean
import com.galmetra.lib.base.bean.WXMiniProgramJSBridgeDataBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.ImageCompressUtils
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.galmetra.lib.jsbridge.BridgeHandler
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import java.io.File

/**
 * Stateless singleton: every function only registers or dispatches, so they can be called in any
 * order and on any number of web views.
 */
object JSBridgeHandlerUtils {

    /**
     * Passes the raw string payload through unchanged, with no Context, and never calls function,
     * so the page gets no reply value from this handler.
     */
    fun completedActivityRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("completedActivity", object : BridgeHandler<String, Any?> {
                override fun handler(data: String?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_completed_activity")
                            .setParamWithNoKey(data)
                            .build()
                            .call()

                }

            })
        }
    }

    /**
     * Forwards the novice-task bean to biz_web_provide with the web view's context, then leaves
     * the current page.
     */
    fun accomplishedNoviceTaskRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("accomplishedNoviceTask", object : BridgeHandler<AccomplishedNoviceTaskJSBridgeDataBean, Any?> {
                override fun handler(data: AccomplishedNoviceTaskJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_accomplished_novice_task")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                    // Runs only after call() has returned, because call() is synchronous, so the
                    // component has handled the action before the web view steps back in its
                    // history.
                    goBack()
                }

            })
        }
    }

    /**
     * Same forwarding as accomplishedNoviceTask, but without goBack(), so the page stays where it
     * is, and without a reply to the page.
     */
    fun toVipCourseDetailRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("toVipCourseDetail", object : BridgeHandler<ToVipCourseDetailJSBridgeDataBean, Any?> {
                override fun handler(data: ToVipCourseDetailJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_to_vip_course_detail")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                }
            })
        }
    }

    /**
     * Forwards the vote-result bean to biz_web_provide; like the handlers around it, it sends no
     * reply, so a JavaScript callback on this name is never invoked.
     */
    fun publishVoteResultRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("publishVoteResult", object : BridgeHandler<PublishVoteResultJSBridgeDataBean, Any?> {
                override fun handler(data: PublishVoteResultJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_publish_vote_result")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                }

            })
        }
    }

    /**
     * Forwards the tiny-course bean to biz_web_provide and gives no reply.
     */
    fun enterTinyCourseRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("enterTinyCourse", object : BridgeHandler<EnterTinyCourseJSBridgeDataBean, Any?> {
                override fun handler(data: EnterTinyCourseJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_enter_tiny_course")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                }
            })
        }
    }

    /**
     * Forwards the finish-course bean to biz_web_provide and gives no reply.
     */
    fun finishCourseRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("finishCourse", object : BridgeHandler<FinishCourseJSBridgeDataBean, Any?> {
                override fun handler(data: FinishCourseJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_event_finish_course")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                }
            })
        }
    }

    /**
     * Forwards the playSco bean to biz_web_provide and gives no reply.
     */
    fun playScoRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("playSco", object : BridgeHandler<PlayScoJSBridgeDataBean, Any?> {
                override fun handler(data: PlayScoJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_event_play_sco")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                }
            })
        }
    }

    /**
     * Forwards the download bean to biz_web_provide. Any download work happens inside the
     * component, and the page is not told how it went.
     */
    fun downloadResourcesRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("downloadResources", object : BridgeHandler<DownloadResourcesJSBridgeDataBean, Any?> {
                override fun handler(data: DownloadResourcesJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_event_download_resources")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                }
            })
        }
    }

    /**
     * Takes the activity as a separate argument and ignores the payload, so a call from the page
     * closes the whole screen rather than going back one page in history.
     */
    fun closeWebPageRegister(webView: BridgeWebView, activity: Activity) {
        webView.run {
            registerHandler("closeWebPage", object : BridgeHandler<Any, Any?> {
                override fun handler(data: Any?, function: CallBackFunction<Any?>) {
                    activity.finish()
                }
            })
        }
    }

    fun viewBigPictureRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("viewBigPicture", object : BridgeHandler<ViewBigPictureJSBridgeDataBean, Any?> {
                override fun handler(data: ViewBigPictureJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                    // Logging comes before the null check, so even an empty call leaves a trace
                    // under the JSBridge tag.
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))

                    // A null payload is dropped with no component call and no reply.
                    data?.let {
                        // Goes to the child_provide component rather than biz_web_provide;
                        // this@run names the web view that run received, so its context is passed
                        // along.
                        CC.obtainBuilder("child_provide")
                                .setActionName("child_event_view_big_picture_provide")
                                .setContext(this@run.context)
                                .setParamWithNoKey(GsonUtils.toJson(data))
                                .build()
                                .call()
                    }
                }
            })
        }
    }

    /**
     * Same shape as viewBigPicture: logs, skips null payloads and forwards the share bean to
     * child_provide without replying.
     */
    fun shareSocializeRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("shareSocialize", object : BridgeHandler<ShareDataBean, Any?> {
                override fun handler(data: ShareDataBean?, function: CallBackFunction<Any?>) {
                    // The payload is logged before the null check, so an empty call is still
                    // recorded.
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))
                    // A null payload skips the component call entirely.
                    data?.let {
                        CC.obtainBuilder("child_provide")
                                .setActionName("child_share_socialize_provide")
                                .setContext(this@run.context)
                                .setParamWithNoKey(GsonUtils.toJson(data))
                                .build()
                                .call()
                    }
                }
            })
        }
    }

    /**
     * Forwards the stage-detail bean to biz_web_provide under the action name shown; a null
     * payload is ignored and nothing is ever replied.
     */
    fun openStudyMapStageDetailRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler(
                "openStudyMapStageDetail",
                object : BridgeHandler<StudyMapStageDetailJSBridgeDataBean, Any?> {
                    override fun handler(data: StudyMapStageDetailJSBridgeDataBean?, function: CallBackFunction<Any?>) {
                        data?.let {
                            CC.obtainBuilder("biz_web_provide")
                                .setActionName("child_open_study_map_stage_detail_provide")
                                .setContext(this@run.context)
                                .setParamWithNoKey(GsonUtils.toJson(data))
                                .build()
                                .call()
                        }
                    }

                })
        }
    }

    /**
     * The only handler here that answers the page with a component result: the payload is ignored
     * and the scan action runs asynchronously.
     */
    fun scanQRCodeForResultRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler(
                "scanQRCodeForResult",
                object : BridgeHandler<Any, Any?> {
                    override fun handler(data: Any?, function: CallBackFunction<Any?>) {
                        // callAsyncCallbackOnMainThread delivers the result on the main thread,
                        // and the result's no-key data item goes back to the page as the reply;
                        // the result's success flag is not checked.
                        CC.obtainBuilder("biz_web_provide")
                                .setActionName("provide_action_web_scan_qrcode_for_result")
                                .setContext(this@run.context)
                                .build()
                                .callAsyncCallbackOnMainThread { _, result ->
                                    function.onCallBack(result.getDataItemWithNoKey<Any?>())
                                }
                    }
                })
        }
    }

    /**
     * The caller supplies the handler, because the title bar belongs to the hosting screen; the
     * bridge delivers the payload to it as an Int.
     */
    fun setTitleStatusBarRegister(webView: BridgeWebView, handler: BridgeHandler<Int, kotlin.Any>) {
        webView.run {
            registerHandler("setTitleStatusBar", handler)
        }
    }

    /**
     * The caller-supplied handler receives the title as a String.
     */
    fun setTitleTextRegister(webView: BridgeWebView, handler: BridgeHandler<String, kotlin.Any>) {
        webView.run {
            registerHandler("setTitleText", handler)
        }
    }

    /**
     * Registers under the JavaScript name showRightMoreBtn, which differs from the function name;
     * the page must use the registered string.
     */
    fun setShowRightMoreBtn(webView: BridgeWebView, handler: BridgeHandler<Boolean, Any>) {
        webView.run {
            registerHandler("showRightMoreBtn", handler)
        }
    }

    /**
     * The caller-supplied handler receives the payload as a Double.
     */
    fun setTitleRightBtnRegister(webView: BridgeWebView, handler: BridgeHandler<Double, kotlin.Any>) {
        webView.run {
            registerHandler("setTitleRightBtn", handler)
        }
    }

    /**
     * The page calls this as enableWebPullDownRefresh; the Boolean payload goes straight to the
     * caller's handler.
     */
    fun jsEnablePullDownRefresh(webView: BridgeWebView, handler: BridgeHandler<Boolean, kotlin.Any>){
        webView.run {
            registerHandler("enableWebPullDownRefresh", handler)
        }
    }

    /**
     * Sends the raw payment string to biz_web_provide and always replies with a small JSON string,
     * so the page only needs to check one flag.
     */
    fun wechatPayRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler(
                "wechatPay",
                object : BridgeHandler<String, String> {
                    override fun handler(data: String?, function: CallBackFunction<String>) {
                        Logger.t("JSBridge").d(data)
                        // A timeout of 60000 ms gives the component up to 60 seconds to finish
                        // before CC reports failure, which then takes the false branch below.
                        CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_wechat_pay")
                            .setParamWithNoKey(data)
                            .setTimeout(60000L)
                            .build()
                            .callAsyncCallbackOnMainThread { _, result ->
                                if (result.isSuccess) {
                                    // On success the page receives the literal {"success":true},
                                    // not the component's data.
                                    function.onCallBack("{\"success\":true}")
                                } else {
                                    // On failure the user sees the component's error message as a
                                    // short toast, while the page only learns that the call
                                    // failed.
                                    ToastUtils.showShort(result.errorMessage)
                                    function.onCallBack("{\"success\":false}")
                                }
                            }
                    }

                })
        }
    }


    /**
     * Saves an image from the page to the TBC_IMG_DIR folder and replies true or false. Inline
     * BASE64 data is used first, then url; if both are empty, or the payload is null, the reply is
     * false.
     */
    fun saveImageRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("saveImage", object : BridgeHandler<SaveImageJSBridgeDataBean, Boolean> {
                override fun handler(data: SaveImageJSBridgeDataBean?, function: CallBackFunction<Boolean>) {
                    // The payload is logged in full before anything is checked, so a BASE64 image
                    // shows up whole in the log.
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))
                    // If data is null, the let block is skipped and the elvis at the end replies
                    // false; otherwise the if/else returns Unit, so the elvis never fires as well.
                    data?.let {
                        // Both save paths use this directory and the file name below, so an image
                        // saved twice under the same name lands on the same path.
                        val fileDir = CommonConstant.TBC_IMG_DIR
                        // Only the last path segment is kept, so a name of a/b/pic.jpg is saved as
                        // pic.jpg; a null name becomes the text null through toString().
                        val fileName = File(data.name.toString()).name
                        // Inline image data wins: the url is looked at only when BASE64 is null or
                        // empty.
                        if (it.BASE64.isNullOrEmpty()) {
                            if (it.url.isNullOrEmpty()) {
                                // Neither a data string nor a url means there is nothing to save,
                                // so the page receives false.
                                function.onCallBack(false)
                            } else {
                                // Glide downloads the url into a File target; the callbacks below
                                // pair the loading dialog with exactly one reply to the page.
                                ImageLoaderUtils.downLoadImageFile(
                                    this@run.context,
                                    it.url,
                                    object : CustomTarget<File>() {
                                        // Reads the downloaded file fully into memory, then writes
                                        // it compressed into the target folder before replying
                                        // true; the save runs in this callback, before the reply.
                                        override fun onResourceReady(
                                            resource: File,
                                            transition: Transition<in File>?
                                        ) {
                                            // The dialog from onLoadStarted is closed before the
                                            // save starts.
                                            LoadingUtils.dismissLoading()

                                            ImageCompressUtils.saveAndCompressImage(
                                                this@run.context,
                                                FileIOUtils.readFile2BytesByStream(resource)!!,
                                                fileDir,
                                                fileName,
                                                true
                                            )
                                            // Reached only once saveAndCompressImage has returned.
                                            function.onCallBack(true)
                                        }

                                        // The target holds only a File and no view, so there is
                                        // nothing to release when Glide clears the load.
                                        override fun onLoadCleared(placeholder: Drawable?) {
                                        }

                                        override fun onLoadStarted(placeholder: Drawable?) {
                                            // Shows a loading dialog on the web view's context
                                            // while the download runs; both outcomes below dismiss
                                            // it.
                                            LoadingUtils.showLoading(this@run.context)
                                        }

                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            // Closes the dialog and replies false, so the page is
                                            // not left waiting when the download fails.
                                            LoadingUtils.dismissLoading()
                                            function.onCallBack(false)
                                        }

                                    })
                            }
                        } else {
                            // Decodes the BASE64 text to bytes and saves them at once on the
                            // handler's thread, with no loading dialog, before replying true.
                            ImageCompressUtils.saveAndCompressImage(
                                this@run.context,
                                EncodeUtils.base64Decode(data.BASE64),
                                fileDir,
                                fileName,
                                true
                            )
                            function.onCallBack(true)
                        }
                    } ?: function.onCallBack(false)
                }
            })
        }
    }

    /**
     * Tells the biz_mine component to refresh the user's information; the payload is only logged,
     * never passed on, and there is no reply.
     */
    fun updateUserInfoRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("updateUserInfo", object : BridgeHandler<Any, Any?> {
                override fun handler(data: Any?, function: CallBackFunction<Any?>) {
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))
                    CC.obtainBuilder("biz_mine")
                        .setActionName("mine_update_user_info")
                        .build()
                        .call()
                }

            })
        }
    }

    /**
     * Replies 1 once it has started opening the url, or 0 when the payload or its url is null. For
     * example, {"url":"…"} gives 1 and {} gives 0.
     */
    fun jsOpenUrlRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("jsOpenUrl", object : BridgeHandler<HomeJSBridgeDataBean, Int> {
                override fun handler(data: HomeJSBridgeDataBean?, function: CallBackFunction<Int>) {
                    Logger.t("JSBridge").d("jsOpenUrl")
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))
                    data?.url?.let {
                        // Passes the whole bean, not just the url, because openUrl also needs the
                        // title and useJSBridge flag.
                        openUrl(context, data)
                        function.onCallBack(1)
                    } ?: function.onCallBack(0)
                }

            })
        }
    }

    /**
     * Replies 1 for any non-null payload, even when openModule finds no matching type or name, and
     * 0 only for a null payload.
     */
    fun jsOpenModuleRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("jsOpenModule", object : BridgeHandler<HomeJSBridgeDataBean, Int> {
                override fun handler(data: HomeJSBridgeDataBean?, function: CallBackFunction<Int>) {
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))
                    data?.let {
                        openModule(context, data)
                        function.onCallBack(1)
                    } ?: function.onCallBack(0)
                }
            })
        }
    }

    /**
     * Chooses where a url opens: useJSBridge set to true opens it in the app's bridge web page;
     * null or false hands it to biz_home_provide.
     */
    fun openUrl(context: Context, data: HomeJSBridgeDataBean) {
        // Comparing with true makes a null flag count as false, so such urls go to the home
        // component.
        if (data.useJSBridge == true) {
            data.url?.let {
                // Skipped when the url is null, so nothing opens in that case.
                context.intent2TbcWeb(
                    data.title,
                    it
                )
            }
        } else {
            // Unlike most calls here, this passes the title and url as the keyed params
            // module_title and module_url rather than as one no-key value.
            CC.obtainBuilder("biz_home_provide")
                .setActionName("home_open_url_provide")
                .setContext(context)
                .addParam("module_title", data.title)
                .addParam("module_url", data.url)
                .build()
                .call()
        }
    }

    /**
     * Turns a module description from the page into native navigation by sending a different
     * component call for each type and name.
     */
    fun openModule(context: Context, data: HomeJSBridgeDataBean) {
        // type 0 opens an in-app page by name, type 1 a default module, anything else a banner target
        when (data.type) {
            // A null type matches neither 0 nor 1, so it goes to the banner branch at the end.
            0 -> {
                // The inner when has no else branch, so a name that is not listed does nothing.
                // The page still gets 1 from jsOpenModule.
                when (data.name) {
                    "user_information" -> {
                        // Targets take their input in different ways: some receive detailObject as
                        // JSON, some detailId as a no-key value or as the keyed module_detailId,
                        // and some nothing. A new name must match what its target action expects.
                        // my_collection passes index, falling back to 0, and optional_course and
                        // arrange_courses share one action, with 2 or 0. cm_manager opens
                        // WebUrlUtils.certificationURL in the bridge web page instead of calling a
                        // component.
                        CC.obtainBuilder("biz_mine_provide")
                            .setActionName("mine_click_user_info_provide")
                            .setContext(context)
                            .build()
                            .call()
                    }
                    "live_detail" -> CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_enter_live_detail")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "arrange_courses_detail" -> CC.obtainBuilder("biz_task")
                            .setActionName("action_task_intent_task_study_plans_detail")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "coursecenter_with_category" -> CC.obtainBuilder(
                        "name_course"
                    )
                        .setActionName("action_course_intent_index_activity")
                        .setContext(context)
                        .setParamWithNoKey(data.detailId)
                        .build()
                        .call()
                    "activity_detail" -> {
                    }
                    "activity" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_activity_provide")
                            .setContext(context)
                            .build()
                            .call()
                    "race_detail" -> CC.obtainBuilder("biz_home_provide")
                        .setActionName("home_open_other_app_module_race_detail_provide")
                        .setContext(context)
                        .addParam("module_detailId", data.detailId)
                        .build()
                        .call()
                    "study_subject_detail" -> CC.obtainBuilder(
                        "biz_home_provide"
                    )
                        .setActionName("home_open_other_app_module_study_subject_detail_provide")
                        .setContext(context)
                        .addParam("module_detailId", data.detailId)
                        .build()
                        .call()
                    "oem_detail" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_evaluation_detail_provide")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "study_map_detail" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_study_map_detail_provide")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "course_detail" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_course_detail_provide")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "exam_detail" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_exam_detail_provide")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "scan_qr_code" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_scan_provide")
                            .setContext(context)
                            .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                            .build()
                            .call()
                    "switch_language" -> CC.obtainBuilder("biz_mine_provide")
                            .setActionName("mine_click_change_language_provide")
                            .setContext(context)
                            .build()
                            .call()
                    "sign_in" -> CC.obtainBuilder("biz_mine")
                            .setActionName("mine_auto_sign_in")
                            .setContext(context)
                            .build()
                            .call()
                    "headline" -> CC.obtainBuilder("biz_task")
                            .setActionName("action_task_intent_task_headline")
                            .setContext(context)
                            .build()
                            .call()
                    "my_collection" -> CC.obtainBuilder("biz_mine")
                            .setActionName("action_mine_intent_mine_collections_activity")
                            .setContext(context)
                            .setParamWithNoKey(data.index ?: 0)
                            .build()
                            .call()
                    "post_reply" -> CC.obtainBuilder("biz_mine")
                            .setActionName("action_mine_intent_mine_release_and_reply_activity")
                            .setContext(context)
                            .build()
                            .call()
                    "global_search" -> CC.obtainBuilder("biz_task_provide")
                            .setActionName("task_click_search_provide")
                            .setContext(context)
                            .build()
                            .call()
                    "novice_task" -> CC.obtainBuilder("biz_mine_provide")
                            .setActionName("mine_click_novice_task_provide")
                            .setContext(context)
                            .build()
                            .call()
                    "cm_manager" -> context.intent2TbcWeb(
                        data.title,
                        WebUrlUtils.certificationURL
                    )
                    "optional_course" -> CC.obtainBuilder("name_course")
                            .setActionName("action_course_intent_my_course_activity")
                            .setContext(context)
                            .setParamWithNoKey(2)
                            .build()
                            .call()
                    "arrange_courses" -> CC.obtainBuilder("name_course")
                            .setActionName("action_course_intent_my_course_activity")
                            .setContext(context)
                            .setParamWithNoKey(0)
                            .build()
                            .call()
                    "all" -> CC.obtainBuilder("biz_discover")
                            .setActionName("discover_action_home_open_other_app_module_all")
                            .setContext(context)
                            .build()
                            .call()
                }
            }
            // Type 1 passes only the module name, under the key module_name, and leaves the choice
            // of screen to biz_home_provide.
            1 -> CC.obtainBuilder("biz_home_provide")
                .setActionName("home_open_default_app_module_provide")
                .setContext(context)
                .addParam("module_name", data.name)
                .build()
                .call()
            else -> CC.obtainBuilder("biz_home_provide")
                .setActionName("home_open_other_app_module_banner_provide")
                .setContext(context)
                .setParamWithNoKey(GsonUtils.toJson(data.detailObject))
                .build()
                .call()
        }
    }

    /**
     * Opens the string as a URI through an ACTION_VIEW intent, so the system picks whatever app
     * handles it. A null payload does nothing, and the page never gets a reply.
     */
    fun jsOpenUrlWithoutAppRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("jsOpenUrlWithoutApp", object : BridgeHandler<String, Any?> {
                override fun handler(data: String?, function: CallBackFunction<Any?>) {
                    Logger.t("JSBridge").d(data)
                    // Inside data?.run, this@run is the payload string itself, not the web view,
                    // because the inner run relabels this.
                    data?.run {
                        ActivityUtils.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(this@run)
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Forwards the mini-program bean to child_provide; a null payload is only logged, and the page
     * never gets a reply.
     */
    fun jsOpenWXMiniProgramRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler(
                "jsOpenWXMiniProgram",
                object : BridgeHandler<WXMiniProgramJSBridgeDataBean, Any?> {
                    override fun handler(
                        data: WXMiniProgramJSBridgeDataBean?,
                        function: CallBackFunction<Any?>
                    ) {
                        // The payload is logged before the null check, so a null payload is still
                        // recorded.
                        Logger.t("JSBridge").d(GsonUtils.toJson(data))
                        // A null payload skips the component call.
                        data?.let {
                            CC.obtainBuilder("child_provide")
                                .setActionName("provide_action_open_wx_mini_program")
                                .setContext(this@run.context)
                                .setParamWithNoKey(GsonUtils.toJson(data))
                                .build()
                                .call()
                        }
                    }

                })
        }
    }

    /**
     * Sends the raw order string to biz_web_provide and passes back whatever string the component
     * returns. Unlike wechatPay, there is no toast and no success wrapper; the callback runs on
     * both success and failure.
     */
    fun wechatOrderRegister(webView: BridgeWebView) {
        webView.run {
            registerHandler("wechatOrder", object : BridgeHandler<String, String> {
                override fun handler(data: String?, function: CallBackFunction<String>) {
                    Logger.t("JSBridge").d(data)
                    // The 15000 ms timeout is a quarter of wechatPay's 60 seconds; when it runs
                    // out, the callback still fires with the failed result.
                    CC.obtainBuilder("biz_web_provide")
                            .setActionName("provide_action_web_wechat_order")
                            .setParamWithNoKey(data)
                            .setTimeout(15000L)
                            .build()
                            .callAsyncCallbackOnMainThread { _, result ->
                                val dataItemWithNoKey = result.getDataItemWithNoKey("")
                                // Logged before the reply, so the string the page receives shows
                                // up under the JSBridge tag.
                                Logger.t("JSBridge").d(dataItemWithNoKey)
                                function.onCallBack(dataItemWithNoKey)
                            }

                }

            })
        }
    }
}
