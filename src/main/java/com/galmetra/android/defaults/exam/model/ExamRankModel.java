/*
 * Fetches the ranking data for one exam through ExamService and hands the Observable to
 * ExamRankPresenter. That presenter created this model with a reference to itself and subscribes
 * to the result.
 */
package com.galmetra.android.defaults.exam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.exam.api.ExamService;
import com.galmetra.android.defaults.exam.domain.ExamRankResultInfo;
import com.galmetra.android.defaults.exam.presenter.ExamRankPresenter;

import rx.Observable;

public class ExamRankModel extends BaseMVPModel {
    private ExamRankPresenter mExamRankPresenter;
    public ExamRankModel(ExamRankPresenter examRankPresenter) {
        this.mExamRankPresenter = examRankPresenter;
    }

    /**
     * 解绑View
     */
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 功能描述：获取考试排名
     *
     * @param examId
     * @return rx.Observable
     */
    public Observable<ResponseModel<ExamRankResultInfo>> getRankInfo(String examId){
        // Maps onto the service's showUserRank call. The presenter reads the user rank, the exam
        // info and the examResults list from this one result object.
        return ServiceManager.getService(ExamService.class).showUserRank(examId);
    }
}
