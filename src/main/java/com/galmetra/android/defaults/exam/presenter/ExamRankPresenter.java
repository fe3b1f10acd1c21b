/*
 * Loads one exam's ranking through ExamRankModel and splits the single result into the view's user
 * rank, exam info and rank list calls, showing progress while the request runs.
 */
package com.galmetra.android.defaults.exam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.exam.domain.ExamRankResultInfo;
import com.galmetra.android.defaults.exam.model.ExamRankModel;
import com.galmetra.android.defaults.exam.view.ExamRankView;

import rx.Observer;

public class ExamRankPresenter extends BaseMVPPresenter<ExamRankView, ExamRankModel> {
    public ExamRankPresenter(ExamRankView examRankView) {
        attachView(examRankView);
    }

    @Override
    protected ExamRankModel initModel() {
        return new ExamRankModel(this);
    }

    public void getRankInfo(String examId) {
        mView.showProgress();
        // The compose step unwraps the ResponseModel into ExamRankResultInfo before onNext.
        mModel.getRankInfo(examId).compose(RxJavaUtil.<ExamRankResultInfo>applySchedulersAndHandleError()).subscribe(new Observer<ExamRankResultInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the progress; the user sees no message.
                mView.hideProgress();
            }

            @Override
            public void onNext(ExamRankResultInfo examRankResultInfo) {
                mView.hideProgress();
                // A null result only clears the progress. Otherwise the user rank and exam info
                // are always shown, and the list is shown only when getExamResults is non-null.
                if (examRankResultInfo != null) {
                    mView.showCurrentUserRankInfo(examRankResultInfo);
                    mView.showExamInfo(examRankResultInfo);
                    if(examRankResultInfo.getExamResults() != null){
                        mView.showRankList(examRankResultInfo.getExamResults());
                    }
                }

            }
        });
    }
}
