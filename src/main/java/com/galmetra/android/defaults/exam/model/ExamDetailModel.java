/*
 * Supplies the network calls behind the exam detail screen. Each method asks ServiceManager for
 * the ExamService proxy and returns the Observable without subscribing, so the presenter decides
 * threading, progress and error handling.
 */
package com.galmetra.android.defaults.exam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.exam.api.ExamService;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;

import rx.Observable;

/**
 * [考试详情Model层]
 */
public class ExamDetailModel extends BaseMVPModel {

    /**
     * 解绑View
     */
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 功能描述：获取考试详情
     *
     * @param examId 考试培训项目Id
     * @return rx.Observable
     */
    public Observable<ResponseModel<ExamInfoNew>> getViewExam(String examId) {
        // Goes through getCallService, while sendConfirmCode below uses getService, so the two
        // requests come from different service factories.
        return ServiceManager.getCallService(ExamService.class).getViewExam(examId);
    }

    /**
     * 功能描述：获取密码验证验证码
     *
     * @param examId 考试培训项目Id
     * @return rx.Observable
     */
    public Observable<ResponseModel<Object>> sendConfirmCode(String examId) {
        return ServiceManager.getService(ExamService.class).sendConfirmCode(examId);
    }
}
