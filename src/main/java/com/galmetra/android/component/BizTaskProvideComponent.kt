/*
 * Routes CC component calls, selected by action name, either to screen launches or to fetches of
 * short task lists. onCall picks a handler by cc.actionName. Launch and detail handlers start a
 * screen or web page from the call's context and do all their work before onCall returns false.
 * The five list handlers only subscribe to a service request and answer later from an Observer, so
 * onCall returns true for them. Detail handlers read a JSON string from the no-key parameter and
 * parse it with Gson into a domain bean, while list handlers send their fetched list back as a
 * JSON string.
 */
package com.galmetra.android.component

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.component.bean.MixH5ProjectBean
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.app.core.net.util.ServiceManager
import com.galmetra.android.defaults.els.api.ElsService
import com.galmetra.android.defaults.els.ui.ElsIndexActivity
import com.galmetra.android.defaults.els.util.ElsNativeUtil
import com.galmetra.android.defaults.exam.api.ExamService
import com.galmetra.android.defaults.exam.domain.ExamInfo
import com.galmetra.android.defaults.live.ui.CreateLiveActivity
import com.galmetra.android.defaults.live.ui.LiveChooseTypeActivity
import com.galmetra.android.defaults.map.api.MapService
import com.galmetra.android.defaults.map.domain.RoadMapProjectInfo
import com.galmetra.android.defaults.map.util.MapUtil
import com.galmetra.android.defaults.me.domain.MyCourseStudy
import com.galmetra.android.defaults.oem.api.OemService
import com.galmetra.android.defaults.oem.domain.OemInfo
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity
import com.galmetra.android.defaults.qsm.api.QsmService
import com.galmetra.android.defaults.qsm.domain.SurveyInfo
import com.galmetra.android.defaults.search.ui.SearchMainActivity
import com.galmetra.android.defaults.square.util.MobileAppUtil
import com.galmetra.android.defaults.tam.ui.TamMainFragment
import com.galmetra.android.defaults.tdlist.util.TaskUtil
import com.galmetra.android.mc.comp.listview.Page
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.WebUrlUtils

import rx.Observer

/**
 * The class has no fields, so each call depends only on the CC passed in; the companion object
 * holds only constants.
 */
