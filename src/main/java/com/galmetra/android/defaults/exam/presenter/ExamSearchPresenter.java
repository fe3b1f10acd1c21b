/*
 * Opens an exercise paper, or the error view of one, for the exam search screen through
 * ExamDetail2Model on RxJava 3. ExamSearchModel is built in initModel but supplies no requests.
 * Both methods show progress first, then hide it and hand the response or mapped error to
 * ExamSearchView, checking mView for null in each callback.
 */
package com.galmetra.android.defaults.exam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.exam.model.ExamDetail2Model;
import com.galmetra.android.defaults.exam.model.ExamSearchModel;
import com.galmetra.android.defaults.exam.view.ExamSearchView;

public class ExamSearchPresenter extends BaseMVPPresenter<ExamSearchView, ExamSearchModel> {

    private ExamDetail2Model examModel = new ExamDetail2Model();

    public ExamSearchPresenter(ExamSearchView examSearchView) {
        attachView(examSearchView);
    }

    @Override
    protected ExamSearchModel initModel() {
        return new ExamSearchModel(this);
    }

    public void getEnterMyExercisePaper(String exerciseId, int version) {
        mView.showProgress();
        // The int version is converted with String.valueOf. Unlike in ExamIndexPresenter, a failed
        // response is not filtered and goes straight to showEnterMyExercisePaper.
        examModel.getEnterMyExercisePaper(exerciseId, String.valueOf(version))
                .subscribe(response -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showEnterMyExercisePaper(response);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                    }
                });
    }

    public void getExercisePaperErrorView(String exerciseId, int version) {
        mView.showProgress();
        // Follows the same progress and null check pattern as getEnterMyExercisePaper and passes
        // the response on unchecked.
        examModel.getExercisePaperErrorView(exerciseId, String.valueOf(version))
                .subscribe(response -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showExercisePaperErrorView(response);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                    }
                });
    }
}
