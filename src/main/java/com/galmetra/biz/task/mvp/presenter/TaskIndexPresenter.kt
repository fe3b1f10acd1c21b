/*
 * Presents the task home screen, including headline news, counts of uncompleted items and a
 * combined list of task modules. Headline news and the counts come from single Rx subscriptions
 * that pass bizResult to the view, skipped if the view is null. getAllTask runs seven fetches at
 * once inside a GlobalScope coroutine. Each fetch reads either a TaskIndexModel Observable or a CC
 * component action, and four of them are gated by FunctionReleaseUtils.hasMobileApp. The non-empty
 * lists are wrapped as TaskModuleBean, sorted, and handed to a result or error action on the main
 * thread. Two suspend helpers turn Observable and CC callbacks into awaited lists.
 */
package com.galmetra.biz.task.mvp.presenter

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.task.mvp.contract.TaskIndexContract
import com.galmetra.biz.task.mvp.model.TaskIndexModel
import com.galmetra.biz.task.mvp.model.bean.MixH5ProjectBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskCourseBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskEvaluationBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskExamBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskStudyMapBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskSurveyBean
import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 *  @Description: 任务
 */
class TaskIndexPresenter:BasePresenter<TaskIndexContract.View>(),TaskIndexContract.Presenter {

    /**
     * Created on first use, so a presenter that never fetches never builds the model.
     */
    private val taskIndexModel:TaskIndexModel by lazy { TaskIndexModel() }

    /**
     * The subscription goes to addSubscription. The view is read with ?. so a null view drops the
     * result.
     */
    override fun getHeadlineNews() {
        addSubscription(
            taskIndexModel.getHeadlineNews()
                .subscribe { t-> mRootView?.getHeadlineNewsResult(t.bizResult) })
    }

    override fun getUnCompleteCountMap() {
        addSubscription(
            taskIndexModel.getUnCompleteCountMap()
                .subscribe { t-> mRootView?.getUnCompleteCountMapResult(t.bizResult) })
    }

    /**
     * Runs on GlobalScope's default dispatcher. coroutineScope makes a failure in any async end
     * the whole block and reach the catch, so the view gets one error and no partial list.
     */
    override fun getAllTask() {
        GlobalScope.launch {
            try { coroutineScope {
                val results: ArrayList<TaskModuleBean> = arrayListOf()
                // 异步获取数据
                val mixH5 = async { getMixH5Coroutine() }
                val exam = async { getExamCoroutine() }
                val survey = async { getSurveyCoroutine() }
                val evaluation = async { getEvaluationCoroutine() }
                val studyMap = async { getStudyMapCoroutine() }
                val issuedCourse = async { getIssuedCourseCoroutine() }
                val optionalCourse = async { getOptionalCourseCoroutine() }
                // 将数据放到列表中
                val mixH5List = mixH5.await()
                // Each module is added only if non-empty. For example, if only exam and optional
                // courses return rows, results holds (6,"exam") and (1,"optional_course").
                if (mixH5List.isNotEmpty()) results.add(TaskModuleBean(7, "mix_h5",mixH5List.toMutableList()))
                val examList = exam.await()
                if (examList.isNotEmpty()) results.add(TaskModuleBean(6, "exam",examList.toMutableList()))
                val surveyList = survey.await()
                if (surveyList.isNotEmpty()) results.add(TaskModuleBean(5, "survey",surveyList.toMutableList()))
                val evaluationList = evaluation.await()
                if (evaluationList.isNotEmpty()) results.add(TaskModuleBean(4, "evaluation",evaluationList.toMutableList()))
                val studyMapList = studyMap.await()
                if (studyMapList.isNotEmpty()) results.add(TaskModuleBean(3, "study_map",studyMapList.toMutableList()))
                val issuedCourseList = issuedCourse.await()
                if (issuedCourseList.isNotEmpty()) results.add(TaskModuleBean(2, "issued_course",issuedCourseList.toMutableList()))
                val optionalCourseList = optionalCourse.await()
                if (optionalCourseList.isNotEmpty()) results.add(TaskModuleBean(1, "optional_course",optionalCourseList.toMutableList()))
                // 排序
                results.sort()
                // 切换至UI线程
                withContext(Dispatchers.Main) {
                    // sort() relies on TaskModuleBean being Comparable, so display order comes
                    // from its compareTo and not from the order of the add calls above. The action
                    // is run under Dispatchers.Main so it may touch the view.
                    GetAllTaskResultAction(this@TaskIndexPresenter, results).run()
                }
            } } catch (e: Exception) {
                // 切换至UI线程
                withContext(Dispatchers.Main) {
                    // This catches the IllegalStateException thrown by await4CCCallAsync on a
                    // failed CC call, as well as any other exception from the fetches.
                    GetAllTaskErrorAction(this@TaskIndexPresenter, e).run()
                }
            }
        }
    }

    /**
     *  获取混合H5数据
     */
    internal fun getMixH5Coroutine():ArrayList<MixH5ProjectBean> = runBlocking {
        // runBlocking makes this an ordinary blocking function. Inside getAllTask it blocks the
        // default-dispatcher thread of its async until the data arrives.
        val ret = arrayListOf<MixH5ProjectBean>()
        // If the feature is not released, the method returns an empty list and makes no request,
        // so the module is left out.
        if (FunctionReleaseUtils.hasMobileApp("mix_h5")) {
            ret.addAll(taskIndexModel.getMinaFaceProjectList().await4ObservableSubscribe())
        }
        return@runBlocking ret
    }

