/*
 * Loads and submits a course evaluation paper through ElsService and reports each result to the
 * ElsEvaluatePresenter given at construction. Both failure paths forward only
 * appErrorInfo.getCause() rather than the whole converted AppErrorInfo.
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
import com.galmetra.android.defaults.els.presenter.ElsEvaluatePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class ElsEvaluateModel extends BaseMVPModel {

    private ElsEvaluatePresenter elsEvaluatePresenter;

    public ElsEvaluateModel(ElsEvaluatePresenter elsEvaluatePresenter) {
        this.elsEvaluatePresenter = elsEvaluatePresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 获取课程评估试卷
     * @param courseId 课程ID
     */
    public void loadEvaluatePaper(String courseId) {
        // Fetches the evaluation paper for courseId. A received paper goes to loadDataSuccess, and
        // a failure goes to loadDataFailed.
        ServiceManager.getService(ElsService.class)
                      .loadEvaluatePaper(courseId)
                      .compose(RxJavaUtil.applySchedulersAndHandleError())
                      .subscribe(new Observer<OpenCoursePaper>() {
                          @Override public void onCompleted() {

                          }

                          @Override public void onError(Throwable e) {
                              AppErrorInfo appErrorInfo =
                                  ThrowableUtil.throwableToAppErrorInfo(e);
                              elsEvaluatePresenter.loadDataFailed(appErrorInfo.getCause());
                          }

                          @Override public void onNext(OpenCoursePaper openCoursePaper) {
                              elsEvaluatePresenter.loadDataSuccess(openCoursePaper);
                          }
                      });
    }

    /**
     * 提交课程评估试卷
     * @param courseId 课程ID
     * @param trustedEvaluateScore 提交分值
     * @param answerItems
     */
    public void submit(String courseId, float trustedEvaluateScore,
        List<OpenCourseAnswerItem> answerItems) {

        // The service is looked up on each call rather than kept in a field.
        ElsService service =
            ServiceManager.getService(ElsService.class);
        // The answers are sent as a map with the single key "answers". The course id and score are
        // passed to submitEvaluate as separate arguments.
        Map<String,
            List<OpenCourseAnswerItem>> parameter = new HashMap<>();
        parameter.put("answers",answerItems);

        // A submit result goes to submitSuccess. Any failure is converted first, and only its
        // cause reaches submitFailed.
        service.submitEvaluate(courseId, trustedEvaluateScore, parameter )
               .compose(RxJavaUtil.applySchedulersAndHandleError())
               .subscribe(new Observer<OpenCoursePaperSubmitResult>() {
                   @Override public void onCompleted() {

                   }

                   @Override public void onError(Throwable e) {
                       AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                       elsEvaluatePresenter.submitFailed(appErrorInfo.getCause());
                   }

                   @Override public void onNext(OpenCoursePaperSubmitResult submitResult) {
                       elsEvaluatePresenter.submitSuccess(submitResult);
                   }
               });
    }

}
