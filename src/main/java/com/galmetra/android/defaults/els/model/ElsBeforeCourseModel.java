/*
 * Fetches and submits course papers for one presenter. Two methods load a paper: a pretest by
 * course id, or an exam paper by course id plus a fixed type string. The other two post answer
 * lists. Each call looks up ElsService from ServiceManager, passes the request through
 * RxJavaUtil's shared transformer, and subscribes an Observer that forwards the result to the
 * presenter. Both loads report to loadDataSuccess and both submissions report to
 * submitAfterPagerSuccess, so the presenter must keep track of which request it made. Every
 * failure, whatever the request, reaches submitFailed with only the cause of the converted
 * AppErrorInfo.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.presenter.ElsBeforeCoursePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class ElsBeforeCourseModel extends BaseMVPModel {

    /**
     * Receives every callback from all four requests. It is set once in the constructor, and a
     * null presenter would fail only when a callback fires.
     */
    private ElsBeforeCoursePresenter elsBeforeCoursePresenter;

    public ElsBeforeCourseModel(ElsBeforeCoursePresenter mPresenter) {
        this.elsBeforeCoursePresenter = mPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * Loads the pretest paper for the course. A failure is converted to an AppErrorInfo and its
     * cause is reported to the presenter through submitFailed.
     */
    public void loadData(String courseId) {
        ElsService service = ServiceManager.getService(ElsService.class);
        service.loadPretestPaper(courseId).compose(RxJavaUtil.<OpenCoursePaper>applySchedulersAndHandleError()).subscribe(new Observer<OpenCoursePaper>() {
            // This is empty, so a stream that completes without emitting a paper leaves the
            // presenter with no callback at all.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                elsBeforeCoursePresenter.submitFailed(appErrorInfo.getCause());
            }

            @Override
            public void onNext(OpenCoursePaper openCoursePaper) {
                elsBeforeCoursePresenter.loadDataSuccess(openCoursePaper);
            }
        });
    }

    /**
     * Same flow as loadData, but it asks for the exam paper. Its result reaches the same
     * loadDataSuccess callback, so the callback alone does not show which paper arrived.
     */
    public void loadDataAfter(String course_id) {
        ElsService service = ServiceManager.getService(ElsService.class);
        // The paper type is sent as a literal string next to the course id.
        service.loadExamPaper(course_id, "examine_paper").compose(RxJavaUtil.<OpenCoursePaper>applySchedulersAndHandleError()).subscribe(new Observer<OpenCoursePaper>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                elsBeforeCoursePresenter.submitFailed(appErrorInfo.getCause());
            }

            @Override
            public void onNext(OpenCoursePaper openCoursePaper) {
                elsBeforeCoursePresenter.loadDataSuccess(openCoursePaper);
            }
        });
    }

    /**
     * Posts the answers for an exam paper, passing paperUserId through unchanged as a second
     * identifier next to the course id.
     */
    public void submitExam(String course_id, final String paperUserId, final List<OpenCourseAnswerItem> answerItems) {
        ElsService service = ServiceManager.getService(ElsService.class);
        // The answers are wrapped in a map under the single key answers, so the service receives
        // one entry rather than a bare list. HashMap accepts a null list and stores it as is.
        Map<String, List<OpenCourseAnswerItem>> param = new HashMap<String, List<OpenCourseAnswerItem>>();
        param.put("answers", answerItems);
        service.submitExam(course_id, paperUserId, param).compose(RxJavaUtil.<OpenCoursePaperSubmitResult>applySchedulersAndHandleError()).subscribe(new Observer<OpenCoursePaperSubmitResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                elsBeforeCoursePresenter.submitFailed(appErrorInfo.getCause());
            }

            @Override
            public void onNext(OpenCoursePaperSubmitResult openCoursePaperSubmitResult) {
                // This is the same success callback submitPretest uses, so either submission lands
                // here.
                elsBeforeCoursePresenter.submitAfterPagerSuccess(openCoursePaperSubmitResult);
            }
        });
    }

    /**
     * Pretest counterpart of submitExam. It takes no paperUserId but uses the same answers map and
     * the same success and failure callbacks.
     */
    public void submitPretest(String course_id, final List<OpenCourseAnswerItem> answerItems) {
        ElsService service = ServiceManager.getService(ElsService.class);
        Map<String, List<OpenCourseAnswerItem>> param = new HashMap<String, List<OpenCourseAnswerItem>>();
        param.put("answers", answerItems);
        service.submitPretest(course_id, param).compose(RxJavaUtil.<OpenCoursePaperSubmitResult>applySchedulersAndHandleError()).subscribe(new Observer<OpenCoursePaperSubmitResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                elsBeforeCoursePresenter.submitFailed(appErrorInfo.getCause());
            }

            @Override
            public void onNext(OpenCoursePaperSubmitResult openCoursePaperSubmitResult) {
                elsBeforeCoursePresenter.submitAfterPagerSuccess(openCoursePaperSubmitResult);
            }
        });
    }
}