class BizTaskProvideComponent : IComponent {
    companion object {
        /**
         * Number of items requested by every list fetch; it is passed to each service call, and
         * getCourseTask passes it as the second Page argument.
         */
        private const val SHOW_TASK_NUM = 3
        // 直播业务
        const val TASK_INTENT_CREATE_LIVE = "task_intent_create_live"
        const val TASK_INTENT_LIVE_CHOOSE_TYPE = "task_intent_live_choose_type"

        // 事件处理
        const val TASK_CLICK_EVALUATION_DETAIL_PROVIDE = "task_click_evaluation_detail_provide"
        const val TASK_CLICK_SURVEY_DETAIL_PROVIDE = "task_click_survey_detail_provide"
        const val TASK_CLICK_COURSE_DETAIL_PROVIDE = "task_click_course_detail_provide"
        const val TASK_CLICK_STUDY_MAP_DETAIL_PROVIDE = "task_click_study_map_detail_provide"
        const val TASK_CLICK_EXAM_DETAIL_PROVIDE = "task_click_exam_detail_provide"
        const val TASK_CLICK_MIX_H5_DETAIL_PROVIDE = "task_click_mix_h5_detail_provide"
        const val TASK_CLICK_SCAN_PROVIDE = "task_click_scan_provide"
        const val TASK_CLICK_SEARCH_PROVIDE = "task_click_search_provide"
        const val TASK_CLICK_SEE_RECOMMEND_PROVIDE = "task_click_see_recommend_provide"
        const val TASK_CLICK_ACTIVITY_PROVIDE = "task_click_activity_provide"
        const val TASK_CLICK_OFFLINE_COURSES_PROVIDE = "task_click_offline_courses_provide"

        // 获取任务列表数据
        const val TASK_COURSE_TASK_PROVIDE = "task_course_task_provide"
        const val TASK_STUDY_MAP_TASK_PROVIDE = "task_study_map_task_provide"
        const val TASK_EXAM_TASK_PROVIDE = "task_exam_task_provide"
        const val TASK_SURVEY_TASK_PROVIDE = "task_survey_task_provide"
        const val TASK_EVALUATION_TASK_PROVIDE = "task_evaluation_task_provide"
    }
    /**
     * Branches without an explicit return fall through to the final return false, which tells CC
     * the handler has already acted synchronously. The five list branches return true instead,
     * because their result is sent later from a callback.
     */
    override fun onCall(cc: CC): Boolean {
        val context = cc.context
        when (cc.actionName) {
            // 直播
            TASK_INTENT_CREATE_LIVE ->
                intent2createLiveActivity(cc, context)
            TASK_INTENT_LIVE_CHOOSE_TYPE ->
                intent2createLive2Activity(cc, context)
            // 事件处理
            TASK_CLICK_SCAN_PROVIDE ->
                clickScanEvent(cc, context)
            TASK_CLICK_SEARCH_PROVIDE ->
                clickSearchEvent(cc, context)
            TASK_CLICK_OFFLINE_COURSES_PROVIDE ->
                clickOfflineCoursesEvent(cc, context)
            TASK_CLICK_ACTIVITY_PROVIDE ->
                clickActivityEvent(cc, context)
            TASK_CLICK_SEE_RECOMMEND_PROVIDE ->
                clickSeeRecommendEvent(cc, context)
            TASK_CLICK_COURSE_DETAIL_PROVIDE ->
                clickCourseDetailEvent(cc,context)
            TASK_CLICK_STUDY_MAP_DETAIL_PROVIDE ->
                clickStudyMapDetailEvent(cc, context)
            TASK_CLICK_EXAM_DETAIL_PROVIDE ->
                clickExamDetailEvent(cc, context)
            TASK_CLICK_MIX_H5_DETAIL_PROVIDE ->
                clickMixH5DetailEvent(cc,context)
            TASK_CLICK_SURVEY_DETAIL_PROVIDE ->
                clickSurveyDetailEvent(cc, context)
            TASK_CLICK_EVALUATION_DETAIL_PROVIDE ->
                clickEvaluationDetailEvent(cc,context)
            // 获取列表数据，结果异步返回
            TASK_COURSE_TASK_PROVIDE -> {
                // getCourseTask only subscribes; returning true tells CC that the result comes
                // later through CC.sendCCResult from the Observer, so the call stays open until
                // then.
                getCourseTask(cc)
                return true
            }
            TASK_STUDY_MAP_TASK_PROVIDE -> {
                getStudyMapTask(cc)
                return true
            }
            TASK_EXAM_TASK_PROVIDE -> {
                getExamTask(cc)
                return true
            }
            TASK_SURVEY_TASK_PROVIDE -> {
                getSurveyTask(cc)
                return true
            }
            TASK_EVALUATION_TASK_PROVIDE -> {
                getEvaluationTask(cc)
                return true
            }
            else -> {
                // Unknown actions are answered at once with CC's unsupported-action error, and so
                // return false.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }
        return false
    }

    private fun intent2createLiveActivity(cc: CC, context: Context) {
        // Every launch handler uses this guard: when CCUtils.checkContextInstanceOfActivity
        // returns true, the handler stops here, starts nothing and sends no result of its own.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, CreateLiveActivity::class.java)
        // Sets the live type extra to POLYV for CreateLiveActivity.
        intent.putExtra("liveType", "POLYV")
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }
    private fun intent2createLive2Activity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, LiveChooseTypeActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }
    /**
     * Shape of the optional JSON argument for the scan screen. Both fields are nullable, so a
     * partial object parses with the missing field left as null.
     */
    data class ScanObj(var optType: String? = null, var signId: String? = null)
    private fun clickScanEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        /**
         * Camera permission gates the scan screen: the first lambda runs when permission is
         * granted and builds the intent, and the second shows a toast when it is refused.
         */
        PermissionUtils.requestCamera({
            val intent = Intent(context, QRCodeMainActivity::class.java)
            // The argument is read only after permission is granted. When parsing yields an empty
            // object, the scan screen starts without the optType and signId extras.
            val obj = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), ScanObj::class.java)
            if (ObjectUtils.isNotEmpty(obj)) {
                intent.putExtra("optType", obj.optType)
                intent.putExtra("signId", obj.signId)
            }
            context.startActivity(intent)
        }, {
            ToastUtils.showShort("拒绝授予相关权限，无法打开扫码功能")
        })
        /**
         * Success is sent right after the permission request is made, so the caller's result does
         * not reflect whether the user granted permission or the screen opened.
         */
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickSearchEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, SearchMainActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickOfflineCoursesEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // context is cast to Activity, so this action needs an Activity context or the cast throws
        // ClassCastException. The key tms_my_tms is passed both directly and to getAppName, which
        // looks up its name.
        MobileAppUtil.openDefaultApp(context as Activity, "tms_my_tms", MobileAppUtil.getAppName("tms_my_tms"), "")
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickActivityEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, TamMainFragment::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickSeeRecommendEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, ElsIndexActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickCourseDetailEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // Every detail handler follows this pattern: the no-key parameter is a JSON string parsed
        // into the target bean, and ObjectUtils.isEmpty decides whether usable input was given.
        val bean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), MyCourseStudy::class.java)
        if (ObjectUtils.isEmpty(bean)) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 课程详情"))
        } else {
            // id is preferred, and courseId is used only when id is null or empty. For example, id
            // "" with courseId "c7" loads c7, while id "a1" with courseId "c7" loads a1.
            var sourceId = bean.id
            if (StringUtils.isEmpty(sourceId)) {
                sourceId = bean.courseId
            }
            // This line also casts context to Activity, so it needs an Activity context here too.
            ElsNativeUtil.checkUserCanLoadCourse(sourceId, context as Activity)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickStudyMapDetailEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val bean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), RoadMapProjectInfo::class.java)
        if (ObjectUtils.isEmpty(bean)) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 学习地图详情"))
        } else {
            // Only projectId from the parsed bean is used for navigation.
            MapUtil.navigateToMapDetail(bean.projectId, context)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickExamDetailEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val bean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), ExamInfo::class.java)
        if (ObjectUtils.isEmpty(bean)) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 考试详情"))
        } else {
            // Exam detail goes through the shared task navigator with type key EMS_EXAM and source
            // TASK, passing examId and examName.
            TaskUtil.navigateToTaskDetail("EMS_EXAM", bean.examId, "TASK", bean.examName, context)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickMixH5DetailEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val bean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), MixH5ProjectBean::class.java)
        if (ObjectUtils.isEmpty(bean)) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 时光易培详情"))
        } else {
            // Opens a web page with projectName and a URL that WebUrlUtils builds from the bean's
            // type, id and projectType.
            context.intent2TbcWeb(bean.projectName, WebUrlUtils.getMixH5DetailUrl(bean.type, bean.id, bean.projectType))
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickSurveyDetailEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val bean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), SurveyInfo::class.java)
        if (ObjectUtils.isEmpty(bean)) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 调查详情"))
        } else {
            // Opens a web page with surveyName and a URL that WebUrlUtils builds from surveyId
            // alone.
            context.intent2TbcWeb(bean.surveyName, WebUrlUtils.getSurveyDetailURL(bean.surveyId))
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun clickEvaluationDetailEvent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val bean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), OemInfo::class.java)
        if (ObjectUtils.isEmpty(bean)) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 评估详情"))
        } else {
            // Uses the same navigator as exams with type key OEM_PROJECT, so the two paths differ
            // only in the key and in which bean fields are passed.
            TaskUtil.navigateToTaskDetail("OEM_PROJECT", bean.projectId, "TASK", bean.projectName, context)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 获取课程任务
     */
    private fun getCourseTask(cc: CC) {
        // Only the course fetch takes a Page, built from 1 and SHOW_TASK_NUM; the other list
        // fetches pass SHOW_TASK_NUM directly.
        val page = Page<MyCourseStudy>(1, SHOW_TASK_NUM)
        ServiceManager.getService(ElsService::class.java)
            .getTopCourseTaskList(page)
            .compose(RxJavaUtil.applySchedulersAndHandleError())
            .subscribe(object : Observer<List<MyCourseStudy>> {
                // Left empty because every outcome is already answered in onNext or onError.
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    // The throwable is reduced to app error info and only its cause is sent back,
                    // so callers receive a CCResult.error carrying that cause.
                    val item = ThrowableUtil.throwableToAppErrorInfo(e)
                    CC.sendCCResult(cc.callId, CCResult.error(item.cause))
                }

                override fun onNext(courseStudyRecordList: List<MyCourseStudy>?) {
                    // run is inline, so the return inside it exits onNext itself. A non-null list,
                    // even an empty one that serializes as [], is sent as JSON in the no-key slot,
                    // and the plain success below is skipped.
                    courseStudyRecordList?.run {
                        CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(courseStudyRecordList)))
                        return
                    }
                    // Reached only when the list is null: success is sent without data, so callers
                    // must handle a success that has no payload.
                    CC.sendCCResult(cc.callId, CCResult.success())
                }
            })
    }
    /**
     * 获取地图任务
     */
    private fun getStudyMapTask(cc: CC) {
        // Uses the same Observer pattern as getCourseTask: a JSON list on success, a bare success
        // when the list is null, and the error cause on failure.
        ServiceManager.getService(MapService::class.java).getTopMapTaskList(SHOW_TASK_NUM)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(object : Observer<List<RoadMapProjectInfo>> {
                    override fun onNext(mapInfoList: List<RoadMapProjectInfo>?) {
                        mapInfoList?.run {
                            // Here this is the non-null list received by run, so the same list is
                            // serialized.
                            CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(this)))
                            return
                        }
                        CC.sendCCResult(cc.callId, CCResult.success())
                    }

                    override fun onError(e: Throwable) {
                        val item = ThrowableUtil.throwableToAppErrorInfo(e)
                        CC.sendCCResult(cc.callId, CCResult.error(item.cause))
                    }

                    override fun onCompleted() {
                    }
                })
    }

    /**
     * 获取我的考试
     */
    private fun getExamTask(cc: CC) {
        // Exam list fetch with the same result handling as the other list fetches, limited to
        // SHOW_TASK_NUM items.
        ServiceManager.getService(ExamService::class.java).getTopExamTaskList(SHOW_TASK_NUM)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(object : Observer<List<ExamInfo>> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        val item = ThrowableUtil.throwableToAppErrorInfo(e)
                        CC.sendCCResult(cc.callId, CCResult.error(item.cause))
                    }

                    override fun onNext(examInfoList: List<ExamInfo>?) {
                        examInfoList?.run {
                            CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(this)))
                            return
                        }
                        CC.sendCCResult(cc.callId, CCResult.success())
                    }
                })
    }
    /**
     * 获取调查
     */
    private fun getSurveyTask(cc: CC) {
        // Survey list fetch with the same result handling, also limited to SHOW_TASK_NUM items.
        ServiceManager.getService(QsmService::class.java).getTopSurveyTaskList(SHOW_TASK_NUM)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(object : Observer<List<SurveyInfo>> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        val item = ThrowableUtil.throwableToAppErrorInfo(e)
                        CC.sendCCResult(cc.callId, CCResult.error(item.cause))
                    }

                    override fun onNext(surveyInfoList: List<SurveyInfo>?) {
                        surveyInfoList?.run {
                            CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(this)))
                            return
                        }
                        CC.sendCCResult(cc.callId, CCResult.success())
                    }
                })
    }
    /**
     * 获取评估
     */
    private fun getEvaluationTask(cc: CC) {
        // Evaluation list fetch with the same result handling, using the OEM service and
        // SHOW_TASK_NUM.
        ServiceManager.getService(OemService::class.java).getTopOemTaskList(SHOW_TASK_NUM)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(object : Observer<List<OemInfo>> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        val item = ThrowableUtil.throwableToAppErrorInfo(e)
                        CC.sendCCResult(cc.callId, CCResult.error(item.cause))
                    }

                    override fun onNext(oemInfoList: List<OemInfo>?) {
                        oemInfoList?.run {
                            CC.sendCCResult(cc.callId, CCResult.successWithNoKey(GsonUtils.toJson(this)))
                            return
                        }
                        CC.sendCCResult(cc.callId, CCResult.success())
                    }
                })
    }

    /**
     * CC addresses this component by this name, and callers combine it with one of the action
     * constants in the companion object.
     */
    override fun getName(): String = "biz_task_provide"
}
