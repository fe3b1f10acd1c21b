/*
 * Opens an exercise paper from the exercise result screen. It calls ExamDetail2Model on RxJava 3
 * and passes the response, or a mapped error, to ExamExerResultView. ExamExerResultModel is
 * created in initModel, but no request goes through it here.
 */
package com.galmetra.android.defaults.exam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.exam.model.ExamDetail2Model;
import com.galmetra.android.defaults.exam.model.ExamExerResultModel;
import com.galmetra.android.defaults.exam.view.ExamExerResultView;

public class ExamExerResultPresenter extends BaseMVPPresenter<ExamExerResultView, ExamExerResultModel> {

    private ExamDetail2Model examModel = new ExamDetail2Model();
    public ExamExerResultPresenter(ExamExerResultView exerResultView) {
        attachView(exerResultView);
    }

    @Override
    protected ExamExerResultModel initModel() {
        return new ExamExerResultModel();
    }

    public void getEnterMyExercisePaper(String exerciseId, String version) {
        mView.showProgress();
        // The version goes on as the caller's string. Each callback checks mView for null before
        // hiding progress, since the response may arrive after the view is gone.
        examModel.getEnterMyExercisePaper(exerciseId, version)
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
}