    /**
     *  获取考试
     */
    internal fun getExamCoroutine():ArrayList<OldTaskExamBean> = runBlocking {
        val ret = arrayListOf<OldTaskExamBean>()
        if (FunctionReleaseUtils.hasMobileApp("ems_my_exam")) {
            // Every CC fetch calls the same component and differs only in the action name. The
            // reified element type tells the helper how to parse the JSON.
            val cc = CC.obtainBuilder("biz_task_provide")
                    .setActionName("task_exam_task_provide").build()
            ret.addAll(cc.await4CCCallAsync())
        }
        return@runBlocking ret
    }

    /**
     *  获取调查
     */
    internal fun getSurveyCoroutine():ArrayList<OldTaskSurveyBean> = runBlocking {
        val ret = arrayListOf<OldTaskSurveyBean>()
        if (FunctionReleaseUtils.hasMobileApp("qsm_user")) {
            val cc = CC.obtainBuilder("biz_task_provide")
                    .setActionName("task_survey_task_provide").build()
            ret.addAll(cc.await4CCCallAsync())
        }
        return@runBlocking ret
    }

    /**
     *  获取评估
     */
    internal fun getEvaluationCoroutine():ArrayList<OldTaskEvaluationBean> = runBlocking {
        val ret = arrayListOf<OldTaskEvaluationBean>()
        if (FunctionReleaseUtils.hasMobileApp("oem_user")) {
            val cc = CC.obtainBuilder("biz_task_provide")
                    .setActionName("task_evaluation_task_provide").build()
            ret.addAll(cc.await4CCCallAsync())
        }
        return@runBlocking ret
    }

    /**
     *  获取学习地图
     */
    internal fun getStudyMapCoroutine():ArrayList<OldTaskStudyMapBean> = runBlocking {
        val ret = arrayListOf<OldTaskStudyMapBean>()
        if (FunctionReleaseUtils.hasMobileApp("els_my_road_map")) {
            val cc = CC.obtainBuilder("biz_task_provide")
                    .setActionName("task_study_map_task_provide").build()
            ret.addAll(cc.await4CCCallAsync())
        }
        return@runBlocking ret
    }

    /**
     *  获取下发课程
     */
    internal fun getIssuedCourseCoroutine(): ArrayList<StudyPlansBean> = runBlocking {
        val ret = arrayListOf<StudyPlansBean>()
        // The response is rewrapped so that bizResult becomes the rows list. Null rows become an
        // empty list, which fits the BaseResponse<List<T>> shape that await4ObservableSubscribe
        // expects.
        val observable = taskIndexModel.listStudyPlans().flatMap { t ->
            val bean = BaseResponse<List<StudyPlansBean>>(
                    t.code,
                    t.msg,
                    t.bizResult.rows.orEmpty())
            Observable.just(bean)
        }
        ret.addAll(observable.await4ObservableSubscribe())
        return@runBlocking ret
    }

    /**
     * 获取可选课程
     */
    internal fun getOptionalCourseCoroutine():ArrayList<OldTaskCourseBean> = runBlocking {
        val ret = arrayListOf<OldTaskCourseBean>()
        // This fetch has no hasMobileApp gate, so it always makes a request.
        ret.addAll(taskIndexModel.ownerChooseCourseList().await4ObservableSubscribe())
        return@runBlocking ret
    }

    /**
     *  挂起直到Observable结束，返回收集到的数据
     */
    private suspend inline fun <T> Observable<BaseResponse<List<T>>>.await4ObservableSubscribe()
    = suspendCoroutine<List<T>> {
        // All emissions are collected into one list. The coroutine resumes in doFinally, which
        // fires on completion, error or disposal, so the caller gets whatever was gathered up to
        // that point.
        val ret = arrayListOf<T>()
        this
                .doFinally { it.resumeWith(Result.success(ret)) }
                .subscribe { t -> ret.addAll(t.bizResult.orEmpty()) }
    }

    /**
     *  挂起直到CC异步调用返回结果
     *  从provider取出的数据需要转换成List<T>
     */
    private suspend inline fun <reified T> CC.await4CCCallAsync()
    = suspendCoroutine<List<T>> {
        // The coroutine is resumed exactly once, in one of three branches.
        callAsync(object : IComponentCallback {
            override fun onResult(cc: CC?, cr: CCResult?) {
                // A missing cc or result is treated as having no data: it returns an empty list
                // rather than an error.
                if (cc == null || cr == null) {// cc或cr对象为null
                    it.resumeWith(Result.success(arrayListOf()))
                } else if (cr.isSuccess) {// 正常数据，恢复协程
                    // The provider's payload is a JSON string. It is parsed as a List of the
                    // reified T, and a null parse becomes an empty list.
                    val json: String? = cr.getDataItemWithNoKey()
                    it.resumeWith(Result.success(GsonUtils.fromJson<List<T>>(json, GsonUtils.getListType(T::class.java)).orEmpty()))
                } else {// 异常数据，以异常恢复协程
                    // Resuming with an exception makes the await throw inside its async, which
                    // fails getAllTask's coroutineScope.
                    it.resumeWithException(IllegalStateException())
                }
            }
        })
    }

}
